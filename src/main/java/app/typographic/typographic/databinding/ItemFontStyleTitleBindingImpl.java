/*
 * Binds a FontStyleUI.Title to a ConstraintLayout row that holds one text view. setTitle stores
 * the value, sets dirty bit 0x1 and asks for a rebind. executeBindings later copies
 * title.getTitle() into titleText. Bit 0x2 is the full-refresh bit set by invalidateAll, so both
 * the first pass and any later title change fall under the 0x3 mask. Every read and reset of the
 * dirty bits happens under the instance lock.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.typographic.typographic.entities.ui.FontStyleUI;

public class ItemFontStyleTitleBindingImpl extends ItemFontStyleTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ItemFontStyleTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for two tagged views: index 0 is the root layout and index 1 is the
        // text view passed up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFontStyleTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Only the refresh bit is set, so the first executeBindings pushes the current title into
        // the view even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 3 is the only variable this layout accepts; any other id returns false and
            // changes nothing.
            if (3 == variableId) {
                setTitle((FontStyleUI.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(FontStyleUI.Title Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Taking the snapshot and resetting the flags happen together under the lock, so a
            // setter running during the pass sets a bit that survives for the next pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        String titleTitle = null;
        FontStyleUI.Title title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null title leaves titleTitle null, and setText then applies that null to the
                // view.
                if (title != null) {
                    // read title.title
                    titleTitle = title.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
