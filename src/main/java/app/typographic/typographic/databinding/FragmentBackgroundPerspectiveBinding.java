/*
 * Declares the abstract binding for the perspective-background layout. It exposes the two ISeekBar
 * views as firstSeekBar and secondSeekBar and holds the PerspectiveBackgroundViewModel variable.
 * The Impl subclass fills that variable and drives the bars' progress from it. The constructor
 * passes the observable-field count to ViewDataBinding and keeps the two seek bars.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentBackgroundPerspectiveBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final app.typographic.typographic.view.ISeekBar firstSeekBar;
    @NonNull
    public final app.typographic.typographic.view.ISeekBar secondSeekBar;
  // variables
  protected app.typographic.typographic.ui.creator.p240u1.p268w.p278m.PerspectiveBackgroundViewModel mViewModel;


    public FragmentBackgroundPerspectiveBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , app.typographic.typographic.view.ISeekBar firstSeekBar
        , app.typographic.typographic.view.ISeekBar secondSeekBar
        , com.base.view.textview.ITextView tv1
        , com.base.view.textview.ITextView tv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
    }
}
