/*
 * Holds the collage's horizontal spacing, vertical spacing and margin as three ILiveData<Integer>
 * holders; each setter posts its int to the matching holder, and each getter returns that same
 * holder.
 */
package app.typographic.typographic.ui.collage.p208u0.p220g;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

public final class CollageSpacingViewModel extends BindViewModel {

    /**
     * Final and created once, so a holder a caller gets from a getter stays the one the setters
     * post to.
     */
    private final ILiveData<Integer> horizontalSpacing = new ILiveData<>();
    private final ILiveData<Integer> verticalSpacing = new ILiveData<>();
    private final ILiveData<Integer> margin = new ILiveData<>();

    public final void setHorizontalSpacing(int spacing) {
        horizontalSpacing.post(spacing);
    }

    public final void setVerticalSpacing(int spacing) {
        verticalSpacing.post(spacing);
    }

    public final void setMargin(int margin) {
        this.margin.post(margin);
    }

    public final ILiveData<Integer> getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public final ILiveData<Integer> getVerticalSpacing() {
        return verticalSpacing;
    }

    public final ILiveData<Integer> getMargin() {
        return margin;
    }
}
