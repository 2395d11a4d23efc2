/*
 * Wires three item views inside a scrolling layout to a hand-draw editor fragment: the first opens
 * the sticker editor, the second the opacity editor and the third posts a draw event. The
 * constructor builds one click listener per view, each carrying this binding and a numeric id.
 * executeBindings attaches them when the full-rebind bit is set. setFragment only stores the
 * fragment, and clicker reads it at click time and switches on the id. A fragment set after
 * binding therefore takes effect without re-attaching listeners.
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
import app.typographic.typographic.ui.creator.p240u1.p242b0.HandDrawEditorFragment;
import app.typographic.typographic.ui.creator.p240u1.p242b0.HandDrawEditorViewModel;
import app.typographic.typographic.view.ItemView;

public class FragmentHandDrawEditorBindingImpl extends FragmentHandDrawEditorBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ItemView mboundView1;
    @NonNull
    private final ItemView mboundView2;
    @NonNull
    private final ItemView mboundView3;
    /**
     * Field names and ids differ: mCallback3 has id 1 and goes on the first item, mCallback1 has
     * id 2 on the second, and mCallback2 has id 3 on the third.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public FragmentHandDrawEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root scroll view at 0 and the three item views at 1 to 3; no views are
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHandDrawEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing here is observed, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[0]
            );
        this.scrollView.setTag(null);
        this.mboundView1 = (ItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ItemView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((HandDrawEditorViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((HandDrawEditorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HandDrawEditorViewModel ViewModel) {
        // the layout binds nothing from the view model
    }
    /**
     * Bit 0x2 is set, but executeBindings acts only on 0x4, so this rebind attaches nothing; the
     * new fragment is used through mFragment on the next click.
     */
    public void setFragment(@Nullable HandDrawEditorFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the full-rebind bit, so they are set once after
        // invalidateAll and are never replaced when the fragment changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    /**
     * While no fragment is set, every click is ignored, and an id other than 1, 2 or 3 also does
     * nothing.
     */
    @Override
    public final void clicker(int id, View view) {
        // localize variables for thread safety
        HandDrawEditorFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
                switch(id) {
                    case (1): {
                        fragment.openStickerEditor();
                        break;
                    }
                    case (2): {
                        fragment.openOpacityEditor();
                        break;
                    }
                    case (3): {
                        fragment.postDrawEvent();
                        break;
                    }
                }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
