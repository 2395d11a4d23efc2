/*
 * Binds the more-fonts dialog layout by mapping the root's views into an array, passing slot 1 to
 * the base class as a RecyclerView and clearing the root CardView's tag. A long of dirty bits
 * records pending work: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock. executeBindings only clears the bits and sets no view,
 * so the layout stays as inflated.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.edit_helper.dialogs.MoreFontsDialog;

public class DialogMoreFontBindingImpl extends DialogMoreFontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with id R.id.m0 in slot 1 of the bindings array, which the private
        // constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.m0, 1);
    }

    // views
    @NonNull
    private final CardView cardView;

    public DialogMoreFontBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array from root: slot 0 is the root CardView and slot 1 is
        // the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogMoreFontBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report work, so this single bit marks
            // everything for rebinding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 9 is accepted; any other id returns false to show the variable does
            // not belong to this layout.
            case 9:
                setDialog((MoreFontsDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;

    }

    public void setDialog(@Nullable MoreFontsDialog Dialog) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable is registered and nothing can
        // report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
