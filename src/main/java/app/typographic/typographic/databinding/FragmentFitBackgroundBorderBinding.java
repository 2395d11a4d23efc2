/*
 * Abstract binding base for the fit background border screen that exposes the seek bar to callers
 * and holds the border view model that a subclass binds from.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p231c.BorderBackgroundViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentFitBackgroundBorderBinding extends ViewDataBinding {
  @NonNull
  public final ISeekBar seekBar;

  /**
   * executeBindings reads the border width percent (radiusData) from this.
   */
  protected BorderBackgroundViewModel mViewModel;

  /**
   * Of the views passed in, only seekBar is stored; guideline, recyclerView, tvSize and tvx are
   * accepted but not kept here.
   */
  public FragmentFitBackgroundBorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, RecyclerView recyclerView, ISeekBar seekBar, ITextView tvSize,
      ITextView tvx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }
}
