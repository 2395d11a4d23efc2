/*
 * Shows a ColorUI.Title, whose getTitle returns an int, in a text view inside a linear layout.
 * setTitle stores the title, sets dirty bit 1 and requests a rebind. executeBindings clears the
 * flags and writes the value when bit 1 or the invalidation bit 2 is set.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorUI;

import com.base.view.textview.ITextView;

public class ItemColorTitleCircleBindingImpl extends ItemColorTitleCircleBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    private final LinearLayout container;
    private final ITextView titleView;

    private long dirtyFlags = -1L;

    public ItemColorTitleCircleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the linear layout at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    private ItemColorTitleCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (ITextView) bindings[1];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the 0x3 mask, so the first rebind writes a value even before
            // setTitle is called.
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
        // Only id 3 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setTitle((ColorUI.Title) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable ColorUI.Title title) {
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
        final ColorUI.Title title = this.title;
        // When the title is null, 0 is passed on.
        final int titleTitle1 = (dirtyFlags & 0x3L) != 0 ? ((title) != (null)) && (title != null) ? title.getTitle() : 0 : 0;
        final boolean titleChanged = (dirtyFlags & 0x3L) != 0;

        if (titleChanged) {
            // Calls the int overload of setText rather than a String one, unlike the palette title
            // binding.
            this.titleView.setText(titleTitle1);
        }
    }

}
