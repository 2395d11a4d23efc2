/*
 * Holds one Integer ILiveData, seeded with 255 at construction; getOpacity returns that same final
 * object on every call.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p261l;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class OpacityViewModel extends BindViewModel {
    private final ILiveData<Integer> opacity = new ILiveData(Integer.valueOf(255));

    public final ILiveData<Integer> getOpacity() {
        return this.opacity;
    }
}
