/*
 * Binds the palette-selection layout: a scroll view root, a save card, and three views looked up
 * by id. Its one live behaviour is a click on the save card, which goes through a single
 * OnClickListener wrapper back to clicker and then to the fragment's savePalette. setFragment
 * stores the fragment and sets 0x2, but executeBindings acts only on the 0x4 full-refresh bit. The
 * listener is therefore attached once, and a later fragment change is picked up at click time
 * rather than by rebinding.
 */
package app.typographic.typographic.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

@SuppressLint("RestrictedApi")
public class FragmentTextColorPaletteSelectionBindingImpl extends FragmentTextColorPaletteSelectionBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array mapBindings fills; slots 0 and 1 are absent here, so
        // the scroll view and save card are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.llRootView, 2);
        sViewsWithIds.put(R.id.customPaletteView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private long mDirtyFlags = -1;

    public FragmentTextColorPaletteSelectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 scroll view, 1 save card, 2 root layout, 3 custom palette view, 4 recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTextColorPaletteSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (app.typographic.typographic.view.CreateCustomColorPaletteView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.saveLayout = (androidx.cardview.widget.CardView) bindings[1];
        this.saveLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.editor.text.colorPalette.select.SelectColorPaletteViewModel) variable);
        } else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.editor.text.colorPalette.select.SelectColorPaletteFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.editor.text.colorPalette.select.SelectColorPaletteViewModel ViewModel) {
    }

    public void setFragment(@Nullable app.typographic.typographic.ui.creator.editor.text.colorPalette.select.SelectColorPaletteFragment Fragment) {
        this.mFragment = Fragment;
        // The lock guards mDirtyFlags against executeBindings reading and clearing it on another
        // thread at the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding under id 9, then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means a flag set during this pass survives for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x4, set by invalidateAll) attaches the listener; a fragment
        // change alone (0x2) does nothing here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveLayout.setOnClickListener(mCallback);
        }
    }
    @Nullable
    private final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    private final androidx.cardview.widget.CardView saveLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public final void clicker(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        app.typographic.typographic.ui.creator.editor.text.colorPalette.select.SelectColorPaletteFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, a tap on the save card is ignored.
        if (fragmentJavaLangObjectNull) {


            fragment.savePalette();
        }
    }
}
