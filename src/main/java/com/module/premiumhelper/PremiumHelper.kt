/*
 * Holds one process-wide helper that wires consent, analytics, ads, rating, relaunch and Toto
 * configuration together and runs their startup. The companion's initialize builds the single
 * instance; in the main process it plants logging trees and launches initAll on the main scope.
 * initAll runs four setup jobs in parallel, then registers the process lifecycle observer and
 * finally sets the ready flag that initWithTimeout waits on, so callers should wait through
 * initWithTimeout before relying on that setup. Preferences is shared with the analytics, rating,
 * relaunch, banner and Toto components and keeps capping timestamps and intro state across
 * launches. Interstitial requests pass a purchase check and interstitialCapping before AdManager
 * shows anything, and outcomes go back through a FullScreenContentCallback.
 */
package com.module.premiumhelper

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.jakewharton.threetenabp.AndroidThreeTen
import com.module.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.module.premiumhelper.config.ConfigKeys
import com.module.premiumhelper.config.consent.ConsentManager
import com.module.premiumhelper.logging.FileLoggingTree
import com.module.premiumhelper.logging.TimberLogger
import com.module.premiumhelper.logging.TimberLoggerProperty
import com.module.premiumhelper.p306o.p307a.HappyMoment
import com.module.premiumhelper.engagement.rate.RateHelper
import com.module.premiumhelper.ui.relaunch.RelaunchCoordinator
import com.module.premiumhelper.toto.TotoFeature
import com.module.premiumhelper.util.AppInstanceId
import com.module.premiumhelper.util.Purchase
import com.module.premiumhelper.util.PurchaseUpdateListener
import com.module.premiumhelper.util.onSuccess
import com.module.premiumhelper.util.AppUtils
import com.module.premiumhelper.util.PurchaseResult
import com.module.premiumhelper.util.FacebookInstallData
import com.module.premiumhelper.util.InstallReferrer
import com.module.premiumhelper.util.PHResult
import com.module.premiumhelper.util.TimeCapping
import com.module.premiumhelper.util.TimeCappingSuspendable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import lib.ads.core.AdManager
import lib.ads.core.BannerAdLoader
import timber.log.Timber

class PremiumHelper private constructor(
        private val application: Application,
        configuration: PremiumHelperConfiguration
) {

    val log: TimberLogger by TimberLoggerProperty("PremiumHelper")
    private val consentManager = ConsentManager()
    private val appInstanceId: AppInstanceId = AppInstanceId(application)
    private val preferences: Preferences = Preferences(application)

    /**
     * Property initializers run top to bottom, so consentManager, preferences and the
     * configuration must already exist here; every collaborator below reads configKeys and would
     * see null if it were moved above this line.
     */
    private val configKeys: ConfigKeys = ConfigKeys(application, consentManager, configuration)
    val configuration: ConfigKeys get() = configKeys
    private val analytics: Analytics = Analytics(application, configKeys, preferences)
    private val installReferrer: InstallReferrer = InstallReferrer(application)
    private val adManager: AdManager = AdManager(application)
    private val relaunchCoordinator: RelaunchCoordinator = RelaunchCoordinator(application, preferences, configKeys)
    private val rateHelper: RateHelper = RateHelper(configKeys, preferences)
    private val happyMoment: HappyMoment = HappyMoment(rateHelper, configKeys, preferences)
    private val bannerAdLoader: BannerAdLoader = BannerAdLoader(application, adManager, preferences)
    private val totoFeature: TotoFeature = TotoFeature(application, configKeys, preferences)

    private var purchaseUpdateListener: PurchaseUpdateListener? = null

    /**
     * Starts false and is set true only as the last step of initAll, so a failed startup leaves it
     * false and initWithTimeout then ends by timeout.
     */
    private val _isReady = MutableStateFlow(false)
    private val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    /**
     * WorkManager.initialize throws IllegalStateException when WorkManager was already
     * initialized, so that case is caught and only logged.
     */
    init {
        try {
            WorkManager.initialize(application, Configuration.Builder().build())
        } catch (e: Exception) {
            Timber.d("WorkManager already initialized")
        }
    }

    /**
     * Picks the timeout for initWithTimeout: 10000 ms normally, doubled to 20000 ms when
     * preferences report that the app was updated.
     */
    fun isFirstRunDelayMs(): Long {
        val baseDelay = 10000L
         if (preferences.isAppUpdated) {
            return baseDelay * 2 // 20s.
        }
        return baseDelay // 10s.
    }

    /**
     * Built on first access from the configured seconds and the last timestamp stored in
     * preferences, so in GLOBAL capping mode the interval carries over across restarts.
     */
    val interstitialCapping: TimeCapping by lazy {
        TimeCapping.createTimeCapping(
                configKeys[ConfigKeys.INTERSTITIAL_CAPPING_SECONDS].toLong(),
                preferences.get("interstitial_capping_timestamp", 0L),
                false
        )
    }

    private val timeCapping = TimeCapping.createTimeCapping(5L)

    /**
     * Restored from the same preferences key that each successful Toto config fetch writes, so the
     * capping interval carries over across process restarts.
     */
    private val totoCapping: TimeCappingSuspendable = TimeCappingSuspendable.create(
            configKeys[ConfigKeys.TOTO_CAPPING_SECONDS].toLong(),
            preferences.get("toto_get_config_timestamp", 0L),
            false
    )

    /**
     * The debug tree is added only in debug builds; the file tree is always planted and is given
     * the debug flag.
     */
    private fun plantTrees() {
        if (configKeys.isDebug())
            Timber.plant(Timber.DebugTree())
        Timber.plant(FileLoggingTree(application, configKeys.isDebug()))
    }

    fun registerAppLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Set true in onStart and cleared in onPause, so onDestroy sees it true only if no
            // pause came after the last start.
            private var coldStart = false

            override fun onCreate(owner: LifecycleOwner) {}
            override fun onResume(owner: LifecycleOwner) {}
            override fun onStart(owner: LifecycleOwner) {
                coldStart = true
                preferences.incrementAppOpenCounter()
            }

            override fun onPause(owner: LifecycleOwner) {
                log.i(" *********** APP IS BACKGROUND *********** ")
                coldStart = false
                adManager.onBackground()
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                log.i(" *********** APP IS FOREGROUND: ${preferences.getAppOpenCounter()} COLD START: $coldStart *********** ")

                // When isFirstRun() is true, only timeCapping's ready callback runs; otherwise
                // AdManager is told the app is back in the foreground.
                if (isFirstRun()) {
                    timeCapping.runWhenReady {
                        MainScope().launch(Dispatchers.IO) {
                        }
                    }
                } else {
                    adManager.onForeground()
                }

                // The Toto config is fetched only for a non-cold start and when enabled; on
                // success both the in-memory capping and the stored timestamp are updated, so the
                // next fetch is capped.
                if (!coldStart && configKeys[ConfigKeys.TOTO_ENABLED])
                    MainScope().launch(Dispatchers.IO) {
                        totoCapping.runWithCapping {
                            totoFeature.getConfig().onSuccess {
                                totoCapping.update()
                                preferences.put("toto_get_config_timestamp", System.currentTimeMillis())
                            }
                        }
                    }

                // In SESSION capping mode the interstitial interval is reset while the intro is
                // incomplete, so capping does not carry across into that session.
                if (configKeys.getEnum(ConfigKeys.INTERSTITIAL_CAPPING_TYPE) == AdManager.InterstitialMode.SESSION) {
                    if (!preferences.isIntroComplete)
                        interstitialCapping.reset()
                }

                // Three exclusive cases: a store-installed update records first open, clears the
                // update flag and marks the intro done; an unfinished intro records first open and
                // starts the relaunch flow; otherwise the intro flag is cleared.
                if (preferences.isAppUpdated && AppUtils.isAppInstalledFromStore(application)) {
                    log.w("App was just updated - skipping onboarding, intro and relaunch!")
                    analytics.setFirstOpen(installReferrer)
                    preferences.markUpdated()
                    preferences.clearUpdateFlag()
                    preferences.put("intro_complete", true)
                } else if (!preferences.isIntroComplete) {
                    analytics.setFirstOpen(installReferrer)
                    relaunchCoordinator.start()
                } else {
                    preferences.isIntroComplete = false
                }
            }
        })
    }

    /**
     * Does work only in the main process; any other process just logs its name. The try block
     * guards only the launch calls, and failures inside initAll are caught by runCatching and
     * logged instead.
     */
    fun initialize() {
        if (AppUtils.isMainProcess(application)) {
            plantTrees()
            try {
                MainScope().launch(Dispatchers.IO) {
                    AndroidThreeTen.init(application)
                }
                // The startup sequence the splash waits for through initWithTimeout.
                MainScope().launch { runCatching { initAll() }.onFailure { log.e(it, "Initialization failed") } }
            } catch (e: Exception) {
                log.e(e, "Initialization failed")
            }
        } else {
            log.e("PremiumHelper initialization disabled for process ${AppUtils.getProcessName(application)}")
        }
    }

    /**
     * Runs the startup sequence and marks the helper as ready when it is done.
     */
    suspend fun initAll() {
        log.i("PREMIUM HELPER: 3.0.10")
        log.i(configKeys.toString())
        AppUtils.checkPlayServices()
        AppUtils.initAnalytics(application)
        analytics.setInstanceId(appInstanceId.fetch())
        analytics.initialize()
        analytics.setUserProperty("ph_first_open_time", AppUtils.firstOpenMillis(application))
        // The four jobs run in parallel on IO; if one throws, coroutineScope cancels the rest and
        // rethrows, so the steps after this block and the ready flag are skipped.
        coroutineScope {
            awaitAll(
                    async(Dispatchers.IO) {
                        adManager.initialize(configKeys.isDebug() && configKeys.appConfig.adManagerTestAds)
                    },
                    async(Dispatchers.IO) {
                        // timeCapping is updated once the purchase fetch returns, whatever its
                        // result; the Boolean result is not used afterwards.
                        val result = fetchPurchases()
                        timeCapping.update()
                        result is PHResult.Success<*>
                    },
                    async(Dispatchers.IO) {
                        consentManager.initialize(application, configKeys.isDebug())
                    },
                    async(Dispatchers.IO) {
                        if (configKeys[ConfigKeys.TOTO_ENABLED]) {
                            totoCapping.runWithCapping {
                                totoFeature.getConfig().onSuccess {
                                    totoCapping.update()
                                    preferences.put("toto_get_config_timestamp", System.currentTimeMillis())
                                }
                            }
                        }
                    }
            )
        }
        // Runs only after all four parallel jobs have finished, then cancels the unique work named
        // InitWorker.
        WorkManager.getInstance(application).cancelUniqueWork("InitWorker")
        FacebookInstallData(application).load()
        // ProcessLifecycleOwner observers must be added on the main thread, so this step switches
        // to Dispatchers.Main.
        withContext(Dispatchers.Main) {
            registerAppLifecycle()
            bannerAdLoader.initialize()
        }
        // Set last, so code waiting in initWithTimeout resumes only after the lifecycle observer
        // and banner loader are set up.
        _isReady.value = true
    }

    fun getPreferences(): Preferences {
        return preferences
    }

    fun getRateHelper(): RateHelper {
        return rateHelper
    }

    fun getRelaunchCoordinator(): RelaunchCoordinator {
        return relaunchCoordinator
    }

    fun getTotoFeature(): TotoFeature {
        return totoFeature
    }

    fun markIntroComplete() {
        preferences.isIntroComplete = true
    }

    fun isDebugEnabled(): Boolean {
        return configKeys.isDebug()
    }

    fun isBannerLoaded(): Boolean {
        return adManager.isLoaded()
    }

    fun isIntroDone(): Boolean {
        // True when the configuration has no intro activity class or the stored intro_complete
        // flag is set.
        return  configKeys.appConfig.introActivityClass == null || preferences.get("intro_complete", false)
    }

    internal fun getOffer(
            activity: Activity,
            offer: Offer
    ): Flow<PurchaseResult>? {
        return null
    }

    suspend fun getNativeAd(): PHResult<NativeAd> {
        return adManager.loadNativeAd()
    }

    /**
     * The delay runs in the activity's lifecycleScope, so destroying the activity before delayMs
     * ends cancels the happy moment.
     */
    fun showHappyMoment(activity: AppCompatActivity, style: Int, delayMs: Int, callback: (() -> Unit)?) {
        activity.lifecycleScope.launch {
            delay(delayMs.toLong())
            happyMoment.show(activity, style, callback)
        }
    }

    /**
     * Returns false when the rate flow starts, since the callback then finishes the activity
     * itself: right after an in-app review, or otherwise once showInterstitialIfNeeded returns
     * true. Without a rate flow, it returns whatever showInterstitialIfNeeded returns.
     */
    fun showRateOrFinish(activity: Activity): Boolean {
        return if (rateHelper.canShowRate()) {
            rateHelper.show(activity, object : RateHelper.RateCallback {
                override fun onRateResult(
                    reviewUiShown: RateHelper.ReviewUi, userSelectedStars: Boolean
                ) {
                    if (reviewUiShown == RateHelper.ReviewUi.IN_APP_REVIEW) {
                        activity.finish()
                    } else {
                        if (adManager.showInterstitialIfNeeded(activity)) {
                            activity.finish()
                        }
                    }
                }
            })
            false // Rate flow starting, finish will be called in callback
        } else if (adManager.showInterstitialIfNeeded(activity)) {
            true
        } else {
            false
        }
    }

    fun isFirstRun(): Boolean {
        return preferences.isPurchased
    }

    fun hasActivePurchase(): Boolean = preferences.isPurchased

    /** True until the app has come to the foreground a second time. */
    fun isFirstLaunch(): Boolean = preferences.getAppOpenCounter() <= 1

    private var splashAdEnabled = true

    fun setSplashAdEnabled(enabled: Boolean) {
        splashAdEnabled = enabled
    }

    /** The happy-moment flow in progress, as HappyMoment records it. */
    class Engagement {
        private var flowType: HappyMoment.FlowType? = null

        fun setFlowType(type: HappyMoment.FlowType) {
            flowType = type
        }
    }

    val engagement = Engagement()

    /** Goes on after a rate flow: the callback runs once an interstitial closes or none shows. */
    fun proceed(activity: Activity, callback: (() -> Unit)?) = showInterstitialDismiss(activity, callback)

    fun setIntroComplete(value: Boolean) {
        preferences.put("intro_complete", value)
    }

    /**
     * Wraps the caller's callback so clicks and shows are reported to analytics first; a null
     * AdError on failure is replaced with code -1 and message "undefined" before being passed on.
     */
    fun showInterstitialOnce(activity: Activity, callback: FullScreenContentCallback?, isFirstRun: Boolean) {
        adManager.showInterstitial(activity, object : FullScreenContentCallback() {
            override fun onAdClicked() {
                analytics.onAdClicked(AdManager.AdType.INTERSTITIAL)
            }

            override fun onAdFailedToShowFullScreenContent(e: AdError?) {
                callback?.onAdFailedToShowFullScreenContent(e ?: AdError(-1, "", "undefined"))
            }

            override fun onAdShowedFullScreenContent() {
                analytics.onAdShown(AdManager.AdType.INTERSTITIAL)
                callback?.onAdShowedFullScreenContent()
            }

            override fun onAdDismissedFullScreenContent() {}

            private fun updateCappingOnDismiss(activity: Activity) {
                log.i("Update interstitial capping time")
                interstitialCapping.update()
                if (configKeys.getEnum(ConfigKeys.INTERSTITIAL_CAPPING_TYPE) == AdManager.InterstitialMode.GLOBAL) {
                    preferences.put("interstitial_capping_timestamp", System.currentTimeMillis())
                }
                callback?.onAdDismissedFullScreenContent()
            }
        }, isFirstRun)
    }

    // Interstitial Ad

    fun showInterstitial(activity: Activity, callback: FullScreenContentCallback?) {
        showInterstitial(activity, callback, false)
    }

    /**
     * For non-purchasers, interstitialCapping.execute gets two actions: one shows the ad, the
     * other reports code -2 "CAPPING_SKIP". Purchasers get code -3 "PURCHASED", and only if a
     * callback was given.
     */
    fun showInterstitial(activity: Activity, callback: FullScreenContentCallback?, isFirstRun: Boolean) {
        if (!preferences.isPurchased) {
            interstitialCapping.execute(
                { showInterstitialOnce(activity, callback, isFirstRun) },
                { callback?.onAdFailedToShowFullScreenContent(AdError(-2, "CAPPING_SKIP", "CAPPING")) })
        } else if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError(-3, "PURCHASED", "PURCHASED"))
        }
    }

    /**
     * Calls the function on both dismissal and failure, including the capping and purchase
     * failures from showInterstitial, so the caller moves on whichever way the request ends.
     */
    fun showInterstitialDismiss(activity: Activity, function: (() -> Unit)?) {
        showInterstitial(activity, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                function?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                function?.invoke()
            }
        })
    }

    fun launchRelaunch(
        activity: Activity,
        source: String,
        requestCode: Int = -1) {
        // A requestCode of -1 is the default when the caller passes none.
        RelaunchCoordinator.start(activity, source, requestCode)
    }

    fun relaunchFromActivity(activity: Activity) {
        AppUtils.openStore(activity, configKeys[ConfigKeys.STORE_URL])
    }

    fun showRate(
        fm: FragmentManager,
        style: Int = -1,
        listener: RateHelper.RateCallback? = null) {
        rateHelper.showRateDialog(fm, style, callback = listener)
    }

    /**
     * Waits until initialization has finished or the timeout expires.
     */
    suspend fun initWithTimeout(): PHResult<Unit> {
        // Two tasks must both finish within isFirstRunDelayMs: a fixed 1500 ms wait and a wait for
        // the ready flag. For example, if initAll is ready after 800 ms the call still takes about
        // 1500 ms; if it is not ready within 10000 ms (20000 ms after an update) the timeout
        // branch runs.
        return try {
            coroutineScope {
                val totoTask = async(Dispatchers.IO) {
                    delay(1500)
                    true
                }
                val readyTask = async(Dispatchers.IO) {
                    // Reads the current value first, then suspends on the flow until it becomes
                    // true.
                    if (!isReady.value) isReady.first { it }
                    true
                }
                withTimeout(isFirstRunDelayMs()) { listOf(totoTask, readyTask).awaitAll() }
            }
            analytics.setInitTimedOut(false)
            PHResult.Success(Unit)
        } catch (e: TimeoutCancellationException) {
            log.e("Initialization timeout expired: ${e.message}")
            analytics.setInitTimedOut(true)
            PHResult.Failure(e)
        } catch (e: Exception) {
            log.e(e)
            PHResult.Failure(e)
        }
    }

    fun getAdManager(): AdManager {
        return adManager
    }

    fun getAnalytics(): Analytics {
        return analytics
    }

    fun getAppInstanceId(): AppInstanceId {
        return appInstanceId
    }

    fun getPurchaseUpdateListener(): PurchaseUpdateListener? {
        return purchaseUpdateListener
    }

    fun getConfigKeys(): ConfigKeys {
        return configKeys
    }

    suspend fun fetchOffer(configKey: ConfigKeys.ConfigValue.OfferConfig): PHResult<Offer>? {
        return null
    }

    suspend fun fetchTotoConfig(): PHResult<Boolean>? {
        return null
    }

    suspend fun fetchPurchases(): PHResult<List<Purchase>>? {
        return null
    }

    companion object {

        /**
         * Set once by initialize and never cleared.
         */
        private var instance: PremiumHelper? = null

        /**
         * Throws IllegalStateException until the companion initialize has run.
         */
        fun getInstance(): PremiumHelper {
            return instance ?: throw IllegalStateException("Please call getInstance() with context first")
        }

        /**
         * Initialize Premium Helper with host app configuration
         * @param application The application context
         * @param appConfiguration Configuration values from the host app
         */
        fun initialize(application: Application, appConfiguration: PremiumHelperConfiguration) {
            // Checks for null both outside and inside the lock, so concurrent calls build at most
            // one helper and only the call that builds it starts initialization; later calls with
            // other configurations are ignored.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        val helper = PremiumHelper(application, appConfiguration)
                        instance = helper
                        helper.initialize()
                    }
                }
            }
        }
    }
}
