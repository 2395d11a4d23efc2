/*
 * Binds the layer-category detail layout. cardView is shown only when the category in the view
 * model's LiveData can be unlocked by ads or by premium, and card taps go to the fragment's
 * showUnlockDialog. executeBindings reads the category, then sets extra branch bits above 0x8 in
 * its local copy of the flags to choose which tests to run. 0x80 or 0x40 marks a present or absent
 * category, and 0x20 or 0x10 marks whether ADS is in the unlock list. LiveData changes come back
 * through onFieldChange at slot 0 as bit 0x1, and the fragment is read only when a click happens.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

public class FragmentBackgroundLayerDetailCategoryBindingImpl extends FragmentBackgroundLayerDetailCategoryBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // One view is found by id at slot 2. Slots 0 and 1 are the root and cardView, so
        // mapBindings gets a size of 3.
        sViewsWithIds.put(R.id.m0, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public FragmentBackgroundLayerDetailCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundLayerDetailCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This is one observable slot, filled with the category LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Reacts only to fieldId 0, a change of the whole value, by setting bit 0x1 and returning true
     * so that a rebind is scheduled.
     */
    private boolean onDataChanged(com.base.livedata.ILiveData<app.typographic.typographic.entities.ui.LayerUI.Category> DataChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((com.base.livedata.ILiveData<app.typographic.typographic.entities.ui.LayerUI.Category>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both containment results start as false, so any branch that is skipped counts as "not
        // unlocked by that type".
        boolean layerJavaUtilListUnLockTypeContainsUnLockTypePREMIUM = false;
        boolean dataGetContainsNull = false;
        boolean layerJavaUtilListUnLockTypeContainsUnLockTypeADS = false;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // mid-pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryViewModel viewModel = mViewModel;
        // viewModel.data
        com.base.livedata.ILiveData<app.typographic.typographic.entities.ui.LayerUI.Category> viewModelData = null;
        // data.getValue()
        app.typographic.typographic.entities.ui.LayerUI.Category dataGet = null;
        // data.getValue().unlockType
        java.util.List<app.typographic.typographic.entities.type.UnLockType> layerUnlockType = null;
        // data.getValue() != null
        boolean dataGetJavaLangObjectNull = false;

        // 0xb combines a full invalidate (0x8), a new view model (0x2) and a category change
        // (0x1). A fragment-only change (0x4) skips all of the data work.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getCategoryData();
                }
                // A null viewModelData is registered too, which drops the observer of any earlier
                // LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    dataGet = viewModelData.getValue();
                }


                // read data.getValue() != null
                dataGetJavaLangObjectNull = (dataGet) != (null);
            // The branch bits live only in the local dirtyFlags. mDirtyFlags was already cleared,
            // so they never carry over to the next pass.
            if((dirtyFlags & 0xbL) != 0) {
                if(dataGetJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // When a category is present, this block reads the LiveData again and registers it again
        // at slot 0 before it looks at the unlock list.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getCategoryData();
                }
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    dataGet = viewModelData.getValue();
                }
                if (dataGet != null) {
                    // read data.getValue().unlockType
                    layerUnlockType = dataGet.getUnlockType();
                }
                // A null unlock list leaves the ADS result false, which routes to the PREMIUM
                // check below, where the null list again leaves the result false.
                if (layerUnlockType != null) {
                    // read data.getValue().unlockType.contains(UnLockType.ADS)
                    layerJavaUtilListUnLockTypeContainsUnLockTypeADS = layerUnlockType.contains(app.typographic.typographic.entities.type.UnLockType.ADS);
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(layerJavaUtilListUnLockTypeContainsUnLockTypeADS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // PREMIUM is tested only when ADS was absent, because ADS alone already makes the result
        // true.
        if ((dirtyFlags & 0x10L) != 0) {

                if (layerUnlockType != null) {
                    // read data.getValue().unlockType.contains(UnLockType.PREMIUM)
                    layerJavaUtilListUnLockTypeContainsUnLockTypePREMIUM = layerUnlockType.contains(app.typographic.typographic.entities.type.UnLockType.PREMIUM);
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Example: unlockType [PREMIUM] gives ADS false, sets 0x10, then finds PREMIUM true,
            // so the card's flag is true. unlockType [ADS] sets 0x20 and skips the PREMIUM test. A
            // null category sets 0x40 and the flag stays false.
            if(dataGetJavaLangObjectNull) {

                    // shown when the category is unlocked by ads or by premium
                    dataGetContainsNull = layerJavaUtilListUnLockTypeContainsUnLockTypeADS || layerJavaUtilListUnLockTypeContainsUnLockTypePREMIUM;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is installed only on the invalidate-all pass and stays in place across
            // later rebinds.
            this.cardView.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // This runs for any of the 0xb changes, so the card visibility follows each new
            // category value.
            com.base.extensions.ViewExtensions.setVisibilityView(this.cardView, dataGetContainsNull, null);
        }
    }
    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A null fragment makes the tap a no-op.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.showUnlockDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): !unlockType.contains(UnLockType.ADS)
        flag 5 (0x20L): unlockType.contains(UnLockType.ADS)
        flag 6 (0x40L): dataGet == null
        flag 7 (0x80L): dataGet != null
    flag mapping end*/
}
