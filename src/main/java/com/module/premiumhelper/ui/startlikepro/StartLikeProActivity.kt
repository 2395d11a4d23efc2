package com.module.premiumhelper.ui.startlikepro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.typographic.typographic.monetization.PremiumActivity2
import com.module.premiumhelper.PremiumHelper

/**
 * Shown once instead of the main screen at start: the main screen opens with the paywall on top.
 */
class StartLikeProActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val premiumHelper = PremiumHelper.getInstance()
        premiumHelper.getPreferences().markStartLikeProSeen()
        startActivities(
            arrayOf(
                Intent(this, premiumHelper.configuration.appConfig.mainActivityClass),
                Intent(this, PremiumActivity2::class.java),
            )
        )
        finish()
    }
}
