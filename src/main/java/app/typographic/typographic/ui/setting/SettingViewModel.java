/*
 * View model with one Boolean live-data flag initialised to FALSE, so observers get false until
 * something sets another value.
 */
package app.typographic.typographic.ui.setting;

import androidx.lifecycle.MutableLiveData;

import com.base.ui.mvvm.BindViewModel;

public final class SettingViewModel extends BindViewModel {

  private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(Boolean.FALSE);

  public final MutableLiveData<Boolean> getProgressVisible() {
    return this.progressVisible;
  }
}
