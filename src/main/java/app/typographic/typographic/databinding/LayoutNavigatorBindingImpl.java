/*
 * Binds the navigation layout to a MainActivity and a MainViewModel. Setters and LiveData changes
 * set bits in mDirtyFlags and request a rebind. executeBindings clears those bits; on a full
 * refresh it loads the header drawable and attaches four click listeners, and it sets navItemTwo's
 * visibility from viewModel.getAdLoadingFlag(). Clicks go through clicker, which switches on the
 * listener's number and calls one MainActivity method when activity is set.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.main.MainActivity;
import app.typographic.typographic.ui.main.MainViewModel;
import app.typographic.typographic.view.ItemNavigation;

import com.base.extensions.ImageExtensions;

public class LayoutNavigatorBindingImpl extends LayoutNavigatorBinding implements OnClickListener.MyClick {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // With no id map, every view in the bindings array is located by tag, so all six slots depend
    // on the layout's tags.
    sViewsWithIds = null;
  }
  // listeners
  private final View.OnClickListener mCallback15;
  private final View.OnClickListener mCallback16;
  private final View.OnClickListener mCallback17;
  private final View.OnClickListener mCallback18;

  public LayoutNavigatorBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are six slots, 0 to 5. The constructor casts slot 0 to the container and slots 1 to 5
    // to the header and the four entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutNavigatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed-field slot is reserved for the ad-loading LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (ItemNavigation) bindings[4]
        , (ItemNavigation) bindings[2]
        , (ItemNavigation) bindings[5]
        , (ItemNavigation) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    this.headerImage.setTag(null);
    this.navItemOne.setTag(null);
    this.navItemTwo.setTag(null);
    this.navItemThree.setTag(null);
    this.navItemFour.setTag(null);
    this.navContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback15 = new OnClickListener(this, 2);
    mCallback17 = new OnClickListener(this, 4);
    mCallback16 = new OnClickListener(this, 3);
    mCallback18 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone drives the header load and the listener setup, and it also passes the 0xb test
        // for navItemTwo.
        mDirtyFlags = 0x8L;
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
    if (18 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else if (9 == variableId) {
      setActivity((MainActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MainViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setActivity(MainActivity activity) {
    this.activity = activity;
    synchronized(this) {
      // 0x4 is outside every mask in executeBindings; clicker reads activity directly, so no
      // rebind work depends on this bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(MutableLiveData<Boolean> ViewModelAdLoadingFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // A LiveData change arrives here with field id 0. Returning true after setting 0x1
                // makes the base class schedule another executeBindings.
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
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
    MainViewModel viewModel = this.viewModel;
    // Defaults to 0, which is View.VISIBLE. Unlike the main layout's banner, the test is inverted
    // here, so true hides the entry.
    int viewModelAdLoadingFlagViewBooleanGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.getAdLoadingFlag()
                MutableLiveData<Boolean> viewModelAdLoadingFlag = null;
                if (viewModel != null) {
                    viewModelAdLoadingFlag = viewModel.getAdLoadingFlag();
                }
        // Registers null when the view model is absent, so slot 0 follows the current view model's
        // LiveData or nothing.
        updateLiveDataRegistration(0, viewModelAdLoadingFlag);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adLoadingFlag)
                boolean viewModelAdLoadingFlagUnboxViewModelAdLoadingFlag = ViewDataBinding.safeUnbox(viewModelAdLoadingFlag != null ? viewModelAdLoadingFlag.getValue() : null);
        if((dirtyFlags & 0xbL) != 0) {
            if(viewModelAdLoadingFlagUnboxViewModelAdLoadingFlag) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adLoadingFlag) ? (GONE) : (VISIBLE)
                if (viewModelAdLoadingFlagUnboxViewModelAdLoadingFlag) {
                    // Example: an adLoadingFlag of true gives GONE, while false, a null value, a
                    // null LiveData or a null view model all unbox to false and leave navItemTwo
                    // VISIBLE.
                    viewModelAdLoadingFlagViewBooleanGONEViewVISIBLE = View.GONE;
                }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The header image and the listeners depend on no variable, so they are set only on a full
        // refresh.
        ImageExtensions.loadImage(this.headerImage, R.drawable.bg_header_menu);
        this.navItemOne.setOnClickListener(mCallback16);
        this.navItemThree.setOnClickListener(mCallback17);
        this.navItemTwo.setOnClickListener(mCallback18);
        this.navItemFour.setOnClickListener(mCallback15);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.navItemTwo.setVisibility(viewModelAdLoadingFlagViewBooleanGONEViewVISIBLE);
    }
  }
  @Override
  public final void clicker(int viewId, View view) {
    // localize variables for thread safety
    MainActivity activity = this.activity;
    // activity != null
    boolean activityJavaLangObjectNull = false;

    // Routing: navItemTwo uses 1 for contactSupport, navItemFour uses 2 for showPremiumOffer,
    // navItemOne uses 3 for shareApp, and navItemThree uses 4 for openPremium. Every case does
    // nothing while activity is null.
    switch(viewId) {
      case 2:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.showPremiumOffer();
        }
        break;
      case 3:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.shareApp();
        }
        break;
      case 4:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.openPremium();
        }
        break;
      case 1:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.contactSupport();
        }
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.adLoadingFlag
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): activity
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.adLoadingFlag is false
      flag 5 (0x20L): viewModel.adLoadingFlag is true
    flag mapping end*/
}
