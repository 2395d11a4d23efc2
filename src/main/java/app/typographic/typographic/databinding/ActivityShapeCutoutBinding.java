package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutActivity;
import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutViewModel;

/**
 * Base binding for the shape cutout screen. It holds the activity and view model that the
 * implementation binds against.
 */
public abstract class ActivityShapeCutoutBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected ShapeCutoutViewModel mViewModel;
    @Nullable
    protected ShapeCutoutActivity mActivity;

    public ActivityShapeCutoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
