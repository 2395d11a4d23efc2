/*
 * View model exposing one final ILiveData holder for an Integer size, returned unchanged by every
 * getSize call.
 */
package app.typographic.typographic.ui.creator.hand_draw.p234r.p237d;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class BrushEraseViewModel extends BindViewModel {

    private final ILiveData<Integer> size = new ILiveData<>();

    public final ILiveData<Integer> getSize() {
        return this.size;
    }
}
