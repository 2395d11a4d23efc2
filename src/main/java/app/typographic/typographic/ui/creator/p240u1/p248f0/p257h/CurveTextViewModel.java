/*
 * Holds a single String ILiveData; getText returns that same final object on each call, so all
 * callers share it.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p257h;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class CurveTextViewModel extends BindViewModel {
    private final ILiveData<String> text = new ILiveData<>();

    public final ILiveData<String> getText() {
        return text;
    }
}
