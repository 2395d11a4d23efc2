/*
 * Holds the bitmap editor layout's three public ItemView handles, assigned once in the
 * constructor, plus the fragment and view-model slots that a subclass fills through its setters
 * and reads while binding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment;
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorViewModel;
import app.typographic.typographic.view.ItemView;

public abstract class FragmentCreatorBitmapEditorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ItemView itemOne;
    @NonNull
    public final ItemView itemThree;
    @NonNull
    public final ItemView itemTwo;
    // variables
    protected BitmapEditorFragment mFragment;
    protected BitmapEditorViewModel mViewModel;

    /**
     * Arguments arrive in the order itemOne, itemThree, itemTwo, so a caller must pass them in
     * that order rather than by number; localFieldCount tells ViewDataBinding how many observed
     * slots to keep.
     */
    public FragmentCreatorBitmapEditorBinding(Object bindingComponent, View root, int localFieldCount
            , ItemView itemOne
            , ItemView itemThree
            , ItemView itemTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemOne = itemOne;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
    }
}
