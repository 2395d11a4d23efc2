/*
 * Holds public final references to three ISeekBar views and a protected CollageSpacingViewModel
 * slot that the subclass fills through its setter.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.collage.p208u0.p220g.CollageSpacingViewModel;
import app.typographic.typographic.view.ISeekBar;

public abstract class FragmentCollageSpaceBinding extends ViewDataBinding {

  /**
   * Set through setViewModel in the subclass and null until then, in which case all three seek
   * bars bind to progress 0.
   */
  protected CollageSpacingViewModel mViewModel;

  public final ISeekBar seekBarFirst;

  public final ISeekBar seekBarSecond;

  public final ISeekBar seekBarThird;

  public FragmentCollageSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout resizeLayout, ISeekBar seekBarFirst,
      ISeekBar seekBarSecond, ISeekBar seekBarThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarFirst = seekBarFirst;
    this.seekBarSecond = seekBarSecond;
    this.seekBarThird = seekBarThird;
  }
}
