/*
 * Exposes seven of the constructor's views as public final fields. It also keeps protected slots
 * for a CongratulationViewModel and a CongratulationFragment, which the subclass fills through its
 * setters and reads during binding and on clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.save.p286b0.CongratulationFragment;
import app.typographic.typographic.ui.save.p286b0.CongratulationViewModel;

import com.base.view.textview.ITextView;

public abstract class FragmentCongratulationBinding extends ViewDataBinding {

  /**
   * Source of showCongratulation, which decides whether the home button and the button row are
   * shown; while this is null the subclass binds them as visible.
   */
  protected CongratulationViewModel mViewModel;

  /**
   * Read by the subclass at click time; while it is null, every click is ignored.
   */
  protected CongratulationFragment mFragment;

  public final CardView cardTop;

  public final ImageView iconBack;

  public final LinearLayout layoutButtons;

  public final CardView cardHomeButton;

  public final ImageView iconHome;

  public final ITextView textHome;

  public final CardView cardYourImage;

  public FragmentCongratulationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideIcon, CardView cardTop, ImageView homeIcon,
      ITextView homeText, ImageView iconBack, ImageView imLogo, ITextView imMessage,
      ImageView imageView, LinearLayout layoutButtons, CardView cardHomeButton, ImageView iconHome,
      ITextView textHome, CardView cardYourImage, ImageView yourImageIcon, ITextView yourImageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.iconBack = iconBack;
    this.layoutButtons = layoutButtons;
    this.cardHomeButton = cardHomeButton;
    this.iconHome = iconHome;
    this.textHome = textHome;
    this.cardYourImage = cardYourImage;
  }
}
