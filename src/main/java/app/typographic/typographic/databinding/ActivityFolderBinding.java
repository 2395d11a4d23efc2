/*
 * Holds the folder screen's view handles together with the view model and activity read by a
 * concrete binding subclass. The subclass supplies six views to the constructor, and four of them
 * are kept as public final fields.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.folder.FolderActivity;
import app.typographic.typographic.ui.folder.FolderViewModel;

import com.base.view.stateview.StateView;

public abstract class ActivityFolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View dividerView;

  /**
   * Set through the subclass's setViewModel; its state and item count live data drive the state
   * view and the count text.
   */
  @Bindable
  protected FolderViewModel viewModel;

  /**
   * Read when the back image is clicked, and only then, so changing it alone redraws nothing.
   */
  @Bindable
  protected FolderActivity activity;

  public ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout rootFrame, LinearLayout linearContainer,
      RecyclerView recyclerView, StateView stateView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.linearContainer = linearContainer;
    this.stateView = stateView;
    this.dividerView = dividerView;
  }
}
