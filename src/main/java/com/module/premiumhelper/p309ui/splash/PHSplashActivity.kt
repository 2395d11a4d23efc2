/*
 * Shows a themed splash screen, waits for PremiumHelper to finish initializing or time out, then
 * opens one follow-up screen and closes itself. onCreate styles the window and views, fades in the
 * logo and title, and starts a coroutine in lifecycleScope. That coroutine passes the init result
 * to onInitResult, which picks a destination in a fixed order and then calls finish. The class and
 * its routing methods are open, so a subclass can change where the splash leads.
 */
package com.module.premiumhelper.p309ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import app.typographic.typographic.R
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.config.ConfigKeys
import com.module.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.module.premiumhelper.util.AppUtils
import com.module.premiumhelper.util.PHResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

open class PHSplashActivity : AppCompatActivity() {

    /**
     * SRC_ATOP paints the color only where the drawable is already opaque, so the spinner keeps
     * its shape and only its color changes.
     */
    private fun ProgressBar.tintIndeterminateWithColorFilter() {
        indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this@PHSplashActivity, cn.pedant.SweetAlert.R.color.main_disabled_color), BlendModeCompat.SRC_ATOP)
    }

    /**
     * Assigned in onCreate before the coroutine is launched, so onInitResult and the start methods
     * can rely on it being set.
     */
    private lateinit var premiumHelper: PremiumHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        // These window flags are set before super.onCreate and setContentView, so the window is
        // configured before any content is attached.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Let the layout extend into the display cutout area
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        super.onCreate(savedInstanceState)
        premiumHelper = PremiumHelper.getInstance()
        setContentView(R.layout.ph_activity_splash)

        // All three views are nullable because findViewById returns null when the layout lacks an
        // id, and every later use checks for that.
        val logo: ImageView? = findViewById(R.id.logo)
        val splashTitle: TextView? = findViewById(R.id.split_screen_title)
        val progressBar: ProgressBar? = findViewById(R.id.progress_bar)

        // The first child of the content frame is the root of the inflated layout, so the
        // background color goes on that root.
        val rootView = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        val styledAttrs = this.obtainStyledAttributes(com.module.premiumhelper.R.styleable.Splash)
        // Index 1 is read as the title color and index 0 as the background. Both are read before
        // recycle, because the array must not be used after it is recycled.
        val titleColor = styledAttrs.getColorStateList(1)
        val bgColor = styledAttrs.getColorStateList(0)
        styledAttrs.recycle()
        if (rootView != null && bgColor != null) {
            rootView.setBackgroundColor(bgColor.defaultColor)
        }

        if (logo != null) {
            logo.setImageResource(AppUtils.getSplashIcon(applicationContext))
        }

        if (splashTitle != null) {
            splashTitle.text = AppUtils.getAppName(applicationContext)
        }
        if (titleColor != null && splashTitle != null) {
            splashTitle.setTextColor(titleColor)
        }

        // One animation object drives both views, so the logo and title fade in together over 700
        // ms.
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 700
        logo?.startAnimation(anim)
        splashTitle?.startAnimation(anim)

        if (progressBar != null) {
            // Tinting errors are logged instead of being thrown
            runCatching { progressBar.tintIndeterminateWithColorFilter() }.exceptionOrNull()?.let { Timber.e(it) }
            // The bar starts fully transparent and fades in over 300 ms after a 5000 ms delay, so
            // a short wait never shows it.
            progressBar.alpha = 0.0f
            progressBar.visibility = View.VISIBLE
            progressBar.animate().alpha(1.0f).setDuration(300).setStartDelay(5000L).start()
        }

        // Routes on once PremiumHelper is ready or its wait times out.
        lifecycleScope.launch { onInitResult(premiumHelper.initWithTimeout()) }
    }


    open fun onInitResult(result: PHResult<Unit>) {
        // TimeoutCancellationException is a subclass of CancellationException, so a timeout still
        // falls through and routes on. Any other cancellation, such as the lifecycle scope ending,
        // returns without navigating or finishing.
        if (result is PHResult.Failure && result.exception is CancellationException && result.exception !is TimeoutCancellationException) return

        // The branches are checked in order, and only one screen is started. finish then removes
        // the splash from the back stack.
        when {
            shouldShowStartLikePro() -> {
                startActivity(Intent(this, StartLikeProActivity::class.java))
            }
            premiumHelper.hasActivePurchase() -> {
                startMain()
            }
            else -> {
                startIntro()
            }
        }
        finish()
    }

    protected open fun startIntro() {
        val intent = Intent(this, premiumHelper.configuration.appConfig.introActivityClass).apply {
            // The target activity gets the boolean extra "from_splash" set to true.
            putExtra("from_splash", true)
        }
        startActivity(intent)
    }

    protected open fun startMain() {
        val i = Intent(this, premiumHelper.configuration.appConfig.mainActivityClass)
        i.putExtra("from_splash", true)
        startActivity(i)
    }

    // When the config flag is set, the screen is marked as seen and skipped
    protected open fun shouldShowStartLikePro(): Boolean {
        // Returns true only when the flag is off, the screen is unseen and this is not the first
        // launch. For example, if the flag is off, the screen is unseen and it is the first
        // launch, the result is false and routing moves on to the purchase check.
        return when {
            premiumHelper.configuration.getBoolean(ConfigKeys.SHOW_START_LIKE_PRO) -> {
                premiumHelper.getPreferences().markStartLikeProSeen()
                false
            }
            premiumHelper.getPreferences().isStartLikeProSeen() -> false
            premiumHelper.isFirstLaunch() -> false
            else -> true
        }
    }

}
