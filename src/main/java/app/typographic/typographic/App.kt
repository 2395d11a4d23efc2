/*
 * Sets up the process-wide Application. It stores itself in companion fields for static access,
 * registers the layouts that state views switch between, and hands ad units, activities, legal
 * links and onboarding settings to PremiumHelper. A LocalizationApplicationDelegate pins the
 * locale to English: attachBaseContext wraps the base context before onCreate runs, and the
 * context, resources and configuration-change overrides all go through that same delegate. The
 * companion fields are lateinit, so reading them before onCreate assigns them throws.
 */
package app.typographic.typographic

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.typographic.typographic.ui.splash.SplashActivity
import app.typographic.typographic.ui.main.MainActivity
import com.base.BaseApp
import com.base.view.stateview.StateBuilder
import com.module.ads.config.AdManagerConfiguration
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import p382f.p383a.p384a.language.LocalizationApplicationDelegate
import java.util.Locale

class App : BaseApp() {

    companion object {
        lateinit var application: Application

        // The same application under the names its callers use; context is set with application.
        lateinit var context: Context
        /**
         * Throws UninitializedPropertyAccessException if read before onCreate sets application.
         */
        val instance: App get() = application as App
        fun getAppContext(): Context = application
    }

    private val localizationDelegate = LocalizationApplicationDelegate()

    override fun onCreate() {
        super.onCreate()
        // Assigned after super.onCreate, so code running inside BaseApp's onCreate cannot read
        // these fields yet.
        application = this
        context = this

        //Set default state
        StateBuilder.instance
            .addState("stateLoad", R.layout.state_load)
            .addState("stateError", R.layout.state_error)
            .addState("stateEmpty", R.layout.state_empty)
            .defaultState("stateMain")

        // Runs last; its getString calls go through the overridden getResources, so the terms and
        // privacy strings are read via the localization delegate.
        configurePremiumHelper()
    }

    private fun configurePremiumHelper() {
        val adManagerConfiguration = AdManagerConfiguration.Builder()
            .bannerAd("ca-app-pub-/BANNER_AD_UNIT_ID")
            .interstitialAd("ca-app-pub-/INTERSTITIAL_AD_UNIT_ID")
            .rewardedAd("ca-app-pub-/REWARDED_AD_UNIT_ID")
            .nativeAd("ca-app-pub-/NATIVE_AD_UNIT_ID")
            .exitBannerAd("ca-app-pub-/BANNER_AD_UNIT_ID")
            .exitNativeAd("ca-app-pub-/NATIVE_AD_UNIT_ID")
            .build()

        val premiumHelperConfiguration = PremiumHelperConfiguration.Builder(true)
            .setMainActivity(MainActivity::class.java)
            .setSplashActivity(SplashActivity::class.java)
            .setCloseButtonDelay(20)
            .setTermsAndConditionsUrl(getString(R.string.addtextapp_terms_conditions))
            .setPrivacyPolicyUrl(getString(R.string.addtextapp_privacy_policy))
            .setOnboardingEnabled(true)// True to enable and false to disable onboarding
            .setSkuName("skuName")// Replace with your sku id
            .setAdManagerConfiguration(adManagerConfiguration)
            .build()

        PremiumHelper.initialize(
            this,
            premiumHelperConfiguration
        )
    }

    override fun attachBaseContext(base: Context) {
        // The locale is set before wrapping so the wrapped base context already carries English;
        // this runs before onCreate.
        localizationDelegate.setLocale(base, Locale.ENGLISH)
        super.attachBaseContext(localizationDelegate.wrap(base))
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.applicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.resources(baseContext, super.getResources())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the delegate reapply its locale after the system configuration changes.
        localizationDelegate.update(this)
    }
}
