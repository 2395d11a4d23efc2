/*
 * Binds the congratulation layout, where one Boolean LiveData on the view model hides four views
 * and four clickable views call fragment methods. The LiveData is observed in slot 0 and sets bit
 * 0x1 on change, setViewModel sets 0x2 and setFragment sets 0x4, and executeBindings takes the
 * bits under the lock. Click listeners are attached only on a full invalidation, each built with
 * an alias that clicker switches on. Because clicker reads mFragment at click time, replacing the
 * fragment needs no new listeners.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.save.p286b0.CongratulationFragment;
import app.typographic.typographic.ui.save.p286b0.CongratulationViewModel;

import com.base.view.textview.ITextView;

public class FragmentCongratulationBindingImpl extends FragmentCongratulationBinding implements OnClickListener.MyClick {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts eight layout ids into slots 8 to 15 of the 16-slot array from mapBindings; slots 0 to 7
   * hold the root and the seven views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 8);
    sViewsWithIds.put(R.id.imLogo, 9);
    sViewsWithIds.put(R.id.imMessage, 10);
    sViewsWithIds.put(R.id.homeIcon, 11);
    sViewsWithIds.put(R.id.homeText, 12);
    sViewsWithIds.put(R.id.yourImageIcon, 13);
    sViewsWithIds.put(R.id.yourImageText, 14);
    sViewsWithIds.put(R.id.guideIcon, 15);
  }
  private final ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback2;

  /**
   * Starts at -1L so the binding reads as pending until the constructor's invalidateAll leaves
   * only 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentCongratulationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentCongratulationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Guideline) bindings[15]
        , (CardView) bindings[2]
        , (ImageView) bindings[11]
        , (ITextView) bindings[12]
        , (ImageView) bindings[1]
        , (ImageView) bindings[9]
        , (ITextView) bindings[10]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[7]
        , (CardView) bindings[3]
        , (ImageView) bindings[4]
        , (ITextView) bindings[5]
        , (CardView) bindings[6]
        , (ImageView) bindings[13]
        , (ITextView) bindings[14]
        );
    this.cardTop.setTag(null);
    this.iconBack.setTag(null);
    this.layoutButtons.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardHomeButton.setTag(null);
    this.iconHome.setTag(null);
    this.textHome.setTag(null);
    this.cardYourImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback4 = new OnClickListener(this, 4);
    mCallback2 = new OnClickListener(this, 2);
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 and 18 are the binding ids of the fragment and view model variables
    if (9 == variableId) {
      setFragment((CongratulationFragment) variable);
    }
    else if (18 == variableId) {
      setViewModel((CongratulationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(CongratulationFragment Fragment) {
    // Only stores the fragment, because its bit 0x4 is in neither mask executeBindings tests and
    // clicker reads mFragment directly.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public void setViewModel(CongratulationViewModel ViewModel) {
    // Bit 0x2 falls inside mask 0xb, so the next pass re-reads showCongratulation from the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowCongratulation(((MutableLiveData<Boolean>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowCongratulation(MutableLiveData<Boolean> ViewModelShowCongratulation, int fieldId) {
    // Only field id 0 marks the LiveData dirty and asks for a rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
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
    MutableLiveData<Boolean> viewModelShowCongratulation = null;
    boolean viewModelShowCongratulationGetValue = false;
    Boolean viewModelShowCongratulationValue = null;
    CongratulationViewModel viewModel = mViewModel;
    int viewModelShowCongratulationValueViewGONEViewVISIBLE = 0;

    // 0xb covers a LiveData, view model or full invalidation change, so a change of fragment alone
    // skips this read.
    if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.showCongratulation
                    viewModelShowCongratulation = viewModel.getShowCongratulation();
                }
                // Moves the slot-0 observer onto the current model's LiveData, or drops it when
                // there is no model.
                updateLiveDataRegistration(0, viewModelShowCongratulation);


                if (viewModelShowCongratulation != null) {
                    // read viewModel.showCongratulation.getValue()
                    viewModelShowCongratulationValue = viewModelShowCongratulation.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // leaves the four views visible.
                viewModelShowCongratulationGetValue = ViewDataBinding.safeUnbox(viewModelShowCongratulationValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelShowCongratulationGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(viewModel.showCongratulation.getValue()) ? View.GONE : View.VISIBLE
                viewModelShowCongratulationValueViewGONEViewVISIBLE = ((viewModelShowCongratulationGetValue) ? (View.GONE) : (View.VISIBLE));
    }
    // Only a full invalidation attaches listeners; because the listener objects never change,
    // later passes leave them in place.
    if ((dirtyFlags & 0x8L) != 0) {
        this.cardTop.setOnClickListener(mCallback2);
        this.iconBack.setOnClickListener(mCallback1);
        this.cardHomeButton.setOnClickListener(mCallback3);
        this.cardYourImage.setOnClickListener(mCallback4);
    }
    // Uses the same 0xb mask as the read above, so the visibility value is applied only after it
    // has been computed.
    if ((dirtyFlags & 0xbL) != 0) {
        this.layoutButtons.setVisibility(viewModelShowCongratulationValueViewGONEViewVISIBLE);
        this.cardHomeButton.setVisibility(viewModelShowCongratulationValueViewGONEViewVISIBLE);
        this.iconHome.setVisibility(viewModelShowCongratulationValueViewGONEViewVISIBLE);
        this.textHome.setVisibility(viewModelShowCongratulationValueViewGONEViewVISIBLE);
    }
  }

    @Override
    public final void clicker(int _alias, View v) {
        // localize variables for thread safety
        CongratulationFragment fragment = mFragment;
        // Aliases 1 and 2 run the same action, so the back icon and the top card behave alike; a
        // null fragment turns every click into a no-op, and unknown aliases do nothing.
        switch (_alias) {
            case 1:
                if (fragment != null) {
                    fragment.showPremiumOrFinish();
                }
                break;
            case 2:
                if (fragment != null) {
                    fragment.showPremiumOrFinish();
                }
                break;
            case 3:
                if (fragment != null) {
                    fragment.openRemoveAdsPurchase();
                }
                break;
            case 4:
                if (fragment != null) {
                    fragment.openFolder();
                }
                break;
        }
    }


    /* flag mapping
        flag 0 (0x1L): viewModel.showCongratulation
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showCongratulation.getValue() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.showCongratulation.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
