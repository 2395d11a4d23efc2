/*
 * Forwards each event name to FirebaseTracker without parameters; Java callers see
 * AnalyticsTracker.trackEvent.
 */
@file:JvmName("AnalyticsTracker")

package app.typographic.typographic.analytics

import app.typographic.typographic.analytics.firebase.FirebaseTracker

fun trackEvent(eventName: String) {
    FirebaseTracker.trackEvent(eventName)
}
