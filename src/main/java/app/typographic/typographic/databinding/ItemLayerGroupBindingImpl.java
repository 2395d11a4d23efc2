/*
 * Binds a layer category row: an image loaded by BindingAdapter.loadImageUrl from the category's
 * preview image, the category name as text, and a card that reports clicks. Each setter stores its
 * variable, ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits under the lock and updates the image and text only when the category bit or the
 * full-rebind bit is set. The listener and view holder feed only the click path, which reads them
 * at click time, so their bits change no view. This row has no id list and no selection state.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.ui.LayerUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;
import com.base.view.textview.ITextView;

public class ItemLayerGroupBindingImpl extends ItemLayerGroupBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout layout;
    private final CardView cardView;
    private final AppCompatImageView previewImageView;
    private final ITextView textView;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemLayerGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four views: index 0 is the root layout, 1 the card, 2 the preview image and 3
        // the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLayerGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.previewImageView = (AppCompatImageView) bindings[2];
        this.previewImageView.setTag(null);
        this.textView = (ITextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first pass attaches the click
        // listener and binds the category.
        invalidateAll();
    }

    @Override
    public final void clicker(int number, View v) {
        // Clicks go nowhere until both the listener and the view holder are set, and the position
        // is read from the holder on each click.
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

    public void setCategory(LayerUI.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // 0x4 lies in the 0xc mask, so the next pass reloads the image and the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Neither 0x2 nor 0x1 is in any mask, so these setters request a pass that updates no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long jDirtyFlags = 0;
        synchronized(this) {
            jDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayerUI.Category jCategory = this.mCategory;
        // category or a full rebind changed
        boolean categoryChanged = (jDirtyFlags & 0xcL) != 0;
        // 0xc is 0x8 plus 0x4. Example: flags 0x4 after setCategory give 0x4 & 0xc = 4, so the
        // image and text update; flags 0x2 give 0, and the null locals below go unused.
        String previewImage;
        String name;

        // A null category also yields a null image url and a null name, and both are still passed
        // to loadImageUrl and setText.
        if (categoryChanged && jCategory != null) {
            previewImage = jCategory.getPreviewImage();
            name = jCategory.getName();
        } else {
            previewImage = null;
            name = null;
        }

        if ((jDirtyFlags & 0x8L) != 0) {
            // The click target is the card, not the root layout, and it is attached only on a full
            // rebind.
            this.cardView.setOnClickListener(clickListener);
        }
        if (categoryChanged) {
            BindingAdapter.loadImageUrl(this.previewImageView, previewImage);
            TextViewBindingAdapter.setText(this.textView, name);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 9, 7 and 3 route to listener, view holder and category; any other id
        // returns false.
        if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((IViewHolder) variable);
        } else {
            if (3 != variableId) {
                return false;
            }
            setCategory((LayerUI.Category) variable);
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
        0x1L: listener
        0x2L: viewHolder
        0x4L: category
        0x8L: full rebind
    */
}
