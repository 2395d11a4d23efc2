/*
 * Drives the background preview screen from two view-model LiveData values, a Boolean download
 * result and a DownloadState, and sends taps on three cards to the fragment. Setters and LiveData
 * callbacks set low bits and request a rebind: 0x1 means the result changed, 0x2 the state
 * changed, 0x4 the view model was set, 0x8 the fragment was set and 0x10 a full refresh.
 * executeBindings snapshots and clears these bits and reads only the values they make relevant. It
 * records each test outcome as a higher bit, from 0x20 up to 0x1000, and those bits decide which
 * views get a new visibility.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment;
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

/**
 * This is {@link FragmentBackgroundStoreDetailBinding} implementation.
 */
@SuppressWarnings("unchecked")
public class FragmentBackgroundStoreDetailBindingImpl extends FragmentBackgroundStoreDetailBinding
        implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The view carrying R.id.N goes to slot 6 of the bindings array, and the constructor
        // passes that slot as the preview image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.N, 6);
    }

    // Creating Views.
    private final ConstraintLayout rootLayout;
    private final CardView cardFirst;
    private final CardView cardSecond;

    // Listener callbacks
    private final android.view.View.OnClickListener clickListener2;

    private final android.view.View.OnClickListener clickListener3;

    private final android.view.View.OnClickListener clickListener1;

    /**
     * Tag 1 is the wrapper on cardFirst and reloads the preview. Tag 2 is on cardView and
     * downloads the remote item. Tag 3 is on cardSecond and crops the downloaded image. The
     * fragment is read at tap time, and a tap with no fragment set is dropped.
     */
    @Override
    public final void clicker(int flag, View view) {
        switch (flag) {
            case 1: {
                if (fragment == null) return;
                fragment.reloadPreview();
                break;
            }
            case 2: {
                if (fragment == null) return;
                fragment.downloadRemoteItem();
                break;
            }
            case 3: {
                if (fragment == null) return;
                fragment.cropDownloadedImage();
                break;
            }
        }
    }

    /**
     * No mask in executeBindings includes bit 0x8, so a new fragment changes no view and takes
     * effect on the next tap. Property id 9 is the id setVariable routes here.
     */
    public void setFragment(BackgroundPreviewFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public FragmentBackgroundStoreDetailBindingImpl(DataBindingComponent bindingComponent,
                                                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBackgroundStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                     View root,
                                                     Object[] bindings) {
        // Local field count 2 gives two observed slots: 0 for the download result and 1 for the
        // state, the same ids used by updateLiveDataRegistration and onFieldChange. Mapped slots
        // are 0 root layout, 1 subtitle, 2 cardFirst, 3 cardView, 4 cardSecond, 5 title and 6
        // preview image.
        super(bindingComponent, root, 2,
                (CardView) bindings[3],
                (AppCompatImageView) bindings[6],
                (ITextView) bindings[5],
                (ITextView) bindings[1]);

        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardFirst = (CardView) bindings[2];
        this.cardFirst.setTag(null);
        this.cardSecond = (CardView) bindings[4];
        this.cardSecond.setTag(null);
        this.subtitleText.setTag(null);

        // The three wrappers are created here with fixed tags and are attached only on a pass
        // where bit 0x10 is pending.
        setRootTag(root);
        // listeners
        this.clickListener2 = new OnClickListener(this, 2);
        this.clickListener3 = new OnClickListener(this, 3);
        this.clickListener1 = new OnClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Returns true for ids 18 and 9 and false otherwise. A value of the wrong class for its id
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((BackgroundPreviewViewModel) variable);
        } else if (9 == variableId) {
            setFragment((BackgroundPreviewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the download-result LiveData and slot 1 the state LiveData, as registered in
        // executeBindings. A true return makes ViewDataBinding schedule a rebind, and any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ILiveData<Boolean>) object, fieldId);
            case 1:
                return onStateChanged((ILiveData<BackgroundPreviewViewModel.DownloadState>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A setter that runs after this point sets fresh
        // bits and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The view model is read once into a local, so the whole pass works with a single instance
        // even if setViewModel runs meanwhile.
        final BackgroundPreviewViewModel viewModel = this.viewModel;
        final boolean downloadCardVisibility;
        ILiveData<Boolean> viewModelDownloadSuccessLiveData = null;
        Boolean viewModelDownloadSuccessLiveDataGetValue = null;
        boolean viewModelDownloadSuccessLiveDataGetValueNull = false;
        final boolean downloadBackgroundImageVisibility;
        final boolean viewModelStateLiveDataGetValueIsSuccessStateInstance;
        final boolean downloadVisibility;
        BackgroundPreviewViewModel.DownloadState viewModelStateLiveDataGetValue = null;
        final boolean errorGroupVisibility;
        ILiveData<BackgroundPreviewViewModel.DownloadState> viewModelStateLiveData = null;
        final boolean viewModelStateLiveDataGetValueIsDownloadedStateInstance;
        final boolean viewModelStateLiveDataGetValueIsIdleStateInstance;

        // Mask 0x17 covers bits 0x1, 0x2, 0x4 and 0x10. When none of them is set, for example on a
        // pass caused only by setFragment, neither LiveData is read and both state tests stay
        // false.
        if ((dirtyFlags & 0x17L) != 0) {
            // Mask 0x15 (result changed, view model set or full refresh) decides whether the
            // result is read here. Registering slot 0 with the LiveData the current view model
            // returns keeps this binding observing that instance.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelDownloadSuccessLiveData = viewModel.getDownloadSuccessLiveData();
                }

                updateLiveDataRegistration(0, viewModelDownloadSuccessLiveData);
                if (viewModelDownloadSuccessLiveData != null) {
                    viewModelDownloadSuccessLiveDataGetValue = viewModelDownloadSuccessLiveData.getValue();
                }
                viewModelDownloadSuccessLiveDataGetValueNull = viewModelDownloadSuccessLiveDataGetValue == null;

                // The null test is recorded as 0x100 (null) or 0x80 (not null), and again as
                // 0x1000 or 0x800 for mask 0x415, which the error group uses. Inside this block
                // 0x415 always matches, because 0x15 already did.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelDownloadSuccessLiveDataGetValueNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x415L) != 0) {
                    if (viewModelDownloadSuccessLiveDataGetValueNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }

            // The state LiveData is fetched and registered whenever the outer block runs, even if
            // only the result changed. The idle test below feeds the card visibility that mask
            // 0x17 updates.
            if (viewModel != null) {
                viewModelStateLiveData = viewModel.getStateLiveData();
            }

            updateLiveDataRegistration(1, viewModelStateLiveData);
            if (viewModelStateLiveData != null) {
                viewModelStateLiveDataGetValue = viewModelStateLiveData.getValue();
            }

            // Mask 0x16 (state changed, view model set or full refresh) guards the success test.
            // The outcome is kept as 0x40 for success or 0x20 for anything else, and 0x20 later
            // enables the downloaded test.
            if ((dirtyFlags & 0x16L) != 0) {
                viewModelStateLiveDataGetValueIsSuccessStateInstance =
                        viewModelStateLiveDataGetValue instanceof BackgroundPreviewViewModel.DownloadState.SuccessState;

                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelStateLiveDataGetValueIsSuccessStateInstance) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelStateLiveDataGetValueIsSuccessStateInstance = false;
            }

            // The idle test runs on every pass through the outer block, including a null state,
            // which is not an IdleState. Idle sets 0x400, which makes the block below read the
            // result; any other state sets 0x200.
            viewModelStateLiveDataGetValueIsIdleStateInstance =
                    viewModelStateLiveDataGetValue instanceof BackgroundPreviewViewModel.DownloadState.IdleState;

            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModelStateLiveDataGetValueIsIdleStateInstance) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            viewModelStateLiveDataGetValueIsSuccessStateInstance = false;
            viewModelStateLiveDataGetValueIsIdleStateInstance = false;
        }

        // The download flag is also needed when the state is idle
        if ((dirtyFlags & 0x400L) != 0) {
            // Example: only 0x2 is pending and the state becomes IdleState. The first read was
            // skipped because 0x15 is clear. Here the result is read, and 0x415 now matches
            // through 0x400, so a false result gives errorGroupVisibility true and cardView
            // receives true. The 0x15 updates for the title, cardFirst and subtitle still do not
            // run.
            if (viewModel != null) {
                viewModelDownloadSuccessLiveData = viewModel.getDownloadSuccessLiveData();
            }

            updateLiveDataRegistration(0, viewModelDownloadSuccessLiveData);
            if (viewModelDownloadSuccessLiveData != null) {
                viewModelDownloadSuccessLiveDataGetValue = viewModelDownloadSuccessLiveData.getValue();
            }
            viewModelDownloadSuccessLiveDataGetValueNull = viewModelDownloadSuccessLiveDataGetValue == null;

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModelDownloadSuccessLiveDataGetValueNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x415L) != 0) {
                if (viewModelDownloadSuccessLiveDataGetValueNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // The downloaded test runs only when the state is not a success (0x20). A success already
        // makes cardSecond visible, so no further test is needed.
        if ((dirtyFlags & 0x20L) != 0) {
            viewModelStateLiveDataGetValueIsDownloadedStateInstance =
                    viewModelStateLiveDataGetValue instanceof BackgroundPreviewViewModel.DownloadState.DownloadedState;
        } else {
            viewModelStateLiveDataGetValueIsDownloadedStateInstance = false;
        }

        // cardSecond is visible for a success or a downloaded state. For example, DownloadedState
        // fails the success test, sets 0x20, passes the downloaded test and yields true. IdleState
        // yields false.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModelStateLiveDataGetValueIsSuccessStateInstance) {
                downloadBackgroundImageVisibility = true;
            } else {
                downloadBackgroundImageVisibility = viewModelStateLiveDataGetValueIsDownloadedStateInstance;
            }
        } else {
            downloadBackgroundImageVisibility = false;
        }

        // A null result counts as false, so cardFirst and subtitleText are shown only when the
        // result is Boolean.TRUE.
        if ((dirtyFlags & 0x15L) != 0 && !viewModelDownloadSuccessLiveDataGetValueNull) {
            downloadVisibility = viewModelDownloadSuccessLiveDataGetValue;
        } else {
            downloadVisibility = false;
        }

        // The error group needs a result that is present and false. A null result or a true result
        // both give false, which hides titleText in either case.
        if ((dirtyFlags & 0x415L) != 0 && !viewModelDownloadSuccessLiveDataGetValueNull
                && !viewModelDownloadSuccessLiveDataGetValue) {
            errorGroupVisibility = true;
        } else {
            errorGroupVisibility = false;
        }

        // The download card takes the error flag only while the state is idle. Any other state,
        // including null, passes false to setInvisibleView.
        if ((dirtyFlags & 0x17L) != 0 && viewModelStateLiveDataGetValueIsIdleStateInstance) {
            downloadCardVisibility = errorGroupVisibility;
        } else {
            downloadCardVisibility = false;
        }

        // Only a full refresh (0x10) attaches the three click wrappers. They never change, so
        // later passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(clickListener2);
            this.cardFirst.setOnClickListener(clickListener1);
            this.cardSecond.setOnClickListener(clickListener3);
        }

        // Each view is updated only when a bit that can change its inputs is pending. For example,
        // a pass for a state change alone (0x2) updates cardView and cardSecond but leaves
        // titleText, cardFirst and subtitleText unchanged.
        if ((dirtyFlags & 0x17L) != 0) {
            ViewExtensions.setInvisibleView(this.cardView, downloadCardVisibility, null);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            ViewExtensions.setVisibilityView(this.titleText, errorGroupVisibility, null);
            ViewExtensions.setVisibilityView(this.cardFirst, downloadVisibility, null);
            ViewExtensions.setVisibilityView(this.subtitleText, downloadVisibility, null);
        }

        if ((dirtyFlags & 0x16L) != 0) {
            ViewExtensions.setVisibilityView(this.cardSecond, downloadBackgroundImageVisibility, null);
        }

    }

    /**
     * Bit 0x4 is in masks 0x15, 0x16 and 0x17, so a new view model re-reads and re-registers both
     * LiveData slots and refreshes every visibility. A null view model leaves both values null and
     * yields false for each visibility.
     */
    public void setViewModel(BackgroundPreviewViewModel mViewModel) {
        this.viewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x10, which every mask includes. The next pass therefore re-reads both values,
     * updates every view and attaches the click wrappers.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Handles changes on slot 0, the download result. Only a field id of 0 from onFieldChange sets
     * bit 0x1 and returns true; other ids return false.
     */
    private boolean onLoadingChanged(ILiveData<Boolean> mLiveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles changes on slot 1, the state. Only a field id of 0 sets bit 0x2 and returns true;
     * other ids return false.
     */
    private boolean onStateChanged(ILiveData<BackgroundPreviewViewModel.DownloadState> mStateLiveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
