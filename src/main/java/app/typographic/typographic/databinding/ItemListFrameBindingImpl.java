/*
 * Shows or hides the card of a frame category row. Its only variable is the category, set through
 * setCategory or setVariable id 3. A setter marks bit 0x1 and invalidateAll marks 0x2, and
 * executeBindings takes and clears the flags under the lock before acting. Whenever either bit is
 * set, the card's visibility is recomputed from Preferences.isPremium with the card's context.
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
import app.typographic.typographic.entities.ui.FrameUI;
import app.typographic.typographic.utils.Preferences;

import com.base.extensions.ViewExtensions;

import java.util.List;

public class ItemListFrameBindingImpl extends ItemListFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m0, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemListFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame at 0, the card at 1 and the R.id.m0 view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x2 falls inside the 0x3 mask, so a full invalidate recomputes the card even
                // when no category is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setCategory((FrameUI.Category) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCategory(@Nullable FrameUI.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 is in the 0x3 mask, so each new category re-runs the visibility step.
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
        FrameUI.Category category = mCategory;
        // category.getUnlockType()
        List<UnLockType> categoryUnlockType = null;

        // The mask 0x3 combines category (0x1) and invalidate (0x2). A null category or a null
        // unlock list counts as not containing ADS.
        if ((dirtyFlags & 0x3L) != 0) {
            if (category != null) {
                // read category.getUnlockType()
                categoryUnlockType = category.getUnlockType();
            }
            // read categoryUnlockType != null ? categoryUnlockType.contains(UnLockType.ADS) : false
            boolean categoryUnlockTypeContainsUnLockTypeADS = categoryUnlockType != null ? categoryUnlockType.contains(UnLockType.ADS) : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (categoryUnlockTypeContainsUnLockTypeADS) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0 && categoryUnlockType != null) {
            categoryUnlockType.contains(UnLockType.PREMIUM);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read !isPremium(cardView.getContext())
            boolean visibility = !Preferences.isPremium(this.cardView.getContext());
            ViewExtensions.setVisibilityView(this.cardView, visibility, null);
        }
    }
    /**
     * The all-ones start keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): category
    flag 1 (0x2L): null
flag mapping end*/
}
