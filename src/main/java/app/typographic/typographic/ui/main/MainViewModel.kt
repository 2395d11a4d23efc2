package app.typographic.typographic.ui.main

import androidx.lifecycle.MutableLiveData
import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.ui.mvvm.BindViewModel

class MainViewModel : BindViewModel() {

    /**
     * Whether the user has premium; layout_main shows its bottom banner area only while it is
     * true. MainActivity refreshes it on every resume.
     */
    val premiumFlag = MutableLiveData(PremiumHelperUtils.isPremium())

    /** While true, layout_navigator hides its support item. */
    val adLoadingFlag = MutableLiveData(false)
}
