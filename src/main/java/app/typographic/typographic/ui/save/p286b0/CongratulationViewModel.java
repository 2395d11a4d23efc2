/*
 * View model with one Boolean live-data flag that starts at FALSE, so observers see false before
 * anything sets it.
 */
package app.typographic.typographic.ui.save.p286b0;

import androidx.lifecycle.MutableLiveData;

import com.base.ui.mvvm.BindViewModel;

public final class CongratulationViewModel extends BindViewModel {

  private final MutableLiveData<Boolean> showCongratulation = new MutableLiveData<>(Boolean.FALSE);

  public final MutableLiveData<Boolean> getShowCongratulation() {
    return this.showCongratulation;
  }
}
