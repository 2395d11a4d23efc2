/*
 * Binds the sticker layer layout so the whole LinearLayout root acts as one tap target, whose
 * click runs refresh on the attached StickerLayerFragment. Construction maps three views, two of
 * them found by id, gives the root one OnClickListener and requests a first pass. executeBindings
 * attaches that listener only on a full rebind (bit 4). setStickerLayerFragment stores the
 * fragment that clicker reads on each tap, so swapping it needs no reattachment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.p240u1.p247e0.StickerLayerFragment;
import app.typographic.typographic.ui.creator.p240u1.p247e0.StickerLayerViewModel;

public class FragmentCreatorFeatureLayerBindingImpl extends FragmentCreatorFeatureLayerBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with these ids are found by id rather than by binding tag and stored at the given
        // index: R.id.f1 at slot 1, R.id.m0 at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f1, 1);
        sViewsWithIds.put(R.id.m0, 2);
    }

    // views
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // state
    private long mDirtyFlags = -1L;

    public FragmentCreatorFeatureLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the LinearLayout root, 1 and 2 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCreatorFeatureLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to RecyclerView and slot 1 to SwitchCompat, so R.id.m0 must name a
        // RecyclerView and R.id.f1 a SwitchCompat, or these casts throw ClassCastException.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SwitchCompat) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 goes to setStickerLayerViewModel and 9 to setStickerLayerFragment; a wrong class
        // throws ClassCastException at the cast, and other ids return false.
        if (18 == variableId) {
            setStickerLayerViewModel((StickerLayerViewModel) variable);
        } else if (9 == variableId) {
            setStickerLayerFragment((StickerLayerFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStickerLayerFragment(@Nullable StickerLayerFragment stickerLayerFragment) {
        this.mStickerLayerFragment = stickerLayerFragment;
        synchronized (this) {
            // Bit 2 records the change, but executeBindings acts only on bit 4, so the requested
            // pass leaves the listener as it is.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setStickerLayerViewModel(@Nullable StickerLayerViewModel stickerLayerViewModel) {
    }

    @Override
    protected boolean onFieldChange(int id, Object localFieldObject, int fieldId) {
        // No fields are observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void clicker(int sourceId, View view) {
        // localize variables for thread safety
        StickerLayerFragment fragment = mStickerLayerFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // sourceId is not checked because mCallback1 is the only listener; a tap with no fragment
        // attached does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.refresh();
        }
    }
}
