/*
 * Declares an abstract binding for a layout with two seek bars, three text views, a recycler list
 * and a guideline. It exposes the two seek bars as public fields and keeps a protected view-model
 * slot.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.hand_draw.brush.neon.BrushNeonViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentBrushNeonBinding extends ViewDataBinding {

    @NonNull
    public final ISeekBar seekBarSize;
    @NonNull
    public final ISeekBar seekBarBlur;

    protected BrushNeonViewModel mViewModel;

    /**
     * The first seek-bar argument is stored as seekBarSize and the second as seekBarBlur, so any
     * caller must pass them in that order.
     */
    public FragmentBrushNeonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , RecyclerView recyclerView
        , ISeekBar firstSeekBar
        , ISeekBar secondSeekBar
        , ITextView firstTextView
        , ITextView secondTextView
        , ITextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarSize = firstSeekBar;
        this.seekBarBlur = secondSeekBar;
    }
}
