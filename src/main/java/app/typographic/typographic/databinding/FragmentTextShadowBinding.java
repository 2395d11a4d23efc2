/*
 * Abstract binding for the shadow layout, completed by a concrete subclass that passes in every
 * view. Only the three seek bars are kept as public fields. The subclass reads mViewModel to drive
 * them from the offset X, offset Y and blur live data, in that order.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p263n.ShadowColorViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentTextShadowBinding extends ViewDataBinding {

    public final ISeekBar seekBarPrimary;
    public final ISeekBar seekBarSecondary;
    public final ISeekBar seekBarTertiary;

    protected ShadowColorViewModel mViewModel;

    public FragmentTextShadowBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, RecyclerView recyclerView, ISeekBar seekBarPrimary, ISeekBar seekBarSecondary, ISeekBar seekBarTertiary, ITextView tv1, ITextView tv3, ITextView tv4, ITextView tvx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarPrimary = seekBarPrimary;
        this.seekBarSecondary = seekBarSecondary;
        this.seekBarTertiary = seekBarTertiary;
    }
}
