/*
 * Shows the section title of a collage colour list in a text view inside a container. setTitle
 * stores the title, marks bit 1 and schedules a rebind; executeBindings then copies the title's
 * resource id into the text view. The full invalidate after construction does the same with
 * whatever title is set by then. Nothing here is clickable.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorUI;

/**
 * Binds a colour section header: a container and one text view. Dirty bits: 1 title, 2 full
 * rebind.
 */
public class ItemCollageColorTitleBindingImpl extends ItemCollageColorTitleBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final LinearLayout container;
    private final TextView titleView;
    /**
     * The constructor's invalidateAll replaces this all-ones start with bit 2.
     */
    private long dirtyFlags = -1L;

    public ItemCollageColorTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views: index 0 is the container root and index 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private ItemCollageColorTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(ColorUI.Title title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ColorUI.Title title = this.title;
        // A null title leaves the text empty rather than reading resource 0.
        if ((dirty & 0x3L) != 0L) {
            if (title != null) {
                // getTitle returns an int, so this is the resource overload of setText, and the
                // shown string comes from the app's resources.
                this.titleView.setText(title.getTitle());
            } else {
                this.titleView.setText(null);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing rather than OR-ing loses nothing, since the 0x3 mask in executeBindings
            // rebinds the title on bit 2 alone.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 3 is the title; a different id returns false.
        if (3 == variableId) {
            setTitle((ColorUI.Title) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
