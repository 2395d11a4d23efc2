/*
 * Binds the image-selection screen to a SelectImagesViewModel and a SelectImagesActivity. One
 * String LiveData of the view model, its state, is observed in slot 0 and pushed into the
 * StateView on each binding pass that needs it. Setting the view model, or a change of the state,
 * sets a dirty bit and requests a rebind. Two click listeners, on the back image and the card,
 * carry source ids that clicker maps to methods of the current activity.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.collage.select_images.SelectImagesActivity;
import app.typographic.typographic.ui.collage.select_images.SelectImagesViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.stateview.StateView;

public class ActivitySelectImagesBindingImpl extends ActivitySelectImagesBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final FrameLayout mboundView0;
    // Bits: 0x1 state, 0x2 viewModel, 0x4 activity, 0x8 full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 5 to 9 are found by view id and slots 0 to 4 by layout tag, so mapBindings
        // allocates 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.n, 5);
        sViewsWithIds.put(R.id.toolbarContainer, 6);
        sViewsWithIds.put(R.id.m0, 7);
        sViewsWithIds.put(R.id.n1, 8);
        sViewsWithIds.put(R.id.l0, 9);
    }

    public ActivitySelectImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySelectImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0, which holds the state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (CardView) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[7]
                , (StateView) bindings[2]
                , (View) bindings[6]
                , (TextView) bindings[8]
        );
        this.cardRoot.setTag(null);
        this.imageBack.setTag(null);
        this.linearSelectedItems.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // imageBack receives the listener with id 1, which goes back, and cardRoot the one with id
        // 2, which calls syncPreviewList, as clicker dispatches them.
        mCallback2 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x8 lies in both masks below, so the first pass attaches the
            // listeners and reads the state.
            mDirtyFlags = 8;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 is the viewModel variable id, 9 the activity variable id
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((SelectImagesViewModel) variable);
        } else if (9 == variableId) {
            setActivity((SelectImagesActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectImagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 lies in mask 0xb, so a new view model makes the next pass fetch its state
            // LiveData and register on it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable SelectImagesActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The activity bit 0x4 is in no mask of executeBindings; the new activity is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the ILiveData<String> returned by getState in executeBindings.
                return onPathChanged((ILiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPathChanged(ILiveData<String> Objs, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectImagesViewModel viewModel = mViewModel;
        String viewModelStateValue = null;
        // 0xb is full rebind 0x8, viewModel 0x2 and state 0x1 together. For example, setViewModel
        // alone gives 0x2, so the state is fetched from the new model and shown, while the
        // listeners are not attached again.
        if ((dirtyFlags & 0xbL) != 0) {
            ILiveData<String> state = (viewModel != null) ? viewModel.getState() : null;
            updateLiveDataRegistration(0, state);
            viewModelStateValue = (state != null) ? state.getValue() : null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardRoot.setOnClickListener(mCallback1);
            this.imageBack.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The value is null when there is no view model or no LiveData, and it is passed on
            // unchanged.
            ViewExtensions.setDisplayState(this.stateView, viewModelStateValue);
        }
    }

    @Override
    public final void clicker(int sourceId, View clickedView) {
        // A null activity turns either click into a no-op, and any other source id does nothing.
        if (sourceId == 1) {
            SelectImagesActivity activity = mActivity;
            if (activity == null) {
                return;
            }
            activity.onBackPressed();
        } else if (sourceId == 2) {
            SelectImagesActivity activity = mActivity;
            if (activity == null) {
                return;
            }
            activity.syncPreviewList();
        }
    }
}
