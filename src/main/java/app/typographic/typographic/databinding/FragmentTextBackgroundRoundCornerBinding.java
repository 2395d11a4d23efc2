/*
 * Abstract binding base that exposes a card view and a seek bar as public fields, and holds
 * protected slots for the view model and the fragment, which the subclass setters fill. The
 * constructor passes the root and the local field count to ViewDataBinding. Of the views it
 * receives, it keeps only those two.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p251e.TextBackgroundRoundCornerFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p251e.TextBackgroundRoundCornerViewModel;

public abstract class FragmentTextBackgroundRoundCornerBinding extends ViewDataBinding {
    public final app.typographic.typographic.view.FitCardView cardView;
    public final app.typographic.typographic.view.ISeekBar seekBar;
    protected TextBackgroundRoundCornerViewModel mViewModel;
    protected TextBackgroundRoundCornerFragment mFragment;

    public FragmentTextBackgroundRoundCornerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline, app.typographic.typographic.view.FitCardView cardView
        , app.typographic.typographic.view.ISeekBar seekBar, com.base.view.textview.ITextView tvx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.seekBar = seekBar;
    }

}
