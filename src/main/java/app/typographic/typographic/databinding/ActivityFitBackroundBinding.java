/*
 * Declares the view handles and the bindable activity for the fit-background screen; a concrete
 * subclass casts the inflated views and passes them to this constructor. Of the fifteen views the
 * constructor receives, eight are kept as public final fields and the others are not stored.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundActivity;
import app.typographic.typographic.view.ItemView;
import app.typographic.typographic.view.fit.background.FitBackgroundView;
import app.typographic.typographic.view.fit.editor.FitBackgroundEditorView;

import com.callaro.layout.zoomablelayout.ZoomableLayout;

public abstract class ActivityFitBackroundBinding extends ViewDataBinding {
  @NonNull
  public final ZoomableLayout zoomableLayout;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout frSubReplace;

  /**
   * The four ItemViews are the tab buttons; the subclass gives each its own click listener, which
   * it dispatches by callback number.
   */
  @NonNull
  public final ItemView firstItem;

  @NonNull
  public final ItemView secondItem;

  @NonNull
  public final ItemView thirdItem;

  @NonNull
  public final ItemView fourthItem;

  @NonNull
  public final View dividerView;

  /**
   * Read by the subclass's click handler at the moment of each click, and set through its
   * setActivity.
   */
  @Bindable
  protected FitBackgroundActivity activity;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the subclass passes 0 because it
   * observes no live data.
   */
  public ActivityFitBackroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitBackgroundView backgroundView, ZoomableLayout zoomableLayout, LinearLayout headerLayout,
      FitBackgroundEditorView editorView, FrameLayout leftFrame, FrameLayout frSubReplace,
      LinearLayout tabLayout, ItemView firstItem, ItemView secondItem, ItemView thirdItem,
      ItemView fourthItem, LinearLayout bottomLayout, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomableLayout = zoomableLayout;
    this.leftFrame = leftFrame;
    this.frSubReplace = frSubReplace;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.dividerView = dividerView;
  }
}
