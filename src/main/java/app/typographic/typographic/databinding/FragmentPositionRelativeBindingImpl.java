/*
 * Connects the six relative-position buttons to a PositionRelativeFragment. Each button gets a
 * fixed listener whose source id, passed to clicker, selects the alignTo direction. No data is
 * observed. The only dirty bits are 0x1 for a new fragment and 0x2 for a full refresh, and
 * executeBindings acts only on the full refresh, where it attaches the six listeners. The fragment
 * is read when a click arrives, so setting it later needs no view update.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.PositionConst;
import app.typographic.typographic.ui.creator.p240u1.p243c0.p245g.PositionRelativeFragment;

public class FragmentPositionRelativeBindingImpl extends FragmentPositionRelativeBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone; every slot of the bindings array comes from the
        // layout's bound views.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    // listeners
    private final View.OnClickListener mFragmentOnTopButtonAndroidViewViewOnClickListener1;
    private final View.OnClickListener mFragmentOnCenterVerticalAndroidViewViewOnClickListener2;
    private final View.OnClickListener mFragmentOnBottomButtonAndroidViewViewOnClickListener3;
    private final View.OnClickListener mFragmentOnLeftButtonAndroidViewViewOnClickListener4;
    private final View.OnClickListener mFragmentOnCenterHorizontalAndroidViewViewOnClickListener5;
    private final View.OnClickListener mFragmentOnRightButtonAndroidViewViewOnClickListener6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPositionRelativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root container at 0 and the six buttons at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPositionRelativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.topButton.setTag(null);
        this.centerVerticalButton.setTag(null);
        this.bottomButton.setTag(null);
        this.leftButton.setTag(null);
        this.centerHorizontalButton.setTag(null);
        this.rightButton.setTag(null);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintContainer.setTag(null);
        setRootTag(root);
        // listeners
        mFragmentOnTopButtonAndroidViewViewOnClickListener1 = new OnClickListener(this, 1);
        mFragmentOnRightButtonAndroidViewViewOnClickListener6 = new OnClickListener(this, 6);
        mFragmentOnLeftButtonAndroidViewViewOnClickListener4 = new OnClickListener(this, 4);
        mFragmentOnCenterHorizontalAndroidViewViewOnClickListener5 = new OnClickListener(this, 5);
        mFragmentOnCenterVerticalAndroidViewViewOnClickListener2 = new OnClickListener(this, 2);
        mFragmentOnBottomButtonAndroidViewViewOnClickListener3 = new OnClickListener(this, 3);
        // Sets the flags to the full-refresh bit 0x2 and asks for a rebind, so the listeners are
        // attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the id that setFragment notifies, is accepted; any other id returns
        // false.
        if (9 == variableId) {
            setFragment((PositionRelativeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(PositionRelativeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1. The bit only makes hasPendingBindings
            // report true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void clicker(int sourceId, View callbackArg) {
        // Source ids: 1 top, 2 vertical center, 3 bottom, 4 left, 5 horizontal center, 6 right. A
        // click is ignored while no fragment is set.
        switch (sourceId) {
            case 1: {
                PositionRelativeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.alignTo(PositionConst.TOP);
                }
                break;
            }
            case 2: {
                PositionRelativeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.alignTo(PositionConst.CENTER_VERTICAL);
                }
                break;
            }
            case 3: {
                PositionRelativeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.alignTo(PositionConst.BOTTOM);
                }
                break;
            }
            case 4: {
                PositionRelativeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.alignTo(PositionConst.LEFT);
                }
                break;
            }
            case 5: {
                PositionRelativeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.alignTo(PositionConst.CENTER_HORIZONTAL);
                }
                break;
            }
            case 6: {
                PositionRelativeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.alignTo(PositionConst.RIGHT);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setFragment that arrives mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit attaches listeners, and the final listener objects stay valid
        // when the fragment changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bottomButton.setOnClickListener(mFragmentOnBottomButtonAndroidViewViewOnClickListener3);
            this.centerHorizontalButton.setOnClickListener(mFragmentOnCenterHorizontalAndroidViewViewOnClickListener5);
            this.centerVerticalButton.setOnClickListener(mFragmentOnCenterVerticalAndroidViewViewOnClickListener2);
            this.leftButton.setOnClickListener(mFragmentOnLeftButtonAndroidViewViewOnClickListener4);
            this.rightButton.setOnClickListener(mFragmentOnRightButtonAndroidViewViewOnClickListener6);
            this.topButton.setOnClickListener(mFragmentOnTopButtonAndroidViewViewOnClickListener1);
        }
    }
}
