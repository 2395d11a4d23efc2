/*
 * Abstract base for the curve-text binding that exposes the text view and holds the view model and
 * fragment its subclass reads. The constructor also receives the root layout, curve seek bar,
 * title and note views, but stores only the text view and passes the rest of the call on to
 * ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextViewModel;

import com.base.view.textview.ITextView;

public abstract class FragmentTextCurveBinding extends ViewDataBinding {
    @NonNull
    public final ITextView textView;
    protected CurveTextViewModel mViewModel;
    protected CurveTextFragment mFragment;

    public FragmentTextCurveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llRootView
        , app.typographic.typographic.view.ISeekBar seekBarCurve
        , com.base.view.textview.ITextView tvCurveTitle
        , com.base.view.textview.ITextView textView
        , com.base.view.textview.ITextView tvNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
