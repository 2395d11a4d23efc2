/*
 * Shows the text of a ColorPaletteUI.Title in one text view. setTitle stores the title, sets dirty
 * bit 1 and requests a rebind. executeBindings clears the flags and writes the title text whenever
 * bit 1 or the invalidation bit 2 is set.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.typographic.typographic.entities.ui.ColorPaletteUI;

import com.base.view.textview.ITextView;

public class ItemColorPaletteTitleBindingImpl extends ItemColorPaletteTitleBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    private final ITextView titleView;

    private long dirtyFlags = -1L;

    public ItemColorPaletteTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, so the text view is the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    private ItemColorPaletteTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleView = (ITextView) bindings[0];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the 0x3 mask, so the first rebind writes text even if
            // setTitle was never called, in which case the text is null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setTitle((ColorPaletteUI.Title) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable ColorPaletteUI.Title title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ColorPaletteUI.Title title = this.title;
        // A null title gives null text, which clears the view.
        final String titleTitle = (dirtyFlags & 0x3L) != 0 ? ((title) != (null)) && (title != null) ? title.getTitle() : null : null;
        final boolean titleChanged = (dirtyFlags & 0x3L) != 0;

        if (titleChanged) {
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current text.
            TextViewBindingAdapter.setText(this.titleView, titleTitle);
        }
    }

}
