/*
 * Binds the locked-item dialog's views to a Drawable and to the dialog object. setData and
 * setDialog store their value and set a dirty bit. executeBindings reads and clears the bits,
 * passes the Drawable to the ItemView through loadIcon, and attaches the two click callbacks on a
 * full rebind. With localFieldCount 0 nothing is observed, so only the setters and invalidateAll
 * cause a rebind. Clicks reach clicker with the id each OnClickListener was built with, and
 * clicker calls the dialog that is current at that moment.
 */
package app.typographic.typographic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.AdsItemInformDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.view.ItemView;

/**
 * Binds the locked-item dialog: the item image in the ItemView, Cancel closes the dialog and
 * Unlock confirms it.
 */
public class DialogAdsItemInformBindingImpl extends DialogAdsItemInformBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final ItemView mboundView1;
    private final TextView mboundView2;
    private final CardView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DialogAdsItemInformBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 matches the four bound views, at indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAdsItemInformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind bit 0x4 in place of the all-ones start value. Because the callbacks
        // are created just before, the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 3 stores the Drawable and id 9 stores the dialog; any other id returns false and
        // stores nothing.
        if (3 == variableId) {
            setData((Drawable) variable);
        }
        else if (9 == variableId) {
            setDialog((AdsItemInformDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(Drawable Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: from 0 this gives 0x1. Since 0x1 & 0x5 is nonzero, the next pass reloads
            // the icon; since 0x1 & 0x4 is 0, the listeners are not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setDialog(AdsItemInformDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The clicks read mDialog on each click, so no view depends on this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during the pass set new bits and
            // request another pass.
            mDirtyFlags = 0;
        }
        Drawable data = mData;

        // Mask 0x5 is the image (0x1) together with invalidate all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // Called with null when no Drawable has been set.
            app.typographic.typographic.bindingadapter.BindingAdapter.loadIcon(this.mboundView1, data);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        // Read once, so the null check and the call see the same dialog. A click that comes before
        // setDialog is ignored.
        AdsItemInformDialog dialog = mDialog;
        if (dialog == null) {
            return;
        }
        switch(sourceId) {
            // Source 1 is mCallback1 on mboundView2 and source 2 is mCallback2 on the card
            // mboundView3; other ids fall through.
            case 1: {
                dialog.close();
                break;
            }
            case 2: {
                dialog.confirm();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): dialog
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
