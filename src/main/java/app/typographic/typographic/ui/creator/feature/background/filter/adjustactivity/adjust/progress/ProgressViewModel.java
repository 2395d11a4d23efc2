/*
 * View model carrying a Filter.Adjust plus two ILiveData holders, one for an Integer progress and
 * one for a String message.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.progress;

import app.typographic.typographic.entities.data.Filter;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class ProgressViewModel extends BindViewModel {

    /**
     * Mutable and not set at construction, so getAdjust returns null until setAdjust has been
     * called.
     */
    private Filter.Adjust adjust;
    /**
     * The two holders are final, so their getters return the same objects every time.
     */
    private final ILiveData<Integer> progress = new ILiveData<>();
    private final ILiveData<String> message = new ILiveData<>();

    public final Filter.Adjust getAdjust() {
        return this.adjust;
    }

    public final ILiveData<String> getMessage() {
        return this.message;
    }

    public final ILiveData<Integer> getProgress() {
        return this.progress;
    }

    public final void setAdjust(Filter.Adjust adjust) {
        this.adjust = adjust;
    }
}
