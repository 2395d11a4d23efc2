/*
 * Keeps a quote row in step with three variables: setVariable routes ids 3, 7 and 9 to setters
 * that store the value, set a dirty bit under the lock and request a rebind. executeBindings takes
 * and clears the bits. It refreshes the content and source texts when the quote bit or the
 * full-rebind bit is set, and attaches the click callback only on a full rebind. Holder and
 * listener change no view; clicker reads them when the row is tapped.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one quote: its content and its source. A tap on the row is forwarded to the item listener
 * with the holder's adapter position.
 */
public class ItemQuoteBindingImpl extends ItemQuoteBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mContentText;
    @NonNull
    private final TextView mSourceText;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ItemQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0..2: the root and the two tagged texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * super receives 0 local fields because no bound value is observable, which is why
     * onFieldChange always returns false.
     */
    private ItemQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentText = (TextView) bindings[1];
        this.mContentText.setTag(null);
        this.mSourceText = (TextView) bindings[2];
        this.mSourceText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Field initializers have already set the flags to all ones; this narrows them to 0x8 so
        // the first pass sets both texts and the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x8 alone is enough, since executeBindings tests it in
            // every mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3: data, 7: holder, 9: listener
        if (3 == variableId) {
            // Casts are unchecked: a value of the wrong type for its id throws ClassCastException,
            // and an unknown id returns false with nothing stored.
            setQuote((app.typographic.typographic.entities.data.Quotes.Item) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        } else if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null quote is accepted; the next pass then blanks both texts.
     */
    public void setQuote(@Nullable app.typographic.typographic.entities.data.Quotes.Item Quote) {
        this.mQuote = Quote;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // Taking and zeroing the flags in one locked step means a setter running during the pass
        // sets a fresh bit and gets its own pass. Example: calling only setItemListener gives 0x4,
        // which matches neither 0x9 nor 0x8, so no view is touched.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.data.Quotes.Item quote = mQuote;
        // With a null quote these stay null and both texts are set to null, which a TextView shows
        // as empty.
        java.lang.String quoteContent = null;
        java.lang.String quoteSource = null;

        // 0x9 is quote (0x1) plus invalidateAll (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if (quote != null) {
                // read quote.content
                quoteContent = quote.getContent();
                // read quote.source
                quoteSource = quote.getSource();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The binding adapter skips the set when the text is unchanged, so rebinding the same
            // quote does not reset the views.
            TextViewBindingAdapter.setText(this.mContentText, quoteContent);
            TextViewBindingAdapter.setText(this.mSourceText, quoteSource);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId, android.view.View view) {
        // itemListener
        com.base.listener.OnItemRecyclerViewListener itemListener = mItemListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // The position is read when clicked; both the listener and the holder must be set.
        if (itemListener != null && viewHolder != null) {
            // The position is read when the tap happens and passed on without a range check.
            itemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quote
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): itemListener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
