/*
 * Binds a folder section title: the root itself is the only view, a text view showing the title's
 * text. Only setTitle sets a dirty bit and requests a rebind. executeBindings writes the text when
 * the title bit or the 0x8 bit from invalidateAll is set.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFolderTitleBindingImpl extends ItemFolderTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.base.view.textview.ITextView mboundView0;

    public ItemFolderTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot: the root text view at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFolderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.base.view.textview.ITextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass writes the text even when no title has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 7 still returns true, even though setViewHolder keeps nothing.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (3 == variableId) {
            setTitle((app.typographic.typographic.entities.ui.FolderUI.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        // the title row does not use its view holder
    }
    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        // No dirty bit or rebind is needed, because executeBindings never reads the listener.
        this.mListener = Listener;
    }
    public void setTitle(@Nullable app.typographic.typographic.entities.ui.FolderUI.Title Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x4 is in the 0xc mask.
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGetTitle = null;
        app.typographic.typographic.entities.ui.FolderUI.Title title = mTitle;

        // 0xc is title (0x4) plus 0x8. Example: setTitle(null) gives 0x4, and 0x4 & 0xc is
        // nonzero, so the text is set to null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (title != null) {
                titleGetTitle = title.getTitle();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, titleGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
