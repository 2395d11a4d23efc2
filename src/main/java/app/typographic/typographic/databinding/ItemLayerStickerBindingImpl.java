/*
 * Binds one sticker layer row. The sticker preview, name text and the flip and lock toggles come
 * from the item's sticker, and a marker view's visibility follows the row's adapter position
 * against the positions list. Four callbacks forward touch and click events, with the row's view
 * holder, to an OnStickerLayerClickListener. Setters mark bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits under the lock, refreshing only views tied
 * to changed inputs. The constructor's invalidateAll sets 0x10, which attaches all listeners on
 * the first pass and, being in every mask, refreshes every view.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.ui.StickerLayerUI;
import app.typographic.typographic.helpers.StickerHelper;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.listerners.clickandtouch.OnTouchListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.ui.creator.p240u1.p247e0.OnStickerLayerClickListener;
import app.typographic.typographic.view.StickerPreviewView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.view.textview.ITextView;

import java.util.List;

import p382f.p448g.p449a.p452j.Sticker;

/**
 * Implementing both MyClick and MyTouch lets the OnClickListener and OnTouchListener objects built
 * in the constructor call back here, tagged with their callback ids.
 */
public class ItemLayerStickerBindingImpl extends ItemLayerStickerBinding implements OnClickListener.MyClick,OnTouchListener.MyTouch  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ITextView mboundView3;
    // listeners
    @Nullable
    private final View.OnTouchListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemLayerStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 7 tagged views: 0 is the root layout, 1 the marker view, 2 the
        // preview, 3 the name text, 4 the lock icon, 5 the flip icon and 6 the top image. Both
        // constructors' casts rely on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLayerStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (StickerPreviewView) bindings[2]
            );
        this.imageTop.setTag(null);
        this.imageFlip.setTag(null);
        this.imageLock.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.stickerPreview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnTouchListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which appears in the 0x14 and 0x1a masks and in the listener step,
                // so every view is rebuilt on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable ids are 9 for the click listener, 14 for positions, 3 for the item and 7
            // for the view holder. Any other id returns false, and a value of the wrong type fails
            // its cast.
            if (9 == variableId) {
                setClickListener((OnStickerLayerClickListener) variable);
            }
            else if (14 == variableId) {
                setPositions((List<Integer>) variable);
            }
            else if (3 == variableId) {
                setItem((StickerLayerUI.Item) variable);
            }
            else if (7 == variableId) {
                setViewHolder((IViewHolder) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable StickerLayerUI.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is only in the 0x14 mask: a new item refreshes the preview, name and both
            // toggles but not the marker view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x8 is in the 0x1a mask because the holder supplies the adapter position for the
            // marker view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setClickListener(@Nullable OnStickerLayerClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is in no view mask, because the listener is only read when an event arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPositions(@Nullable List<Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            // Bit 0x2 is in the 0x1a mask, so new positions re-run applyUiState on the marker
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final boolean toucher(int callbackId, View callbackArg_0, MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // clickListener
        OnStickerLayerClickListener clickListener = mClickListener;
        // viewHolder
        IViewHolder viewHolder = mViewHolder;
        // clickListener != null
        boolean ClickListenerJavaLangObjectNull = false;
        // (clickListener != null)?(clickListener.onLayerTouch(event, viewHolder)):(false)
        boolean ClickListenerJavaLangObjectNullClickListenerOnLayerTouchEventViewHolder = false;

        // Returns the listener's onLayerTouch result, so the listener decides whether the touch is
        // consumed. With no listener false is returned. Unlike the row click, a null view holder
        // is passed through unchecked.
        ClickListenerJavaLangObjectNull = (clickListener) != (null);
        if (ClickListenerJavaLangObjectNull) {
            ClickListenerJavaLangObjectNullClickListenerOnLayerTouchEventViewHolder = clickListener.onLayerTouch(callbackArg_1, viewHolder);
        }
        else {
            ClickListenerJavaLangObjectNullClickListenerOnLayerTouchEventViewHolder = false;
        }
        return ClickListenerJavaLangObjectNullClickListenerOnLayerTouchEventViewHolder;
    }
    @Override
    public final void clicker(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // viewHolder
        IViewHolder viewHolder;
        // clickListener
        OnStickerLayerClickListener clickListener;

        // Case 1 needs both the listener and the holder and reports the holder's current adapter
        // position. Cases 2 and 3 need only the listener and pass the clicked view with a possibly
        // null holder. Any other id does nothing.
        switch(callbackId) {
            case 1: {
                // clickListener
                clickListener = mClickListener;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                viewHolder = mViewHolder;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (clickListenerJavaLangObjectNull) {
                    if (viewHolderJavaLangObjectNull) {
                        clickListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
                    }
                }
                break;
            }
            case 2: {
                // clickListener
                clickListener = mClickListener;
                // viewHolder
                viewHolder = mViewHolder;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onLayerClick(callbackArg_0, viewHolder);
                }
                break;
            }
            case 3: {
                // clickListener
                clickListener = mClickListener;
                // viewHolder
                viewHolder = mViewHolder;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onLayerLongPress(callbackArg_0, viewHolder);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field positions
        List<Integer> positions = mPositions;
        // item
        StickerLayerUI.Item item = mItem;
        // viewHolder
        IViewHolder viewHolder = mViewHolder;
        // viewHolder.getAdapterPosition()
        int viewHolderGetAdapterPosition = 0;
        // retriever.getSticker()
        Sticker itemGetRetrieverGetSticker = null;
        // text of the sticker
        String stickerText = null;
        // isFlipped
        boolean isFlipped = false;
        // !isLocked
        boolean isNotLocked = false;

        // The mask 0x1a combines positions (0x2), viewHolder (0x8) and invalidate (0x10). With no
        // holder the position stays 0.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewHolder != null) {
                // read viewHolder.getAdapterPosition()
                viewHolderGetAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        // The mask 0x14 combines item (0x4) and invalidate (0x10). The item, retriever and sticker
        // reads stop at the first null, leaving the sticker null, isFlipped false and isNotLocked
        // true.
        if ((dirtyFlags & 0x14L) != 0) {
            // item.getRetriever()
            StickerLayerUI.StickerRetriever itemGetRetriever = null;
            // isLocked
            boolean itemStickerIsLock = false;

            if (item != null) {
                // read item.getRetriever()
                itemGetRetriever = item.getRetriever();
            }
            if (itemGetRetriever != null) {
                // read retriever.getSticker()
                itemGetRetrieverGetSticker = itemGetRetriever.getSticker();
            }
            if (itemGetRetrieverGetSticker != null) {
                itemStickerIsLock = itemGetRetrieverGetSticker.isLocked();
                isFlipped = itemGetRetrieverGetSticker.isFlippedHorizontally();
            }
            // The lock icon's activated state comes from the negation, so a missing or unlocked
            // sticker gives it true.
            isNotLocked = !itemStickerIsLock;
            // This is called even when the sticker is null, so StickerHelper decides the text
            // shown in that case.
            stickerText = StickerHelper.getStickerName(itemGetRetrieverGetSticker);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // These are wired only on a full invalidate. Later rebinds keep the same listener
            // objects, which read the current fields when an event fires.
            BindingAdapter.setTouchListener(this.imageTop, mCallback4);
            this.imageFlip.setOnClickListener(mCallback3);
            this.imageLock.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapter.setActivatedState(this.imageFlip, isFlipped);
            BindingAdapter.setActivatedState(this.imageLock, isNotLocked);
            TextViewBindingAdapter.setText(this.mboundView3, stickerText);
            BindingAdapter.setSticker(this.stickerPreview, itemGetRetrieverGetSticker);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // For example, setViewHolder alone gives dirtyFlags 0x8. Since 0x8 & 0x1a is non-zero,
            // applyUiState runs again, while 0x8 & 0x14 is zero, so the preview and toggles are
            // left untouched.
            BindingAdapter.applyUiState(this.mboundView1, viewHolderGetAdapterPosition, positions, UiEnum.CHANGE_VISIBLE);
        }
    }
    /**
     * The all-ones start keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the value to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): clickListener
    flag 1 (0x2L): positions
    flag 2 (0x4L): item
    flag 3 (0x8L): viewHolder
    flag 4 (0x10L): null
flag mapping end*/
}
