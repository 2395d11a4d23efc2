/*
 * View model holding two string ILiveData fields that are created once per instance, so every
 * getter call returns the same holder for views to observe or update.
 */
package app.typographic.typographic.ui.folder.p285n;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class DetailViewModel extends BindViewModel {

  private final ILiveData<String> firstText = new ILiveData<>();

  private final ILiveData<String> secondText = new ILiveData<>();

  public final ILiveData<String> getSecondText() {
    return this.secondText;
  }

  public final ILiveData<String> getFirstText() {
    return this.firstText;
  }
}
