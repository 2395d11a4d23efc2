/*
 * Shows the app's rate dialog inside a DialogFragment and reports through RateCallback when it
 * closes. It can also run Play's in-app review flow and then a plain callback. canShowRate
 * combines the rate mode from ConfigKeys with the stored rate intent from Preferences. show,
 * showRateDialog and showRateDialogThen all open the same fragment.
 */
package com.module.premiumhelper.engagement.rate

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatActivity
import app.typographic.typographic.dialog.RateDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.module.premiumhelper.Preferences
import com.module.premiumhelper.config.ConfigKeys

/**
 * Asks for a rating, through the app's rate dialog or the Play in-app review.
 */
class RateHelper(
    private val configKeys: ConfigKeys,
    private val preferences: Preferences,
) {
    /**
     * canShowRate only compares against NONE, so VALIDATE_INTENT and ALL both allow asking.
     */
    enum class RateMode { VALIDATE_INTENT, ALL, NONE }

    enum class ReviewUi { NONE, DIALOG, IN_APP_REVIEW }

    interface RateCallback {
        fun onRateResult(reviewUiShown: ReviewUi, dialogShown: Boolean)
    }

    /** A user who said no ("negative" intent) is not asked again. */
    fun canShowRate(): Boolean =
        configKeys.getEnum(ConfigKeys.RATE_MODE) != RateMode.NONE &&
            preferences.getString("rate_intent", "") != "negative"

    fun show(activity: Activity, callback: RateCallback) {
        // The dialog needs supportFragmentManager, so any other activity gets the callback at once
        // with NONE and false.
        if (activity is AppCompatActivity) {
            showRateDialog(activity.supportFragmentManager, -1, callback = callback)
        } else {
            callback.onRateResult(ReviewUi.NONE, false)
        }
    }

    /**
     * The fragment is added under the tag "RATE_DIALOG"; style is not read here.
     */
    fun showRateDialog(fm: FragmentManager, style: Int, allowCancel: Boolean = true, callback: RateCallback? = null) {
        val dialog = RateDialogFragment()
        dialog.callback = callback
        dialog.isCancelable = allowCancel
        dialog.show(fm, "RATE_DIALOG")
    }

    /**
     * Adapts a plain lambda to RateCallback, discarding which UI was shown.
     */
    fun showRateDialogThen(fm: FragmentManager, requestCode: Int, allowCancel: Boolean, callback: (() -> Unit)?) {
        showRateDialog(fm, requestCode, allowCancel, object : RateCallback {
            override fun onRateResult(reviewUiShown: ReviewUi, dialogShown: Boolean) {
                callback?.invoke()
            }
        })
    }

    /** The callback runs once the review flow is over, or at once when no flow can be had. */
    fun showInAppReview(activity: Activity, callback: (() -> Unit)?) {
        val manager = ReviewManagerFactory.create(activity)
        // Both the request and the launch run asynchronously. The launch completes whether or not
        // the user left a review, so the callback cannot tell which happened.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { callback?.invoke() }
            } else {
                callback?.invoke()
            }
        }
    }

    /** Hosts the app's rate dialog and reports when it closes. */
    class RateDialogFragment : DialogFragment() {
        var callback: RateCallback? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = RateDialog(requireActivity(), false)

        /**
         * Every dismissal, including a cancel, reports DIALOG and true.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            callback?.onRateResult(ReviewUi.DIALOG, true)
        }
    }
}
