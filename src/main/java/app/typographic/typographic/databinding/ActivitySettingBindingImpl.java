/*
 * Binds the settings screen to SettingViewModel and SettingActivity. The constructor maps
 * seventeen slots, makes nine click callbacks numbered 1 to 9 and forces a full pass. Each pass
 * observes viewModel.progressVisible in slot 0; when it is true, the header card and the third
 * setting item are hidden. A full pass also attaches all nine listeners. clicker maps each
 * callback number to one activity action, using the activity set at click time.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.setting.SettingActivity;
import app.typographic.typographic.ui.setting.SettingViewModel;
import app.typographic.typographic.view.ItemSetting;

import com.base.view.textview.ITextView;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.MyClick {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Tagged views take slots 0 to 9, so the id-only views listed here take slots 10 to 16.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 10);
    sViewsWithIds.put(R.id.layoutMainBody, 11);
    sViewsWithIds.put(R.id.lineDividerSettingTitle, 12);
    sViewsWithIds.put(R.id.textSubFirst, 13);
    sViewsWithIds.put(R.id.textSubSecond, 14);
    sViewsWithIds.put(R.id.textSettingTitle, 15);
    sViewsWithIds.put(R.id.widgetContainer, 16);
  }
  // views
  private final FrameLayout mboundView0;
  private final ImageView mboundView1;
  /**
   * cardHeader is slot 2, the same view the base receives as its first CardView. It is kept here
   * for the click and visibility bindings.
   */
  private final CardView cardHeader;
  private final ItemSetting mboundView6;
  private final ItemSetting mboundView7;
  private final ItemSetting mboundView8;
  /**
   * layoutMainHeader is slot 9, also passed to the base. Its click is callback 9, which goes to
   * doNothing.
   */
  private final ConstraintLayout layoutMainHeader;
  // listeners
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback9;

  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the length of the bindings array, covering slots 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: viewModel.progressVisible, registered as local id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (NestedScrollView) bindings[10]
        , (CardView) bindings[2]
        , (ItemSetting) bindings[3]
        , (ItemSetting) bindings[4]
        , (ItemSetting) bindings[5]
        , (CardView) bindings[11]
        , (ConstraintLayout) bindings[9]
        , (View) bindings[12]
        , (ITextView) bindings[13]
        , (ITextView) bindings[14]
        , (ITextView) bindings[15]
        , (CardView) bindings[16]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.cardHeader = (CardView) bindings[2];
    this.cardHeader.setTag(null);
    // The three base items come from slots 3, 4 and 5, so they are tagged views and their tags are
    // cleared too.
    this.itemSettingFirst.setTag(null);
    this.itemSettingSecond.setTag(null);
    this.itemSettingThird.setTag(null);
    this.mboundView6 = (ItemSetting) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ItemSetting) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ItemSetting) bindings[8];
    this.mboundView8.setTag(null);
    this.layoutMainHeader = (ConstraintLayout) bindings[9];
    this.layoutMainHeader.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    mCallback6 = new OnClickListener(this, 6);
    mCallback7 = new OnClickListener(this, 7);
    mCallback8 = new OnClickListener(this, 8);
    mCallback9 = new OnClickListener(this, 9);
    // Forces the first pass with bit 0x8, so listeners and visibility are set before the screen is
    // first drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any pending bits are replaced by 0x8. That bit lies inside 0xb, so visibility is
        // recomputed as well.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This returns true from construction until the first executeBindings, and again after any
        // setter call or value change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 18 is the id for viewModel and 9 for activity. Other ids return false.
    if (18 == variableId) {
      setViewModel((SettingViewModel) variable);
    }
    else if (9 == variableId) {
      setActivity((SettingActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SettingViewModel viewModel) {
    // Bit 0x2 makes the next pass read progressVisible from the new model and move the slot 0
    // observer onto it.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  public void setActivity(SettingActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      // clicker reads the field at click time, so no view update is needed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, and the cast matches the MutableLiveData passed to
        // updateLiveDataRegistration.
        return onChangeViewModelProgressVisible((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisible(MutableLiveData<Boolean> ViewModelProgressVisible, int fieldId) {
    // fieldId 0 is a value change. Returning true makes the base schedule a rebind; any other
    // fieldId is ignored.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under one lock, so changes made during binding are kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingViewModel viewModel = mViewModel;
    // The default of 0 is View.VISIBLE, and only a true value changes it below.
    int viewModelProgressVisibleViewGONEViewVISIBLE = 0;

    // 0xb is progressVisible (0x1), viewModel (0x2) or full invalidate (0x8).
    if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.getProgressVisible()
                MutableLiveData<Boolean> viewModelProgressVisible = null;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.getProgressVisible();
                }
        // Registering null, when no view model is set, stops the previous model's live data from
        // triggering rebinds.
        updateLiveDataRegistration(0, viewModelProgressVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible)
                boolean viewModelProgressVisibleUnbox = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);

                // read viewModel.progressVisible ? (GONE) : (VISIBLE)
                if (viewModelProgressVisibleUnbox) {
                    // progressVisible holds isPremium(): the purchase entries are hidden for
                    // premium users.
                    viewModelProgressVisibleViewGONEViewVISIBLE = View.GONE;
                }
    }
    // The callbacks are final and never change, so they are attached only on a full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.cardHeader.setOnClickListener(mCallback2);
        this.itemSettingFirst.setOnClickListener(mCallback3);
        this.itemSettingSecond.setOnClickListener(mCallback4);
        this.itemSettingThird.setOnClickListener(mCallback5);
        this.mboundView6.setOnClickListener(mCallback6);
        this.mboundView7.setOnClickListener(mCallback7);
        this.mboundView8.setOnClickListener(mCallback8);
        this.layoutMainHeader.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // Both views always get the same value. For example, progressVisible true gives GONE (8)
        // for both, while false or null unboxes to false and gives VISIBLE (0).
        this.cardHeader.setVisibility(viewModelProgressVisibleViewGONEViewVISIBLE);
        this.itemSettingThird.setVisibility(viewModelProgressVisibleViewGONEViewVISIBLE);
    }
  }

  /**
   * Reads activity once, so clicks before setActivity do nothing.
   */
  @Override
  public final void clicker(int viewId, View view) {
    // localize variables for thread safety
    SettingActivity activity = mActivity;
    if (activity == null) {
      return;
    }
    // The numbers match mCallback1 to mCallback9: 1 is the back image, 2 the header card, 3 to 5
    // the three base items, 6 to 8 the local items and 9 the header layout. Any other number does
    // nothing.
    switch(viewId) {
      case 1:
        activity.onBackPressed();
        break;
      case 2:
        activity.purchasePremium();
        break;
      case 3:
        activity.toggleNewColorList();
        break;
      case 4:
        activity.showLanguageDialog();
        break;
      case 5:
        activity.purchaseRemoveAds();
        break;
      case 6:
        activity.showPremiumInfo();
        break;
      case 7:
        activity.shareApp();
        break;
      case 8:
        activity.contactSupport();
        break;
      case 9:
        activity.doNothing();
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.progressVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): activity
      flag 3 (0x8L): null
    flag mapping end*/
}
