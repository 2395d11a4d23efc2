/*
 * Holds the two seek bars of the text-background padding screen, exposed as seekBarVertical and
 * seekBarHorizontal, together with the view model bound to them.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p250d.TextBackgroundPaddingViewModel;

public abstract class FragmentTextBackgroundPaddingBinding extends ViewDataBinding {

    public final app.typographic.typographic.view.ISeekBar seekBarVertical;
    public final app.typographic.typographic.view.ISeekBar seekBarHorizontal;
    /**
     * The constructor leaves this null.
     */
    protected TextBackgroundPaddingViewModel mViewModel;

    /**
     * The guideline and the two text views are accepted but not kept. The first seek bar becomes
     * seekBarVertical and the second becomes seekBarHorizontal.
     */
    public FragmentTextBackgroundPaddingBinding(Object bindingComponent, View root, int localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline,
      app.typographic.typographic.view.ISeekBar SeekBarOne,
      app.typographic.typographic.view.ISeekBar SeekBarTwo,
      com.base.view.textview.ITextView textViewOne,
      com.base.view.textview.ITextView textViewTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.seekBarVertical = SeekBarOne;
        this.seekBarHorizontal = SeekBarTwo;
    }
}
