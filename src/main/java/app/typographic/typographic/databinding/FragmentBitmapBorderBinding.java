/*
 * Abstract binding for the bitmap border layout: the subclass maps the guideline, border
 * RecyclerView, seek bar and two text views and passes them in; this constructor keeps only the
 * ISeekBar in a public field, and mViewModel holds the view model subclasses bind.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.border.BorderBitmapViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentBitmapBorderBinding extends ViewDataBinding {
    public final ISeekBar seekBar;
    protected BorderBitmapViewModel mViewModel;
    public FragmentBitmapBorderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, RecyclerView borderRecyclerView, ISeekBar seekBar, ITextView tvSize, ITextView tvx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
    }
}
