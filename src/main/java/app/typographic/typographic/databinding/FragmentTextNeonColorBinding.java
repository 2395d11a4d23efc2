/*
 * Abstract binding for the neon color layout, whose concrete subclass supplies the views and keeps
 * them current. It exposes the root container and the seek bar as public fields, and holds the
 * view model in mViewModel for that subclass to read while binding.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p260k.NeonColorViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentTextNeonColorBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ISeekBar seekBar;

    protected NeonColorViewModel mViewModel;

    public FragmentTextNeonColorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView opacity, ISeekBar seekBar, ITextView tvx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.seekBar = seekBar;
    }
}
