/*
 * Exposes a single radius as an ILiveData integer constructed with no argument, shared through its
 * getter as one final instance.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p251e;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class TextBackgroundRoundCornerViewModel extends BindViewModel {

    private final ILiveData<Integer> radius = new ILiveData<>();

    public final ILiveData<Integer> getRadius() {
        return this.radius;
    }

}
