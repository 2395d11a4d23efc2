/*
 * Binds sixteen ItemView buttons of the text editor layout to actions on the inherited
 * TextEditorFragment. The constructor takes seventeen views from the layout, creates sixteen
 * listeners numbered 1 to 16 that target this binding, and calls invalidateAll. The bit 0x4 that
 * invalidateAll sets makes the first executeBindings attach each listener to its view. clicker
 * switches on those same numbers and calls the matching method of whatever fragment is stored at
 * that moment, so setFragment or setVariable may run before or after binding. mDirtyFlags is the
 * shared state, and it is read and written only under this object's lock.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.view.ItemView;

/**
 * Serves as the MyClick target handed to each of its sixteen listeners, and clicker is the one
 * method that maps their numbers to fragment calls.
 */
public class FragmentCreatorTextEditorBindingImpl extends FragmentCreatorTextEditorBinding implements OnClickListener.MyClick {

    /**
     * Both are null because the layout has no included layouts and no views looked up only by id,
     * so mapBindings fills the array from bound views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These bound views get a click listener but have no public field in the base class; their
     * numeric suffixes do not match their array slots, e.g. mboundView10 comes from slot 12.
     */
    @NonNull
    private final ItemView mboundView1;
    @NonNull
    private final ItemView mboundView10;
    @NonNull
    private final ItemView mboundView11;
    @NonNull
    private final ItemView mboundView12;
    @NonNull
    private final ItemView mboundView13;
    @NonNull
    private final ItemView mboundView14;
    @NonNull
    private final ItemView mboundView15;
    @NonNull
    private final ItemView mboundView16;
    /**
     * There is one listener per clickable view; the suffix is the number passed to its constructor
     * and matched in clicker, not a view index.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback2;
    /**
     * Bit set of pending work. It starts at -1 (all bits set), so hasPendingBindings is true
     * before the constructor's invalidateAll narrows it to 0x4. Bit 0x2 marks a fragment change
     * and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an array of 17 slots, with slot 0 being the
     * NestedScrollView root; the private constructor then distributes them.
     */
    public FragmentCreatorTextEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCreatorTextEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight item slots (2, 3, 4, 5, 6, 8, 10, 11) and root slot 0 go to the base class's
        // public fields in its parameter order, e.g. slot 6 is borderItem and slot 2 is textItem.
        // The 0 says no observable fields are tracked, which is why onFieldChange never has work.
        super(bindingComponent, root, 0
                , (app.typographic.typographic.view.ItemView) bindings[6]
                , (app.typographic.typographic.view.ItemView) bindings[2]
                , (app.typographic.typographic.view.ItemView) bindings[10]
                , (app.typographic.typographic.view.ItemView) bindings[11]
                , (app.typographic.typographic.view.ItemView) bindings[4]
                , (app.typographic.typographic.view.ItemView) bindings[8]
                , (app.typographic.typographic.view.ItemView) bindings[5]
                , (app.typographic.typographic.view.ItemView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                );
        // The remaining slots 1, 7, 9 and 12 to 16 are kept privately, and each view's tag is
        // cleared once it has been taken from the array.
        this.mboundView1 = (app.typographic.typographic.view.ItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (app.typographic.typographic.view.ItemView) bindings[12];
        this.mboundView10.setTag(null);
        this.mboundView11 = (app.typographic.typographic.view.ItemView) bindings[13];
        this.mboundView11.setTag(null);
        this.mboundView12 = (app.typographic.typographic.view.ItemView) bindings[14];
        this.mboundView12.setTag(null);
        this.mboundView13 = (app.typographic.typographic.view.ItemView) bindings[15];
        this.mboundView13.setTag(null);
        this.mboundView14 = (app.typographic.typographic.view.ItemView) bindings[16];
        this.mboundView14.setTag(null);
        this.mboundView15 = (app.typographic.typographic.view.ItemView) bindings[7];
        this.mboundView15.setTag(null);
        this.mboundView16 = (app.typographic.typographic.view.ItemView) bindings[9];
        this.mboundView16.setTag(null);
        this.borderItem.setTag(null);
        this.textItem.setTag(null);
        this.colorPaletteItem.setTag(null);
        this.curveTextItem.setTag(null);
        this.neonColorItem.setTag(null);
        this.opacityItem.setTag(null);
        this.resizeTextItem.setTag(null);
        this.shadowColorItem.setTag(null);
        this.scrollView.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be found from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback10 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 10);
        mCallback8 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 8);
        mCallback16 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 16);
        mCallback6 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 6);
        mCallback14 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 14);
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 4);
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback13 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 13);
        mCallback11 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 11);
        mCallback9 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 9);
        mCallback7 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 7);
        mCallback5 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 5);
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        mCallback15 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 15);
        mCallback12 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 12);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        // This must come after the listeners exist, because it sets bit 0x4 and requests a rebind
        // whose executeBindings reads the mCallback fields.
        invalidateAll();
    }

    /**
     * Maps a listener number to a fragment action. For example, borderItem carries mCallback6, so
     * number 6 calls openBorderPanel, and mboundView13 carries mCallback15, so 15 calls
     * postChanges. If no fragment is stored the tap does nothing, and numbers outside 1 to 16 fall
     * through the switch with no effect.
     */
    @Override
    public final void clicker(int id, View view) {
        boolean argFragment = false;
        switch (id) {
            case 10: {
                // The field is copied to a local once so the null check and the call use the same
                // reference.
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTemplateColorPalette();
                }
                break;
            }
            case 8: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openOpacity();
                }
                break;
            }
            case 16: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTexture();
                }
                break;
            }
            case 6: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openBorderPanel();
                }
                break;
            }
            case 14: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openColorWord();
                }
                break;
            }
            case 4: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openNeonColor();
                }
                break;
            }
            case 1: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTextStyle();
                }
                break;
            }
            case 13: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openPosition();
                }
                break;
            }
            case 11: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openCurveText();
                }
                break;
            }
            case 9: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTextColorGradient();
                }
                break;
            }
            case 7: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openFormatText();
                }
                break;
            }
            case 5: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openResizeText();
                }
                break;
            }
            case 3: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openShadowColor();
                }
                break;
            }
            // Unlike the other cases, this one calls postChanges rather than an open method.
            case 15: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.postChanges();
                }
                break;
            }
            case 12: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTextBackground();
                }
                break;
            }
            case 2: {
                app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTextPanel();
                }
                break;
            }
        }
    }

    /**
     * Stores the fragment that clicker will call, marks bit 0x2, announces variable id 9 to
     * property-change listeners, and schedules a rebind. The rebind attaches nothing new because
     * executeBindings acts only on bit 0x4. The listeners already installed reach the new fragment
     * because clicker reads mFragment at click time. Passing null makes every later tap a no-op.
     */
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment Fragment) {
        this.mFragment = Fragment;
        // The flag update is locked because executeBindings snapshots and clears mDirtyFlags under
        // the same lock; the mFragment assignment above happens outside it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, then works outside the lock. A setter
        // running meanwhile therefore sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate sets 0x4, so listeners are attached on the first pass and after
        // any later invalidateAll. A pass triggered only by setFragment (0x2) leaves them as they
        // are.
        if ((dirtyFlags & 0x4L) != 0) {
            // Listener-to-view pairs: e.g. opacityItem gets mCallback8 (openOpacity) and
            // colorPaletteItem gets mCallback10 (openTemplateColorPalette).
            this.borderItem.setOnClickListener(mCallback6);
            this.textItem.setOnClickListener(mCallback2);
            this.colorPaletteItem.setOnClickListener(mCallback10);
            this.curveTextItem.setOnClickListener(mCallback11);
            this.neonColorItem.setOnClickListener(mCallback4);
            this.opacityItem.setOnClickListener(mCallback8);
            this.resizeTextItem.setOnClickListener(mCallback5);
            this.shadowColorItem.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback12);
            this.mboundView11.setOnClickListener(mCallback13);
            this.mboundView12.setOnClickListener(mCallback14);
            this.mboundView13.setOnClickListener(mCallback15);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView15.setOnClickListener(mCallback7);
            this.mboundView16.setOnClickListener(mCallback9);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // binding variable ids: 18 = view model, 9 = fragment
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
