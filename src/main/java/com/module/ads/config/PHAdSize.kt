package com.module.ads.config

import android.app.Activity
import com.google.android.gms.ads.AdSize

/**
 * A banner size in dp.
 */
class PHAdSize(val width: Int, val height: Int) {

    fun toAdSize() = AdSize(width, height)

    companion object {
        @JvmField
        val BANNER = PHAdSize(320, 50)

        @JvmField
        val MEDIUM_RECTANGLE = PHAdSize(300, 250)

        /**
         * As wide as the screen, at most maxHeight dp high.
         */
        fun adaptiveBanner(activity: Activity, maxHeight: Int): PHAdSize {
            val metrics = activity.resources.displayMetrics
            return PHAdSize((metrics.widthPixels / metrics.density).toInt(), maxHeight)
        }
    }
}
