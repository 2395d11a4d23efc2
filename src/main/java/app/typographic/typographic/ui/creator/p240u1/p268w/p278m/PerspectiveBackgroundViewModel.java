/*
 * Holds two independent Integer ILiveData holders, angleX and angleY, each returned unchanged by
 * its getter so that all callers share them.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p278m;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class PerspectiveBackgroundViewModel extends BindViewModel {
    /**
     * Both start from the no-argument constructor.
     */
    private final ILiveData<Integer> angleY = new ILiveData();
    private final ILiveData<Integer> angleX = new ILiveData();

    public final ILiveData<Integer> getAngleX() {
        return this.angleX;
    }

    public final ILiveData<Integer> getAngleY() {
        return this.angleY;
    }
}
