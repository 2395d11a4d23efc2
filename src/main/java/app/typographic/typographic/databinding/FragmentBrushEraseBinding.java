/*
 * Declares the public seek-bar field and the protected view-model slot that
 * FragmentBrushEraseBindingImpl fills and reads, and passes the root view and local field count to
 * ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.hand_draw.p234r.p237d.BrushEraseViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentBrushEraseBinding extends ViewDataBinding {

    @NonNull
    public final ISeekBar seekBar;

    /**
     * Read by FragmentBrushEraseBindingImpl.executeBindings to get the size live data; when it is
     * null, the seek bar is set to 0.
     */
    protected BrushEraseViewModel viewModel;

    public FragmentBrushEraseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ISeekBar seekBar
        , ITextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
    }
}
