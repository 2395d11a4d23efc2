package app.typographic.typographic.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.typographic.typographic.ui.creator.CreatorActivity
import com.base.helper.pref.SharePreferencesHelper
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.p309ui.splash.PHSplashActivity
import com.module.premiumhelper.util.PHResult

/**
 * Startup screen; the image shared into the app via EXTRA_STREAM decides whether the splash ad
 * runs and what opens next.
 */
class SplashActivity : PHSplashActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = SharePreferencesHelper
        // Runs on every launch, so these preferences are rewritten each time and not only on first
        // install.
        helper.pref.edit().putString("prefAppVersion", 130.toString()).apply()
        helper.pref.edit().putString("prefFirstTimeInstallApp", false.toString()).apply()
    }

    override fun onInitResult(result: PHResult<Unit>) {
        // The splash ad is only shown when the app was not opened with a shared image
        val uri = intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        PremiumHelper.getInstance().setSplashAdEnabled(uri == null)
        // The flag is set before calling super so it is already in place when the base class
        // handles the result.
        super.onInitResult(result)
    }

    override fun startIntro() {
        // Without an image URI in EXTRA_STREAM (a plain start) the main screen opens instead.
        val uri = (intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri) ?: return startMain()
        CreatorActivity.startWithImageUri(this, uri)
    }
}
