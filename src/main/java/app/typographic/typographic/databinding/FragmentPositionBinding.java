/*
 * Holds the position layout's views that code uses as public final fields, plus the fragment and
 * view model that a subclass binds. The constructor also takes two guidelines and the rotate title
 * view but keeps none of them as fields.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p243c0.PositionFragment;
import app.typographic.typographic.ui.creator.p240u1.p243c0.PositionViewModel;
import app.typographic.typographic.view.FitCardView;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentPositionBinding extends ViewDataBinding {
  @NonNull
  public final CardView manualCard;

  @NonNull
  public final CardView relativeCard;

  @NonNull
  public final FrameLayout subReplaceFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FitCardView fitCard;

  @NonNull
  public final ISeekBar seekBar;

  @NonNull
  public final ITextView valueText;

  /**
   * Protected so the subclass's setters can assign it; it stays null until set and is read when a
   * click arrives.
   */
  protected PositionFragment fragment;

  protected PositionViewModel viewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots and is passed straight to
   * ViewDataBinding.
   */
  public FragmentPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView manualCard, CardView relativeCard, FrameLayout subReplaceFrame, Guideline guideline,
      Guideline guidelineRight, NestedScrollView scrollView, FitCardView fitCard, ISeekBar seekBar,
      ITextView valueText, ITextView tvRotateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualCard = manualCard;
    this.relativeCard = relativeCard;
    this.subReplaceFrame = subReplaceFrame;
    this.scrollView = scrollView;
    this.fitCard = fitCard;
    this.seekBar = seekBar;
    this.valueText = valueText;
  }
}
