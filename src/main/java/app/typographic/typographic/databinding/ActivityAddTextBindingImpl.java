/*
 * Concrete binding that locates the add-text layout's views, routes clicks from the back button,
 * action button and done card to the bound AddTextActivity, and tracks pending work in a
 * dirty-flag mask. Setters and invalidateAll mark bits and request a rebind. executeBindings later
 * consumes the mask and attaches click listeners only when the invalidate bit is present. Each
 * listener forwards to clicker with a fixed id, and clicker looks up the activity at click time.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.add_text.AddTextActivity;
import app.typographic.typographic.ui.creator.add_text.AddTextViewModel;

import com.base.view.edittextview.IEditText;
import com.base.view.textview.ITextView;
import com.google.android.material.tabs.TabLayout;

public class ActivityAddTextBindingImpl extends ActivityAddTextBinding implements OnClickListener.MyClick {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 4 to 9 of the ten-element bindings array; slots 0 to 3 are filled
     * from views tagged in the layout, not through this map.
     */
    private static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.n, 4);
        idIndexMap.put(R.id.toolbarContainer, 5);
        idIndexMap.put(R.id.t, 6);
        idIndexMap.put(R.id.s1, 7);
        idIndexMap.put(R.id.v1, 8);
        idIndexMap.put(R.id.i1, 9);
    }

    private final ImageView actionButton;
    private final View.OnClickListener actionClickListener;
    private final ImageView backButton;
    private final View.OnClickListener backClickListener;
    private final CardView doneCard;
    private final View.OnClickListener doneClickListener;
    private final FrameLayout frameLayout;
    /**
     * Bit 4 means listeners must be attached and bit 2 means the activity changed; zero means
     * nothing is pending.
     */
    private long dirtyFlags;

    public ActivityAddTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, idIndexMap));
    }

    private ActivityAddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (IEditText) bindings[6], (TabLayout) bindings[9], (View) bindings[5], (ITextView) bindings[7], (ViewPager) bindings[8]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves exactly bit 4
        // set.
        this.dirtyFlags = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the tag each of these views carried into mapBindings.
        this.frameLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.actionButton = (ImageView) bindings[2];
        this.actionButton.setTag(null);
        this.doneCard = (CardView) bindings[3];
        this.doneCard.setTag(null);
        this.setRootTag(root);
        this.actionClickListener = new OnClickListener(this, 2);
        this.doneClickListener = new OnClickListener(this, 3);
        this.backClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void clicker(int id, View view) {
        AddTextActivity activity;
        // A null activity makes any click a no-op. Id 1 is the back button, 2 the action button
        // returning the result, and 3 the done card clearing the text.
        if (id == 1) {
            activity = this.addTextActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (id == 2) {
            activity = this.addTextActivity;
            if (activity != null) {
                activity.returnResult();
            }
        } else if (id == 3) {
            activity = this.addTextActivity;
            if (activity != null) {
                activity.clearText();
            }
        }
    }

    public void setAddTextActivity(AddTextActivity addTextActivity) {
        this.addTextActivity = addTextActivity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        // Property id 9 is the same id setVariable accepts for the activity.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after construction the mask is 4, and setting the activity makes it 6. Since 6
        // & 4 is nonzero, the listeners are attached and the mask drops to 0. A later activity
        // change leaves only 2, which skips this block; the listeners still reach the new activity
        // because clicker reads the field at click time.
        if ((flags & 4) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.doneCard.setOnClickListener(this.doneClickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count is 0), so there is nothing to react
     * to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 0x12 goes to a setter that does nothing, and any id other than it or 0x09 is rejected
        // with false. A value of the wrong type fails with ClassCastException.
        if (0x12 == variableId) {
            this.setViewModel(((AddTextViewModel) variable));
        } else {
            if (0x09 != variableId) {
                return false;
            }

            this.setAddTextActivity(((AddTextActivity) variable));
        }

        return true;
    }

    public void setViewModel(AddTextViewModel viewModel) {
    }
}
