/*
 * Wires seven option rows of the text-background screen to methods of its fragment. The
 * constructor captures the rows from the bindings array and builds one click listener per row,
 * each holding this binding and a number from 1 to 7. The first executeBindings, triggered by
 * invalidateAll's bit 0x2, attaches those listeners. A click then reaches clicker, which switches
 * on that number and calls the matching method on whichever fragment is stored at that moment.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.TextBackgroundFragment;

public class FragmentTextBackgroundBindingImpl extends FragmentTextBackgroundBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views: all eight views are found through the layout's binding tags.
        sViewsWithIds = null;
    }
    /**
     * These two rows, gradient and opacity, are kept private here because the base class has no
     * fields for them.
     */
    private final app.typographic.typographic.view.ItemView itemColorGradient;
    private final app.typographic.typographic.view.ItemView itemOpacity;
    private final android.view.View.OnClickListener listenerShadowColor;
    private final android.view.View.OnClickListener listenerPadding;
    private final android.view.View.OnClickListener listenerRoundCorner;
    private final android.view.View.OnClickListener listenerOpacity;
    private final android.view.View.OnClickListener listenerBorder;
    private final android.view.View.OnClickListener listenerColorPicker;
    private final android.view.View.OnClickListener listenerColorGradient;

    public FragmentTextBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTextBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never receives a slot. A row's index in bindings
        // equals its listener number below; for example, bindings[5] is padding and gets listener
        // 5.
        super(bindingComponent, root, 0
            , (app.typographic.typographic.view.ItemView) bindings[4]
            , (app.typographic.typographic.view.ItemView) bindings[5]
            , (app.typographic.typographic.view.ItemView) bindings[6]
            , (app.typographic.typographic.view.ItemView) bindings[7]
            , (app.typographic.typographic.view.ItemView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.itemBorder.setTag(null);
        this.itemPadding.setTag(null);
        this.itemRoundCorner.setTag(null);
        this.itemShadowColor.setTag(null);
        this.itemColorPicker.setTag(null);
        this.scrollView.setTag(null);
        this.itemColorGradient = (app.typographic.typographic.view.ItemView) bindings[2];
        this.itemColorGradient.setTag(null);
        this.itemOpacity = (app.typographic.typographic.view.ItemView) bindings[3];
        this.itemOpacity.setTag(null);
        setRootTag(root);
        // Each listener carries this binding and a number, and clicker switches on those same
        // numbers, so a listener's number and its case in clicker must stay in step.
        listenerShadowColor = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 7);
        listenerPadding = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 5);
        listenerRoundCorner = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 6);
        listenerOpacity = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        listenerBorder = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 4);
        listenerColorPicker = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        listenerColorGradient = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        // Sets bit 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings checks.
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
        // Id 9 is the fragment; any other id returns false.
        if (9 == variableId) {
            setFragment((TextBackgroundFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is never checked by executeBindings, so a new fragment changes no views. It takes
     * effect because clicker reads this field on every click.
     */
    public void setFragment(TextBackgroundFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are final and never replaced, so they only need attaching on a full
        // invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemBorder.setOnClickListener(this.listenerBorder);
            this.itemPadding.setOnClickListener(this.listenerPadding);
            this.itemRoundCorner.setOnClickListener(this.listenerRoundCorner);
            this.itemShadowColor.setOnClickListener(this.listenerShadowColor);
            this.itemColorPicker.setOnClickListener(this.listenerColorPicker);
            this.itemColorGradient.setOnClickListener(this.listenerColorGradient);
            this.itemOpacity.setOnClickListener(this.listenerOpacity);
        }
    }

    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        TextBackgroundFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        switch(sourceId) {
            case 7: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openShadowColor();
                }
                break;
            }
            case 5: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openPadding();
                }
                break;
            }
            case 6: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openRoundCorner();
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openOpacity();
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openBorder();
                }
                break;
            }
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openColorPicker();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openColorGradient();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
