/*
 * Abstract base binding for the glitch adjust screen. The constructor passes binding state to
 * ViewDataBinding and keeps only the image view, seek bar and container as public fields. The
 * linear layout, constraint layout, GPU image view and text view it is given are not stored.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustActivity;
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ActivityAdjustGlitchBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ISeekBar seekBar;
    public final View container;
    /**
     * The view model and activity fields are protected, and the constructor assigns neither, so
     * both start null.
     */
    protected GlitchAdjustViewModel viewModel;
    protected GlitchAdjustActivity activity;

    public ActivityAdjustGlitchBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout,
                                       ConstraintLayout constraintLayout, ImageView imageView, GPUImageView gpuImageView,
                                       ISeekBar seekBar, View container, ITextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.container = container;
    }
}
