/*
 * Exposes horizontal and vertical padding as two independent ILiveData integers, both constructed
 * with no argument; because the fields are final, each getter hands out the same instance for
 * binding every time.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p250d;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class TextBackgroundPaddingViewModel extends BindViewModel {

    private final ILiveData<Integer> paddingHorizontal = new ILiveData<>();
    private final ILiveData<Integer> paddingVertical = new ILiveData<>();

    public final ILiveData<Integer> getPaddingVertical() {
        return this.paddingVertical;
    }

    public final ILiveData<Integer> getPaddingHorizontal() {
        return this.paddingHorizontal;
    }

}
