/*
 * Abstract base for the font info row binding: it exposes the icon image and title text views as
 * public final fields and keeps the holder, selected positions, listener and item as protected
 * fields for a subclass to set and read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemFontInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  protected com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder;
  protected java.util.List<java.lang.Integer> selectedPositions;
  protected com.base.listener.OnItemRecyclerViewListener listener;
  protected app.typographic.typographic.entities.ui.FontStyleStoreUI.Item item;

  public ItemFontInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.cardview.widget.CardView checkImage) {
    // Passes the observed field count on, then stores the icon and title views in their final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
