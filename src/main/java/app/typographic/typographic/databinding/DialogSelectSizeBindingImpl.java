/*
 * Binds the select-size dialog. On a full refresh it labels the two format radio buttons from
 * ExportMimeType titles and attaches close and confirm click listeners. clicker turns those clicks
 * into onCloseClicked or confirmSelection on the current dialog. Dirty bits are 0x1 for a dialog
 * change and 0x2 for a full refresh, and only 0x2 leads to view updates. Views found by id fill
 * slots 6 to 10 of the bindings array, and tagged views fill slots 0 to 5.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.edit_helper.dialogs.SelectSizeDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.ExportMimeType;

import com.base.view.edittextview.IEditText;
import com.base.view.textview.ITextView;

public class DialogSelectSizeBindingImpl extends DialogSelectSizeBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five ids fill slots 6 to 10. Slot 6 (R.id.m0) goes up as the RecyclerView and slot
        // 10 (R.id.k0) as the RadioGroup.
        sViewsWithIds.put(R.id.m0, 6);
        sViewsWithIds.put(R.id.g0, 7);
        // Slot 8 (R.id.v) is passed as editTextSecond and slot 9 (R.id.u) as editTextFirst, in
        // reverse of their slot order.
        sViewsWithIds.put(R.id.v, 8);
        sViewsWithIds.put(R.id.u, 9);
        sViewsWithIds.put(R.id.k0, 10);
    }

    // views
    @NonNull
    private final CardView cardContainer;
    @NonNull
    private final LinearLayout layoutContent;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener closeClickListener;
    @NonNull
    private final android.view.View.OnClickListener confirmClickListener;

    public DialogSelectSizeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are 0 card, 1 content layout, 2 PNG radio, 3 JPEG radio, 4 close text, 5
        // confirm card, then 6 to 10 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogSelectSizeBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The argument order follows the base constructor, not the slot order; slots 9, 8, 7, 10,
        // 3, 2 and 6 are passed in that sequence.
        super(bindingComponent, root, 0
                , (IEditText) bindings[9]
                , (IEditText) bindings[8]
                , (LinearLayout) bindings[7]
                , (RadioGroup) bindings[10]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[2]
                , (RecyclerView) bindings[6]
        );
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.textClose = (ITextView) bindings[4];
        this.textClose.setTag(null);
        this.textConfirm = (CardView) bindings[5];
        this.textConfirm.setTag(null);
        // The radio buttons were assigned by super from slots 3 and 2, so their tags can be
        // cleared here.
        this.radioJpeg.setTag(null);
        this.radioPng.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        confirmClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the next executeBindings set the radio labels and attach both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 sets the dialog; other ids return false.
            case 9:
                setDialog((SelectSizeDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;

    }

    public void setDialog(@Nullable SelectSizeDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // executeBindings ignores 0x1, so a dialog change rebinds nothing; clicks read the
            // field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String radioPngExportTitleName = null;
        java.lang.String radioJpegExportTitleName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The titles are read only on a full refresh. After construction the flags are 0x2, so
        // both labels are set once; a later setDialog (0x1) skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            // read ExportMimeType.PNG.getTitle()
            radioPngExportTitleName = ExportMimeType.PNG.getTitle();
            // read ExportMimeType.JPEG.getTitle()
            radioJpegExportTitleName = ExportMimeType.JPEG.getTitle();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.textClose.setOnClickListener(this.closeClickListener);
            this.textConfirm.setOnClickListener(this.confirmClickListener);
            // Each radio button shows its format's title as text.
            TextViewBindingAdapter.setText(this.radioJpeg, radioJpegExportTitleName);
            TextViewBindingAdapter.setText(this.radioPng, radioPngExportTitleName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void clicker(int key, View view) {
        // localize variables for thread safety
        SelectSizeDialog dialog = this.dialog;
        // Ends up true when a dialog exists; no dialog method runs otherwise.
        boolean dialogNull = false;
        // dialog != null
        dialogNull = (dialog) != (null);
        // Key 1 comes from the close text and key 2 from the confirm card.
        if (key == 1) {
            if (dialogNull) {
                dialog.onCloseClicked();
            }
        } else if (key == 2) {
            if (dialogNull) {
                dialog.confirmSelection();
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 4 of the bindings; closeClickListener is attached to it.
     */
    @NonNull
    private final ITextView textClose;

    /**
     * Slot 5 of the bindings; confirmClickListener is attached to it.
     */
    @NonNull
    private final CardView textConfirm;
}
