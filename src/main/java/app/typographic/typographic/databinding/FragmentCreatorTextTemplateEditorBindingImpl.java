/*
 * Wires four ItemView buttons of the text template editor layout to TextTemplateEditorFragment
 * actions. The constructor maps five views, builds four numbered listeners targeting this binding,
 * and calls invalidateAll, so the first executeBindings attaches them under bit 0x4. clicker
 * matches the number and calls the fragment stored at that moment, so the fragment may be set
 * before or after binding; with none set, taps do nothing. mDirtyFlags is guarded by this object's
 * lock.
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

public class FragmentCreatorTextTemplateEditorBindingImpl extends FragmentCreatorTextTemplateEditorBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These are bound views without public fields; mboundView2 and mboundView3 sit in slots 3 and
     * 4, not 2 and 3.
     */
    @NonNull
    private final ItemView mboundView1;
    @NonNull
    private final ItemView mboundView2;
    @NonNull
    private final ItemView mboundView3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * All bits stay set until invalidateAll narrows the value to 0x4; bit 0x2 marks a fragment
     * change.
     */
    private long mDirtyFlags = -1L;

    public FragmentCreatorTextTemplateEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 slots: slot 0 is the scroll view root, slot 2 is the public
        // itemView, and slots 1, 3 and 4 are the private views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCreatorTextTemplateEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (app.typographic.typographic.view.ItemView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                );
        this.mboundView1 = (app.typographic.typographic.view.ItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.typographic.typographic.view.ItemView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (app.typographic.typographic.view.ItemView) bindings[4];
        this.mboundView3.setTag(null);
        this.itemView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 4);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // This runs after all four listeners exist, since the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public final void clicker(int id, View view) {
        boolean argFragment = false;
        switch (id) {
            case 4: {
                // The field is read once into a local so the check and the call use one reference.
                app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.notifyDone();
                }
                break;
            }
            case 2: {
                app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTextStyleEditor();
                }
                break;
            }
            case 3: {
                app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openColorGradient();
                }
                break;
            }
            case 1: {
                app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment fragment = this.mFragment;
                argFragment = (fragment != null);
                if (argFragment) {
                    fragment.openTextTemplate();
                }
                break;
            }
        }
    }

    /**
     * Stores the fragment, marks 0x2, reports variable id 9 as changed and schedules a rebind.
     * Since executeBindings acts only on 0x4, no listener is reattached, and the existing ones
     * reach the new fragment through clicker.
     */
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, then binds outside it, so bits set
        // meanwhile survive to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemView.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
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
            // Replaces the flags with 0x4, the only bit executeBindings acts on.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // binding variable ids: 18 = view model, 9 = fragment
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
