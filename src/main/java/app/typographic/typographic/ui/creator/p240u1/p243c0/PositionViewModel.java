/*
 * Exposes two ILiveData integers for binding; each getter returns the same final instance on every
 * call, so observers and writers share one state.
 */
package app.typographic.typographic.ui.creator.p240u1.p243c0;

import app.typographic.typographic.R;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class PositionViewModel extends BindViewModel {

    private final ILiveData<Integer> position = new ILiveData<>();
    /**
     * Unlike position, this is constructed holding the view id R.id.buttonRelative rather than
     * empty.
     */
    private final ILiveData<Integer> mode = new ILiveData<>(Integer.valueOf(R.id.buttonRelative));

    public final ILiveData<Integer> getMode() {
        return this.mode;
    }

    public final ILiveData<Integer> getPosition() {
        return this.position;
    }

}
