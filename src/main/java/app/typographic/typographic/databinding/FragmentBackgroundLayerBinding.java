/*
 * Declares the abstract binding for the background-layer layout. It exposes itemView and lineView
 * as public final views and holds the LayerViewModel and LayerFragment variables that the Impl
 * subclass sets and reads. The constructor passes the observable-field count to ViewDataBinding
 * and stores itemView and vLine, the latter under the name lineView.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerFragment;
import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerViewModel;

public abstract class FragmentBackgroundLayerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final app.typographic.typographic.view.fit.FitItemView itemView;
    @NonNull
    public final View lineView;
  // variables
  protected LayerViewModel mViewModel;
  protected LayerFragment mFragment;


    public FragmentBackgroundLayerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , app.typographic.typographic.view.fit.FitItemView itemView
        , LinearLayout llProgress
        , RecyclerView recyclerView
        , app.typographic.typographic.view.ISeekBar seekBar
        , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.lineView = vLine;
    }
}
