/*
 * Abstract binding for the brush dash layout: the subclass maps two guidelines, a RecyclerView,
 * three seek bars and four text views and passes them in; this constructor keeps the dash, gap and
 * width ISeekBars in public fields, and the protected viewModel field holds the view model
 * subclasses bind.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.hand_draw.p234r.p236c.BrushDashViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentBrushDashBinding extends ViewDataBinding {
    public final ISeekBar dashSeekBar;
    public final ISeekBar gapSeekBar;
    public final ISeekBar widthSeekBar;
    protected BrushDashViewModel viewModel;
    public FragmentBrushDashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, Guideline guideline2, RecyclerView dashRecyclerView, ISeekBar dashSeekBar, ISeekBar gapSeekBar, ISeekBar widthSeekBar, ITextView tvDash, ITextView tvGap, ITextView tvWidth, ITextView tvx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashSeekBar = dashSeekBar;
        this.gapSeekBar = gapSeekBar;
        this.widthSeekBar = widthSeekBar;
    }
}
