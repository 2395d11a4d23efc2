/*
 * Binds a language list row: a LinearLayout that reports clicks, a text view showing the
 * language's preview name, and a selection icon whose visibility BindingAdapter.applyUiState sets
 * from the row position and the id list. Each setter stores its variable, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings swaps the flags for zero under the lock and
 * updates only the views those bits reach. Item changes touch only the text, and view holder or id
 * changes touch only the icon. A full rebind does both and also attaches the click listener.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.type.Languages;
import app.typographic.typographic.entities.ui.LanguageUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;
import com.base.view.textview.ITextView;

import java.util.List;

public class ItemLanguageBindingImpl extends ItemLanguageBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout layout;
    private final AppCompatImageView selectedIcon;
    private final ITextView textView;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the root layout, 1 the text view and 2 the selection
        // icon, which is the order the private constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[2];
        this.selectedIcon.setTag(null);
        this.textView = (ITextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Sets the flags to 0x10 alone, overriding the all-ones initial value, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public final void clicker(int number, View v) {
        // A click reaches the listener only when both the listener and the view holder are set,
        // and the position is read at click time.
        OnItemRecyclerViewListener jListener = this.mListener;
        IViewHolder jViewHolder = this.mViewHolder;
        boolean jViewHolderJavaLangObjectNull = false;

        if (jListener != null) {
            jViewHolderJavaLangObjectNull = (jViewHolder) != (null);
            if (jViewHolderJavaLangObjectNull) {
                jListener.onItemClick(jViewHolder, jViewHolder.getAdapterPosition());
            }
        }
    }

    public void setItem(LanguageUI.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 lies only inside the 0x18 mask, so a new item refreshes the text and leaves the
            // icon as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 matches neither mask, so no view changes; clicker reads the listener later.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long jDirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a setter that runs during the pass
            // either lands before the copy or leaves its bit for the next pass.
            jDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IViewHolder jViewHolder = this.mViewHolder;
        List<Integer> jIds = this.mIds;
        LanguageUI.Item jItem = this.mItem;
        int previewName = 0;
        // view holder, ids or a full rebind changed
        boolean uiStateChanged = (jDirtyFlags & 0x15L) != 0;
        // 0x15 is 0x10, 0x4 and 0x1 together. Example: setViewHolder leaves flags 0x1, and 0x1 &
        // 0x15 is 1, so the position is read and the icon reapplied, while 0x1 & 0x18 is 0, so the
        // text is left alone. getAdapterPosition is called only when the icon will update and a
        // holder exists; otherwise 0 is passed.
        int rootPosition = uiStateChanged && jViewHolder != null ? jViewHolder.getAdapterPosition() : 0;
        // item or a full rebind changed
        boolean itemChanged = (jDirtyFlags & 0x18L) != 0;

        if (itemChanged) {
            Languages jItemData;
            // A null item or a null getData() leaves previewName at 0, and that 0 is still passed
            // to setText below.
            if (jItem != null) {
                jItemData = jItem.getData();
            } else {
                jItemData = null;
            }
            if (jItemData != null) {
                previewName = jItemData.getPreviewName();
            }
        }

        if ((jDirtyFlags & 0x10L) != 0) {
            // Only a full rebind attaches the listener, and it is the same object each time.
            this.layout.setOnClickListener(clickListener);
        }
        if (itemChanged) {
            this.textView.setText(previewName);
        }
        if (uiStateChanged) {
            BindingAdapter.applyUiState(selectedIcon, rootPosition, jIds, UiEnum.CHANGE_VISIBLE);
        }
    }

    public void setIds(List<Integer> Ids) {
        this.mIds = Ids;
        synchronized(this) {
            // 0x4 lies in the 0x15 mask, so new ids reapply the icon state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7, 9, 14 and 3 route to view holder, listener, ids and item; any other id returns
        // false.
        if (7 == variableId) {
            setViewHolder((IViewHolder) variable);
        } else if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setIds((List<Integer>) variable);
        } else {
            if (3 != variableId) {
                return false;
            }
            setItem((LanguageUI.Item) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewHolder
        0x2L: listener
        0x4L: ids
        0x8L: item
        0x10L: full rebind
    */
}
