/*
 * Binds a template title to a text view inside a linear layout. setTitle stores the title, sets
 * bit 0x1 and requests a rebind. executeBindings copies and clears the dirty bits under the lock
 * and sets the text when the title bit or the invalidate-all bit is present.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemBackgroundTitleBindingImpl extends ItemBackgroundTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.base.view.textview.ITextView mboundView1;

    public ItemBackgroundTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two bound views are collected: the layout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.base.view.textview.ITextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 mask, so the text is set on the first pass
                // even if no title has arrived yet; in that case the text is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending work means only a nonzero dirty mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setTitle((app.typographic.typographic.entities.ui.BackgroundTemplateUI.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(app.typographic.typographic.entities.ui.BackgroundTemplateUI.Title Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.ui.BackgroundTemplateUI.Title title = mTitle;
        java.lang.String titleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // For example, after setTitle only bit 0x1 is set; 0x1 & 0x3 is nonzero, so the
            // title's text goes to setText, or null if the title is null.
            if(title != null) {
                // read title.title
                titleTitle = title.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
