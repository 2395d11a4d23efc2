/*
 * Runs the background store as a sequence of fragments in one container, starting with the store
 * home fragment. Child fragments get this activity's BackgroundStoreViewModel and post
 * FragmentProvider values to it. observeProviders turns each provider into a new fragment and
 * replaces the contents of R.id.replaceView with it. Pressing back either pops to the previous
 * fragment or closes the activity with RESULT_CANCELED. The activity also acts as a
 * BannerContainer with a single standard banner slot.
 */
package app.typographic.typographic.ui.store.background

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.ui.store.background.p290d.BGStoreHomeFragment
import com.base.utils.FragmentUtils
import com.module.ads.config.PHAdSize
import ads.banner.container.BannerConfig
import ads.banner.container.BannerContainer

class BackgroundStoreActivity : IBindingActivity<BackgroundStoreViewModel>(
    R.layout.activity_background_store,
    BackgroundStoreViewModel::class.java
), BannerContainer {

    companion object {
        // Opens the background store; its result comes back with request code 1114
        fun start(activity: AppCompatActivity) {
            val intent = Intent(activity, BackgroundStoreActivity::class.java)
            activity.startActivityForResult(intent, 1114)
        }
    }

    private fun observeProviders() {
        // Each posted provider builds a fresh fragment instance, so a provider can be reused
        // without sharing fragment state.
        viewModel.getProviderLiveData().observe(this, Observer { provider ->
            showFragment(provider.createFragment())
        })
    }

    private fun showFragment(fragment: Fragment) {
        FragmentUtils.replace(
            this@BackgroundStoreActivity,
            R.id.replaceView,
            true,
            fragment,
            0,
            0,
            0,
            0
        )
    }

    override fun getBannerConfigs(): List<BannerConfig> {
        return listOf(
            BannerConfig(R.id.ads_banner_container, PHAdSize.BANNER)
        )
    }

    override fun getVisibleContentView(): View {
        return findViewById<ConstraintLayout>(R.id.contentLayout)
    }

    override fun onBackPressed() {
        // With one back stack entry or fewer there is nothing earlier to return to, so the caller
        // gets RESULT_CANCELED under request code 1114.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        FragmentUtils.handleBackPress(this@BackgroundStoreActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragments already shown, so adding
        // the home fragment again would put a second copy in the container.
        if (savedInstanceState == null) {
            showFragment(BGStoreHomeFragment.newInstance())
        }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Observation starts only once the view is ready, so replacements always target a view
        // that exists.
        observeProviders()
    }


}
