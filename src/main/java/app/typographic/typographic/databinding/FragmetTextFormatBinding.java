/*
 * Declares the abstract binding for the text format screen, exposing four ItemView fields and a
 * bindable FormatTextFragment for a subclass to set.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment;
import app.typographic.typographic.view.ItemView;

public abstract class FragmetTextFormatBinding extends ViewDataBinding {

    /**
     * The four items are stored in constructor parameter order: the first ItemView argument
     * becomes itemOne and the fourth becomes itemFour.
     */
    @NonNull
    public final ItemView itemOne;

    @NonNull
    public final ItemView itemTwo;

    @NonNull
    public final ItemView itemThree;

    @NonNull
    public final ItemView itemFour;

    @Nullable
    @Bindable
    protected FormatTextFragment mFragment;


    public FragmetTextFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemView itemView, ItemView itemView2, ItemView itemView3, ItemView itemView4) {
        super(_bindingComponent, _root, _localFieldCount);

        this.itemOne = itemView;
        this.itemTwo = itemView2;
        this.itemThree = itemView3;
        this.itemFour = itemView4;
    }

}
