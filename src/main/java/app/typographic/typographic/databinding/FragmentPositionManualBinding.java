/*
 * Holds the manual position layout's four images, seek bar and value label as public final fields
 * for code to use, plus the fragment and view model that a subclass binds. The two guidelines and
 * the rotate title passed to the constructor are not kept.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p243c0.p244f.PositionManualFragment;
import app.typographic.typographic.ui.creator.p240u1.p243c0.p244f.PositionManualViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.view.textview.ITextView;

public abstract class FragmentPositionManualBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final ISeekBar seekBar;

  @NonNull
  public final ITextView valueText;

  /**
   * Protected so a subclass's setters can assign it; it stays null until set.
   */
  protected PositionManualFragment fragment;

  protected PositionManualViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed LiveData slots,
   * and each kept view is stored as given.
   */
  public FragmentPositionManualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline midText, Guideline endText, AppCompatImageView imageOne,
      AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour,
      ISeekBar seekBar, ITextView valueText, ITextView tvRotateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.seekBar = seekBar;
    this.valueText = valueText;
  }
}
