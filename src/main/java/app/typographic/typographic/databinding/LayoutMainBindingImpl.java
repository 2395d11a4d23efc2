/*
 * Connects the main layout to a MainActivity and a MainViewModel. Setters and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits; on a
 * full refresh it attaches five click listeners, and it shows or hides bannerBottomLayout from
 * viewModel.getPremiumFlag(). Each listener carries a number that clicker switches on to call one
 * MainActivity method, and clicker reads activity at click time.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.main.MainActivity;
import app.typographic.typographic.ui.main.MainViewModel;

public class LayoutMainBindingImpl extends LayoutMainBinding implements OnClickListener.MyClick {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids listed here are located by view id and placed at the given slots of the bindings
   * array. The remaining slots are located by tag.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imLogo, 7);
    sViewsWithIds.put(R.id.banner_bottom_layout, 8);
    sViewsWithIds.put(R.id.guidelineCenter, 9);
  }
  // views
  private final ImageView actionImage;
  // listeners
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback5;

  public LayoutMainBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are ten slots, indexes 0 to 9, which covers the highest slot, 9, in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public LayoutMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves a single observed-field slot, which holds the premium-flag LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[3]
        , (CardView) bindings[5]
        , (CardView) bindings[4]
        , (Guideline) bindings[9]
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[6]
        );
    this.contentLayout.setTag(null);
    this.cardOne.setTag(null);
    this.cardTwo.setTag(null);
    this.cardThree.setTag(null);
    this.logoImage.setTag(null);
    this.bannerBottomLayout.setTag(null);
    this.actionImage = (ImageView) bindings[2];
    this.actionImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 4);
    // Each listener gets its own number, and executeBindings pairs them with views. For example,
    // cardOne gets mCallback3, whose 3 leads clicker to openCreateScreen.
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback5 = new OnClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. It alone makes executeBindings attach the click listeners,
        // and it also passes the 0xb test for the banner.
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
  public void setActivity(MainActivity activity) {
    this.activity = activity;
    synchronized(this) {
      // 0x4 falls outside every mask in executeBindings, so a new activity causes no view work;
      // clicker reads the field when a click happens.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, and updateLiveDataRegistration(0, ...) fills it with the
    // premium-flag LiveData.
    switch (localFieldId) {
      case 0 :
        return onDataChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(MutableLiveData<Boolean> ViewModelPremiumFlag, int fieldId) {
    switch (fieldId) {
      // A LiveData change arrives with field id 0. Setting 0x1 and returning true makes the base
      // class schedule another executeBindings.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel viewModel = this.viewModel;
    // Starts at 0, which is View.VISIBLE, and becomes GONE only when the unboxed flag is false.
    int viewModelPremiumFlagViewBooleanVISIBLEViewGONE = 0;

    // 0xb is 0x1 | 0x2 | 0x8, meaning the LiveData value changed, the view model was replaced, or
    // a full refresh was requested.
    if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.getPremiumFlag()
                MutableLiveData<Boolean> viewModelPremiumFlag = null;
                if (viewModel != null) {
                    viewModelPremiumFlag = viewModel.getPremiumFlag();
                }
        // This is called even with null, so slot 0 is re-pointed whenever the view model changes
        // or is cleared.
        updateLiveDataRegistration(0, viewModelPremiumFlag);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.premiumFlag)
                boolean viewModelPremiumFlagUnboxViewModelPremiumFlag = ViewDataBinding.safeUnbox(viewModelPremiumFlag != null ? viewModelPremiumFlag.getValue() : null);
        if((dirtyFlags & 0xbL) != 0) {
            if(viewModelPremiumFlagUnboxViewModelPremiumFlag) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.premiumFlag) ? (VISIBLE) : (GONE)
                if (!viewModelPremiumFlagUnboxViewModelPremiumFlag) {
                    // Example: a null view model, null LiveData or null value all unbox to false
                    // and hide the banner; only true keeps it VISIBLE.
                    viewModelPremiumFlagViewBooleanVISIBLEViewGONE = View.GONE;
                }
    }
    // The listeners are final fields, so they are attached only on a full refresh and not on every
    // value change.
    if ((dirtyFlags & 0x8L) != 0) {
        this.cardOne.setOnClickListener(mCallback3);
        this.cardTwo.setOnClickListener(mCallback5);
        this.cardThree.setOnClickListener(mCallback4);
        this.logoImage.setOnClickListener(mCallback1);
        this.actionImage.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.bannerBottomLayout.setVisibility(viewModelPremiumFlagViewBooleanVISIBLEViewGONE);
    }
  }
  @Override
  public final void clicker(int viewId, View view) {
    // localize variables for thread safety
    MainActivity activity = this.activity;
    // activity != null
    boolean activityJavaLangObjectNull = false;

    // While activity is null every case does nothing, so clicks before setActivity are dropped.
    // Routing: 1 is logoImage to openDrawer2, 2 is actionImage to openSettings, 3 is cardOne to
    // openCreateScreen, 4 is cardThree to openFolder, and 5 is cardTwo to openGalleryFlow.
    switch(viewId) {
      case 4:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.openFolder();
        }
        break;
      case 1:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.openDrawer2();
        }
        break;
      case 2:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.openSettings();
        }
        break;
      case 5:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.openGalleryFlow();
        }
        break;
      case 3:
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
                  // callback
                  activity.openCreateScreen();
        }
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.premiumFlag
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): activity
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.premiumFlag is false
      flag 5 (0x20L): viewModel.premiumFlag is true
    flag mapping end*/
}
