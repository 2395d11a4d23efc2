/*
 * Exposes X and Y offsets as two ILiveData integers constructed with no argument; each getter
 * returns the same final instance, so bound views share one value.
 */
package app.typographic.typographic.ui.creator.p240u1.p243c0.p244f;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class PositionManualViewModel extends BindViewModel {

    private final ILiveData<Integer> offsetX = new ILiveData<>();
    private final ILiveData<Integer> offsetY = new ILiveData<>();

    public final ILiveData<Integer> getOffsetY() {
        return this.offsetY;
    }

    public final ILiveData<Integer> getOffsetX() {
        return this.offsetX;
    }

}
