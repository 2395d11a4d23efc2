/*
 * Base binding type for the adjust-progress layout. It holds the five views that callers reach
 * directly, plus the fragment and view model that the implementation's setters store and its click
 * handlers and bindings read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public abstract class FragmentAdjustProgressBinding extends androidx.databinding.ViewDataBinding {


        public final android.widget.ImageView imageFirst;

        public final android.widget.ImageView imageSecond;

        public final app.typographic.typographic.view.FitCardView cardThird;

        public final app.typographic.typographic.view.ISeekBar seekBar;

        public final com.base.view.textview.ITextView textValue;





    /**
     * Read at each click, so it may be null until set; clicks then do nothing.
     */
    protected app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.progress.ProgressFragment mFragment;
    protected app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.progress.ProgressViewModel mViewModel;

    public FragmentAdjustProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , app.typographic.typographic.view.FitCardView cardThird
        , app.typographic.typographic.view.ISeekBar seekBar
        , com.base.view.textview.ITextView textValue
        ) {
        // _localFieldCount is the number of observed fields the subclass tracks; the
        // implementation passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.cardThird = cardThird;
        this.seekBar = seekBar;
        this.textValue = textValue;
    }
}
