/*
 * View model exposing one ILiveData holder for an Integer intensity; the field is final, so
 * getIntensity returns the same holder on every call.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class GlitchAdjustViewModel extends BindViewModel {

    private final ILiveData<Integer> intensity = new ILiveData<>();

    public final ILiveData<Integer> getIntensity() {
        return intensity;
    }
}
