/*
 * Base binding type for the blur screen. It keeps only the seek bar as a field; the guideline and
 * tvWidth views are passed to the constructor but not stored.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public abstract class FragmentBackgroundBlurBinding extends androidx.databinding.ViewDataBinding {


        public final app.typographic.typographic.view.ISeekBar seekBar;





    protected app.typographic.typographic.ui.creator.p240u1.p268w.p270i.BlurViewModel mViewModel;

    public FragmentBackgroundBlurBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , app.typographic.typographic.view.ISeekBar seekBar
        , com.base.view.textview.ITextView tvWidth
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
    }
}
