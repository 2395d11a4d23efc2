/*
 * Wires seven item views in a scrolling text-format panel to a fragment: four toggle bold, italic,
 * underscore and strike styles, and three set left, center or right alignment. The constructor
 * maps eight views and builds one click listener for each source id from 1 to 7. It then calls
 * invalidateAll, so the first executeBindings attaches every listener. Each listener is created
 * with this binding and an id, and clicker switches on those same ids to call toggleStyle or
 * setAlignment on the current mFragment. Nothing happens while no fragment is set. setFragment
 * only stores the fragment, and clicks read it at click time, so the listeners never need
 * re-attaching when it changes.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public class FragmetTextFormatBindingImpl extends FragmetTextFormatBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final app.typographic.typographic.view.ItemView mboundView5;
    private final app.typographic.typographic.view.ItemView mboundView6;
    private final app.typographic.typographic.view.ItemView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;

    public FragmetTextFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Both layout tables are null, so mapBindings returns only the 8 tagged views, indexed 0
        // to 7 as they are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmetTextFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local observable field count is 0. Bindings 1, 2, 4 and 3 are handed to the base
        // class in that order as its four item views.
        super(bindingComponent, root, 0
            , (app.typographic.typographic.view.ItemView) bindings[1]
            , (app.typographic.typographic.view.ItemView) bindings[2]
            , (app.typographic.typographic.view.ItemView) bindings[4]
            , (app.typographic.typographic.view.ItemView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, before the
        // root itself is tagged with this binding.
        this.itemOne.setTag(null);
        this.itemTwo.setTag(null);
        this.itemThree.setTag(null);
        this.itemFour.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (app.typographic.typographic.view.ItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (app.typographic.typographic.view.ItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (app.typographic.typographic.view.ItemView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 7);
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        mCallback5 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 5);
        mCallback6 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 6);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 4);
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Sets the full-rebind bit, so hasPendingBindings stays true until the first
        // executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps any bits a setter sets while binding
        // runs for the next pass, instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit 0x4 attaches listeners. The fragment bit 0x2 set by setFragment
        // matches nothing here, which is enough because clicker reads mFragment when a click
        // happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemOne.setOnClickListener(mCallback1);
            this.itemTwo.setOnClickListener(mCallback2);
            // itemThree is given id 4 (strike) and itemFour id 3 (underscore), so the style order
            // here differs from the field order.
            this.itemThree.setOnClickListener(mCallback4);
            this.itemFour.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with the single full-rebind bit,
            // which already covers every binding in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0 in the constructor), so a field
        // change never asks for a rebind.
        return false;
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {

        // Ids 1 to 4 toggle a style and pass the clicked view along. Ids 5 to 7 set an alignment
        // and do not pass the view. Any other id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleStyle(callbackArg_0, app.typographic.typographic.state.entities.StateTextStyle.BoldStyle);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleStyle(callbackArg_0, app.typographic.typographic.state.entities.StateTextStyle.ItalicStyle);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleStyle(callbackArg_0, app.typographic.typographic.state.entities.StateTextStyle.UnderScoreStyle);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleStyle(callbackArg_0, app.typographic.typographic.state.entities.StateTextStyle.StrikeStyle);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.setAlignment(app.typographic.typographic.state.entities.StateTextAlignment.ALIGN_LEFT);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.setAlignment(app.typographic.typographic.state.entities.StateTextAlignment.ALIGN_CENTER);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.setAlignment(app.typographic.typographic.state.entities.StateTextAlignment.ALIGN_RIGHT);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 18 sets the view model and id 9 the fragment. Any other id returns false, so the
        // caller can tell that this binding has no such variable.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextViewModel ViewModel) {
    }
    public void setFragment(app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment Fragment) {
        // The fragment is stored before the flag is set and the rebind is requested, so any later
        // click or pass sees the new value.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 9 and schedules a rebind. That rebind attaches nothing
        // new, because executeBindings acts only on the full-rebind bit.
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
