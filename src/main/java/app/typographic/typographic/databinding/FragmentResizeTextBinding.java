/*
 * Declares the views shared by the resize-text screen binding: five seek bars kept as final fields
 * for callers to use, plus a protected mViewModel of type ResizeTextViewModel for a concrete
 * subclass to hold.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p262m.ResizeTextViewModel;

public abstract class FragmentResizeTextBinding extends ViewDataBinding {

    public final app.typographic.typographic.view.ISeekBar seekBarOne;
    public final app.typographic.typographic.view.ISeekBar seekBarTwo;
    public final app.typographic.typographic.view.ISeekBar seekBarThree;
    public final app.typographic.typographic.view.ISeekBar seekBarFour;
    public final app.typographic.typographic.view.ISeekBar seekBarFive;
    /**
     * Protected so that the implementing class can store the bound view model and read it while
     * binding.
     */
    protected ResizeTextViewModel mViewModel;

    public FragmentResizeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , app.typographic.typographic.view.ISeekBar seekBarOne
        , app.typographic.typographic.view.ISeekBar seekBarTwo
        , app.typographic.typographic.view.ISeekBar seekBarThree
        , app.typographic.typographic.view.ISeekBar seekBarFour
        , app.typographic.typographic.view.ISeekBar seekBarFive
        , com.base.view.textview.ITextView textOne
        , com.base.view.textview.ITextView textTwo
        , com.base.view.textview.ITextView textThree
        , com.base.view.textview.ITextView textFour
        , com.base.view.textview.ITextView textFive
    ) {
        // Passes the observed-field count to the base class before the seek bars are stored in
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
        this.seekBarFive = seekBarFive;
    }
}
