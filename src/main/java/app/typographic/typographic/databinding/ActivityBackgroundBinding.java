/*
 * Keeps the background picker's view references, each assigned once by the constructor from the
 * views a subclass casts out of its mapped array, so they stay fixed for the binding's life. The
 * activity and view model fields start null; only the subclass assigns them and reads them in its
 * bindings and click handling.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.background.BackgroundActivity;
import app.typographic.typographic.ui.background.BackgroundViewModel;

/**
 * Base for the background picker binding. It holds the lists of the layout and the two variables
 * a subclass sets.
 */
public abstract class ActivityBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final RecyclerView recyclerViewGalleries;

  @NonNull
  public final RecyclerView recyclerViewProjects;

  @NonNull
  public final RecyclerView recyclerView;

  protected BackgroundActivity activity;

  protected BackgroundViewModel viewModel;

  public ActivityBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, RecyclerView recyclerViewColors,
      RecyclerView recyclerViewGalleries, RecyclerView recyclerViewProjects,
      RecyclerView recyclerView) {
    // _localFieldCount sizes the base's table of observed fields; ActivityBackgroundBindingImpl
    // passes 1 for its hasProjects live data.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.recyclerViewColors = recyclerViewColors;
    this.recyclerViewGalleries = recyclerViewGalleries;
    this.recyclerViewProjects = recyclerViewProjects;
    this.recyclerView = recyclerView;
  }
}
