/*
 * Holds the card view and the sticker category variable for a sticker list row. The constructor
 * takes a recycler view argument but keeps only the card in a field.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.entities.ui.StickerUI;

public abstract class ItemListStickerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  protected StickerUI.Category mCategory;

  public ItemListStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
