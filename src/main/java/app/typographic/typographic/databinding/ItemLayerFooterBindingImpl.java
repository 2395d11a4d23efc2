/*
 * Binds a layer-list footer row that has one view and no bound data. The root view is tagged with
 * the tag_sticker_layer_footer string at construction, and executeBindings only clears the dirty
 * flags. setVariable accepts the footer item id and routes it to a setter that stores nothing, so
 * that call causes no rebind.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.entities.ui.StickerLayerUI;

public class ItemLayerFooterBindingImpl extends ItemLayerFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final View footerView;

    public ItemLayerFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemLayerFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.footerView = (View) bindings[0];
        // The tag is set to a string resource rather than cleared to null, and it stays on the
        // view because executeBindings never touches it.
        this.footerView.setTag(this.footerView.getResources().getString(R.string.tag_sticker_layer_footer));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs updating, so a pass only marks the binding clean; until then
            // hasPendingBindings returns true.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x2 bit is never tested; any nonzero value just keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 returns true even though setFooterItem keeps nothing, so setting this variable
        // never fails.
        if (3 == variableId) {
            setFooterItem((StickerLayerUI.FooterItem) variable);
            return true;
        }
        return false;
    }

    // nothing in this layout is bound to the footer item
    public void setFooterItem(StickerLayerUI.FooterItem FooterItem) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
