/*
 * Binds a scroll view holding two linear layouts so that tapping either one calls the current
 * ReplaceFragment. The constructor maps the three views, builds two click wrappers tagged 1 and 2,
 * and calls invalidateAll, which sets bit 0x4. The next executeBindings pass attaches the wrappers
 * to the layouts. Because clicker reads the fragment at tap time, setFragment sets bit 0x2, but
 * executeBindings never tests that bit.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.p240u1.p268w.p279n.ReplaceFragment;
import app.typographic.typographic.ui.creator.p240u1.p268w.p279n.ReplaceViewModel;

@SuppressWarnings("unchecked")
public class FragmentBackgroundReplaceBindingImpl extends FragmentBackgroundReplaceBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final NestedScrollView scrollView;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;

    // listener callbacks
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * Tag 1 is the wrapper on firstLayout and opens the background picker. Tag 2 is on
     * secondLayout and opens the gallery. A tap that arrives while no fragment is set is dropped,
     * and any other tag matches no case and does nothing.
     */
    @Override
    public final void clicker(int flag, View view) {
        switch (flag) {
            case 1: {
                ReplaceFragment fragment = this.fragment;
                if (fragment == null) return;
                fragment.openBackgroundPicker();
                break;
            }
            case 2: {
                ReplaceFragment fragment = this.fragment;
                if (fragment == null) return;
                fragment.openGallery();
                break;
            }
        }
    }

    /**
     * Stores the fragment, then sets bit 0x2 under the same lock executeBindings takes. It
     * notifies property id 9, the id setVariable routes to this setter, and schedules a rebind.
     */
    public void setFragment(ReplaceFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setViewModel(ReplaceViewModel ViewModel) {
    }

    public FragmentBackgroundReplaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings was asked for three slots. Slot 0 is the root scroll view, slot 1 the layout
     * that opens the picker and slot 2 the one that opens the gallery. Local field count 0 means
     * nothing is observed.
     */
    private FragmentBackgroundReplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Returns true for ids 18 and 9 and false for any other id. A value of the wrong class for its
     * id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((ReplaceViewModel) variable);
        } else if (9 == variableId) {
            setFragment((ReplaceFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only the 0x4 bit from invalidateAll attaches the listeners. The wrappers never change,
        // so passes caused by setFragment leave them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstLayout.setOnClickListener(mCallback1);
            this.secondLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
}
