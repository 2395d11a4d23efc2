/*
 * Holds the views of the text-background options screen that other code reaches by name: five
 * option rows and the scroll view. It also holds the fragment that the implementing subclass
 * routes their clicks to.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.TextBackgroundFragment;

public abstract class FragmentTextBackgroundBinding extends ViewDataBinding {

    /**
     * Assigned through setFragment in the implementation; clicks are ignored while it is null.
     */
    protected TextBackgroundFragment fragment;
    public final app.typographic.typographic.view.ItemView itemBorder;
    public final app.typographic.typographic.view.ItemView itemColorPicker;
    public final app.typographic.typographic.view.ItemView itemPadding;
    public final app.typographic.typographic.view.ItemView itemRoundCorner;
    public final app.typographic.typographic.view.ItemView itemShadowColor;
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * localFieldCount is the number of observed fields, which the implementation passes as 0. The
     * rows are stored exactly in parameter order.
     */
    public FragmentTextBackgroundBinding(Object bindingComponent, View root, int localFieldCount,
      app.typographic.typographic.view.ItemView ItemBorder,
      app.typographic.typographic.view.ItemView ItemPadding,
      app.typographic.typographic.view.ItemView ItemRoundCorner,
      app.typographic.typographic.view.ItemView ItemShadowColor,
      app.typographic.typographic.view.ItemView ItemColorPicker,
      androidx.core.widget.NestedScrollView ScrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemBorder = ItemBorder;
        this.itemPadding = ItemPadding;
        this.itemRoundCorner = ItemRoundCorner;
        this.itemShadowColor = ItemShadowColor;
        this.itemColorPicker = ItemColorPicker;
        this.scrollView = ScrollView;
    }
}
