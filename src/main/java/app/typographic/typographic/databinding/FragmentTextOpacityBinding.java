/*
 * Abstract binding for the opacity layout, filled in by a concrete subclass. It exposes the card,
 * stored from the opacityCard argument, and the seek bar as public fields. It also holds the view
 * model and fragment for that subclass's bindings and click handling.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityViewModel;
import app.typographic.typographic.view.FitCardView;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentTextOpacityBinding extends ViewDataBinding {

    public final FitCardView cardView;
    public final ISeekBar seekBar;

    protected OpacityViewModel mViewModel;

    protected OpacityFragment mFragment;

    public FragmentTextOpacityBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, FitCardView opacityCard, ISeekBar seekBar, ITextView tvx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = opacityCard;
        this.seekBar = seekBar;
    }
}
