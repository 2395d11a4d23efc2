/*
 * Turns the background tool layout into thirteen tappable tool views, each routed to one action on
 * whichever BackgroundFragment2 is attached. The constructor maps fourteen views out of root,
 * makes one numbered OnClickListener per tool and requests a first pass. executeBindings then
 * attaches the listeners, but only when the full-rebind bit is set. A tap goes through
 * OnClickListener to clicker, which switches on the listener's number and reads mFragment at that
 * moment, so a later setFragment changes the target without reattaching anything. After
 * construction every read and write of mDirtyFlags happens inside synchronized(this).
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.background.BackgroundFragment2;
import app.typographic.typographic.ui.creator.background.BackgroundViewModel;
import app.typographic.typographic.view.ItemView;

/**
 * Binds the background tool list. Thirteen ItemViews each forward their click through a numbered
 * OnClickListener to clicker, which calls the matching BackgroundFragment2 method.
 */
public class FragmentCreatorBackgroundBindingImpl extends FragmentCreatorBackgroundBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only view table, mapBindings locates every one of the
        // fourteen views through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ItemView mboundView1;
    /**
     * These tool views are private because the base class does not expose them; the number in each
     * name is the view's index in the bindings array.
     */
    private final ItemView mboundView10;
    private final ItemView mboundView2;
    private final ItemView mboundView3;
    private final ItemView mboundView5;
    private final ItemView mboundView6;
    private final ItemView mboundView9;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * The number passed to each OnClickListener is the id clicker switches on, and it matches the
     * bindings index of the view it is attached to, for example mCallback12 on itemFirst, which is
     * bindings[12].
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    // state
    private long mDirtyFlags = -1L;

    public FragmentCreatorBackgroundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the size of the bindings array: slot 0 for the NestedScrollView root and
        // slots 1 to 13 for the tool views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCreatorBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing here watches LiveData or observables; the six
        // named items come out of the array out of order, so itemFirst is bindings[12] and
        // itemFifth is bindings[4].
        super(bindingComponent, root, 0
                , (ItemView) bindings[12]
                , (ItemView) bindings[7]
                , (ItemView) bindings[11]
                , (ItemView) bindings[8]
                , (ItemView) bindings[4]
                , (ItemView) bindings[13]
                , (NestedScrollView) bindings[0]
        );
        // Clears the tags mapBindings used to find each view; setRootTag below then records this
        // binding on root so it can be looked up from that view.
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        this.itemThird.setTag(null);
        this.itemFourth.setTag(null);
        this.itemFifth.setTag(null);
        this.itemSixth.setTag(null);
        this.scrollView.setTag(null);
        this.mboundView1 = (ItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (ItemView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 13);
        mCallback3 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 11);
        mCallback1 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Sets the full-rebind bit and schedules a pass, so listeners are attached on the first
        // executeBindings rather than inside the constructor.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1 and invalidateAll sets it to 4, so this stays true until the
            // first executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 4 alone is enough because executeBindings does
            // all of its work under that bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 goes to setViewModel and 9 to setFragment; any other id returns false so the
        // caller knows nothing was set, and a value of the wrong class for 18 or 9 throws
        // ClassCastException at the cast.
        if (18 == variableId) {
            setViewModel((BackgroundViewModel) variable);
        } else if (9 == variableId) {
            setFragment((BackgroundFragment2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int id, Object localFieldObject, int fieldId) {
        // No fields are observed (the constructor passes a count of zero), so no observable change
        // can mark this binding dirty.
        return false;
    }

    public void setViewModel(@Nullable BackgroundViewModel viewModel) {
    }

    public void setFragment(@Nullable BackgroundFragment2 fragment) {
        // clicker reads this field on each tap, so the new fragment is used from the next tap on
        // even though no views are rebound.
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 2 marks the fragment as changed, but executeBindings acts only on bit 4, so the
            // pass requested below leaves the views as they are.
            mDirtyFlags |= 2L;
        }
        // Notifies property-change callbacks added to this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by a setter after the snapshot is
        // kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 4) != 0) {
            // Traced: tapping itemFirst runs mCallback12, clicker receives 12 and calls
            // openBackgroundFrame; tapping itemFifth runs mCallback4 and ends in flipHorizontal.
            this.itemFirst.setOnClickListener(mCallback12);
            this.itemSecond.setOnClickListener(mCallback7);
            this.itemThird.setOnClickListener(mCallback11);
            this.itemFourth.setOnClickListener(mCallback8);
            this.itemFifth.setOnClickListener(mCallback4);
            this.itemSixth.setOnClickListener(mCallback13);
            // The seven private views follow the same pattern; mboundView1 sends 1, which calls
            // openReplace.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void clicker(int sourceId, View view) {
        // sourceId is the number the OnClickListener was built with; ids outside 1 to 13 match no
        // case and the tap does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // mFragment is null before setFragment runs or after setFragment(null); then the
                // tap is dropped without error.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openReplace();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Reached from mboundView10 through mCallback10.
                    fragment.openPerspective();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Reached from mboundView9 through mCallback9.
                    fragment.openLayer();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 3 comes from mboundView3.
                    fragment.rotateBackground();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 12 comes from itemFirst, the view at bindings[12].
                    fragment.openBackgroundFrame();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openImagePicker();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 8 comes from itemFourth (bindings[8]).
                    fragment.openAdjust();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openFilters();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 13 comes from itemSixth, the last slot in the bindings array.
                    fragment.openFitBackground();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openBlur();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 11 comes from itemThird (bindings[11]).
                    fragment.openBlackWhite();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 5 comes from mboundView5; the horizontal flip, id 4, sits on itemFifth
                    // instead.
                    fragment.flipVertical();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BackgroundFragment2 fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 4 comes from itemFifth (bindings[4]).
                    fragment.flipHorizontal();
                }
                break;
            }
        }
    }
}
