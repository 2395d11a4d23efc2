/*
 * Toggles the card of a sticker category row. The card gets visibility true only when the
 * category's unlock types lack FREE and PremiumHelperUtils reports the user is not premium.
 * setCategory marks bit 0x1 and invalidateAll marks 0x2. executeBindings takes and clears these
 * flags under the lock, then applies the result whenever either bit was set.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.entities.type.UnLockType;
import app.typographic.typographic.entities.ui.StickerUI;
import app.typographic.typographic.utils.PremiumHelperUtils;

import com.base.extensions.ViewExtensions;

import java.util.List;

public class ItemListStickerBindingImpl extends ItemListStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers R.id.m0 at binding index 2 so mapBindings also finds that untagged view, which
        // the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m0, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemListStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.cardView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                // 0x2 falls inside the 0x3 mask, so a full invalidate recomputes the card with or
                // without a category.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setCategory((StickerUI.Category) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCategory(@Nullable StickerUI.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 is in the 0x3 mask, so each new category re-runs the visibility decision.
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
            mDirtyFlags = 0;
        }
        // category
        StickerUI.Category category = mCategory;
        // card visibility: not free and not premium
        boolean visibility = true;

        // The mask 0x3 combines category (0x1) and invalidate (0x2). A null category or a null
        // unlock list is treated as not free.
        if ((dirtyFlags & 0x3L) != 0) {
            // category.getUnlockType()
            List<UnLockType> categoryUnlockType = null;
            if (category != null) {
                // read category.getUnlockType()
                categoryUnlockType = category.getUnlockType();
            }
            // !(categoryUnlockType != null && categoryUnlockType.contains(UnLockType.FREE))
            boolean categoryUnlockTypeNotFree;
            // For example, unlock types [FREE] make categoryUnlockTypeNotFree false and visibility
            // false. [ADS] or an empty list leave it true, so a non-premium user gets visibility
            // true.
            if (categoryUnlockType != null && categoryUnlockType.contains(UnLockType.FREE)) {
                categoryUnlockTypeNotFree = false;
            }
            else {
                categoryUnlockTypeNotFree = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= categoryUnlockTypeNotFree ? 0x8L : 0x4L;
            }
            // Premium status wins: when isPremium returns true, visibility is false whatever the
            // category.
            if (!categoryUnlockTypeNotFree || PremiumHelperUtils.isPremium()) {
                visibility = false;
            }
        }
        else {
            // This branch runs only when neither bit is set, and the step below then skips the
            // view.
            visibility = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a category change or a full invalidate, passing a null third argument to
            // setVisibilityView.
            ViewExtensions.setVisibilityView(this.cardView, visibility, null);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): category
    flag 1 (0x2L): null
flag mapping end*/
}
