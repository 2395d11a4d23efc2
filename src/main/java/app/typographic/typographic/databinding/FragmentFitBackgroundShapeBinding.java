/*
 * Base binding for a fit-background shape layout that keeps only the seek bar and a protected slot
 * for a ShapeBackgroundViewModel, which the implementation fills through setViewModel.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p233e.ShapeBackgroundViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentFitBackgroundShapeBinding extends ViewDataBinding {
  @NonNull
  public final ISeekBar seekBar;

  protected ShapeBackgroundViewModel mViewModel;

  /**
   * The guideline, recycler view and both text views are accepted but not stored, so seekBar is
   * the only view a caller can reach through this binding.
   */
  public FragmentFitBackgroundShapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, RecyclerView recyclerView, ISeekBar seekBar, ITextView tvSize,
      ITextView tvx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }
}
