/*
 * Binds a single text view to the integer title of a color section header. setTitle stores the
 * title, sets bit 0x1 and requests a rebind, while invalidateAll replaces the flags with 0x2.
 * executeBindings clears the flags under the lock and pushes the title into the text view when
 * either bit is set.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemColorsTitleBindingImpl extends ItemColorsTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.base.view.textview.ITextView mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemColorsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }

    private ItemColorsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.base.view.textview.ITextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(@Nullable app.typographic.typographic.entities.ui.ColorUI.Title Title) {
        this.mtitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with no local observable fields, so no change callback leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps a bit raised by a concurrent setTitle for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTitle = 0;
        app.typographic.typographic.entities.ui.ColorUI.Title title = null;

        title = mtitle;
        // With a null title, titleTitle keeps its default of 0, and mask 0x3 still passes, so 0 is
        // handed to setText.
        if ((dirtyFlags & 0x3L) != 0 && title != null) {
            titleTitle = title.getTitle();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setText(titleTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3, the id setTitle notifies with, is accepted; any other id returns false
        // without touching state.
        if (3 == variableId) {
            setTitle((app.typographic.typographic.entities.ui.ColorUI.Title) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, but 0x2 alone still satisfies mask 0x3, so the text is
            // re-applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
