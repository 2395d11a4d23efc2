/*
 * Holds one Integer ILiveData, seeded with 0 at construction; getRadius hands every caller that
 * same final object.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p270i;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class BlurViewModel extends BindViewModel {
    private final ILiveData<Integer> radius = new ILiveData(Integer.valueOf(0));

    public final ILiveData<Integer> getRadius() {
        return this.radius;
    }
}
