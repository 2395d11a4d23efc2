/*
 * Logs named events to Firebase Analytics; a null context drops the event, and any exception from
 * the logging call is swallowed.
 */
package app.typographic.typographic.analytics.firebase

import android.content.Context
import android.os.Bundle
import app.typographic.typographic.App
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseTracker {
    /**
     * The default is read at call time, outside runCatching.
     */
    fun trackEvent(eventName: String, context: Context? = App.application) {
        logEvent(eventName, context, null)
    }

    fun logEvent(eventName: String, context: Context?, bundle: Bundle?) {
        context ?: return

        kotlin.runCatching {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        }
    }
}
