/*
 * Abstract binding for the brush bloom layout: the subclass maps the guideline, RecyclerView, two
 * seek bars, Space and two text views and passes them in; this constructor keeps only the two
 * ISeekBars in public fields, and mViewModel holds the view model subclasses bind.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.hand_draw.brush.bloom.BrushBloomViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentBrushBloomBinding extends ViewDataBinding {
    public final ISeekBar spaceSeekBar;
    public final ISeekBar sizeSeekBar;
    protected BrushBloomViewModel mViewModel;
    public FragmentBrushBloomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, RecyclerView spaceRecyclerView, ISeekBar spaceSeekBar, ISeekBar sizeSeekBar, Space space, ITextView tvSize, ITextView tvSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceSeekBar = spaceSeekBar;
        this.sizeSeekBar = sizeSeekBar;
    }
}
