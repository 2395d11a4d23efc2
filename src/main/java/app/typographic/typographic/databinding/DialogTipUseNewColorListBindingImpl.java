package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

/**
 * Binds the tip dialog layout. The only bound variable is the dialog, and a click on cardFirst
 * dismisses it.
 */
public class DialogTipUseNewColorListBindingImpl extends DialogTipUseNewColorListBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTip is looked up by id into slot 2 only so it can be exposed as a field. No expression
        // writes to it in executeBindings.
        sViewsWithIds.put(R.id.tvTip, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogTipUseNewColorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: cardSecond at 0, cardFirst at 1 and tvTip at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogTipUseNewColorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.base.view.textview.ITextView) bindings[2]
            );
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Sets only flag 0x2, so the first executeBindings attaches the click listener to cardFirst.
        invalidateAll();
    }

    @Override
    public final void clicker(int viewId, @NonNull View v) {
        // localize variables for thread safety
        // dialog
        app.typographic.typographic.edit_helper.dialogs.TipUseNewColorListDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // dialog is read once into a local at click time. If no dialog was set, or it was set to
        // null, the click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.dismiss();
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the dialog variable. Any other id returns false so the caller knows the
        // value was not taken.
        if (9 == variableId) {
            setDialog((app.typographic.typographic.edit_helper.dialogs.TipUseNewColorListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable app.typographic.typographic.edit_helper.dialogs.TipUseNewColorListDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        // The listener depends on no variable. It is attached only on a full invalidation (0x2),
        // never when setDialog marks 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardFirst.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
