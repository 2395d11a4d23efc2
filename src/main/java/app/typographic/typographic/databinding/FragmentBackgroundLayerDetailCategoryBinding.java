/*
 * Declares the abstract binding for the layer-category detail layout. It exposes cardView and
 * holds the LayerDetailCategoryViewModel and LayerDetailCategoryFragment variables that the Impl
 * subclass assigns. The constructor forwards the observable-field count to ViewDataBinding and
 * stores cardView.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryFragment;
import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryViewModel;

public abstract class FragmentBackgroundLayerDetailCategoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
  // variables
  protected LayerDetailCategoryViewModel mViewModel;
  protected LayerDetailCategoryFragment mFragment;


    public FragmentBackgroundLayerDetailCategoryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
