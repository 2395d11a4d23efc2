/*
 * Picks a rating prompt and what runs after it. show reads the FLOW_TYPE config, builds an action
 * and a fallback function object for that flow, and hands both to TimeCapping.execute on a lazily
 * built TimeCapping. Each action first records its flow type on PremiumHelper's engagement, then
 * picks the rate dialog, in-app review or nothing, using the RATE_MODE config or the stored
 * "rate_intent" preference. Each path ends either by invoking the caller's callback directly or by
 * passing it to PremiumHelper.proceed.
 */
package com.module.premiumhelper.p306o.p307a

import androidx.appcompat.app.AppCompatActivity
import com.module.premiumhelper.Preferences
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.config.ConfigKeys
import com.module.premiumhelper.engagement.rate.RateHelper
import com.module.premiumhelper.engagement.rate.RateHelper.ReviewUi.DIALOG
import com.module.premiumhelper.engagement.rate.RateHelper.ReviewUi.IN_APP_REVIEW
import com.module.premiumhelper.engagement.rate.RateHelper.ReviewUi.NONE
import com.module.premiumhelper.util.TimeCapping

class HappyMoment (
    private val rateHelper: RateHelper,
    private val configuration: ConfigKeys,
    private val preferences: Preferences
) {
    /**
     * Built on first access through TimeCappingInitializer, so TIME_CAPPING is read only then;
     * every later call on this HappyMoment reuses the same instance.
     */
    private val timeCapping: Lazy<TimeCapping> = lazy(TimeCappingInitializer())

    private fun timeCappingInstance(): TimeCapping = timeCapping.value

    fun showRateFlow(
        activity: AppCompatActivity,
        requestCode: Int,
        callback: (() -> Unit)?,
    ) {
        val mode = configuration.getEnum<RateHelper.RateMode>(ConfigKeys.RATE_MODE)
        // In VALIDATE_INTENT mode the stored intent decides the UI. The default value given here
        // selects DIALOG, "positive" selects IN_APP_REVIEW, and "negative" or any other stored
        // string selects NONE.
        val uiType = when (mode) {
            RateHelper.RateMode.VALIDATE_INTENT -> {
                when (preferences.getString("rate_intent", "")) {
                    "" -> DIALOG
                    "positive" -> IN_APP_REVIEW
                    "negative" -> NONE
                    else -> NONE
                }
            }
            RateHelper.RateMode.ALL -> IN_APP_REVIEW
            RateHelper.RateMode.NONE -> NONE
        }
        // The dialog is shown with allowCancel = false and reports back through
        // ReviewResultListener. In-app review is wrapped in ProceedCallback, so proceed runs once
        // review finishes. NONE calls proceed at once.
        when (uiType) {
            DIALOG -> rateHelper.showRateDialog(
                activity.supportFragmentManager,
                requestCode,
                allowCancel = false,
                ReviewResultListener(activity, callback)
            )
            IN_APP_REVIEW -> rateHelper.showInAppReview(activity, ProceedCallback(activity, callback))
            NONE -> PremiumHelper.getInstance().proceed(activity, callback)
        }
    }

    fun show(activity: AppCompatActivity, requestCode: Int, callback: (() -> Unit)?) {
        // The when is the return expression, so each branch must yield Unit. NONE skips both the
        // time capping and proceed. With a null callback, the elvis gives Unit.
        return when (val flowType: FlowType = configuration.getEnum<FlowType>(ConfigKeys.FLOW_TYPE)) {
            FlowType.DEFAULT -> {
                // DEFAULT defers to showRateFlow, so the RATE_MODE config, not FLOW_TYPE, picks
                // the UI for this flow.
                val action: () -> Unit = DefaultAction(flowType, this, activity, requestCode, callback)
                val ad: () -> Unit = DefaultProceedAction(activity, callback)
                timeCappingInstance().execute(action, ad)
            }
            FlowType.IN_APP_REVIEW -> {
                val action: () -> Unit = InAppReviewAction(flowType, this, activity, callback)
                // The IN_APP_REVIEW fallback only invokes the callback. The DEFAULT and both
                // *_WITH_AD fallbacks route through PremiumHelper.proceed.
                val ad: () -> Unit = NullCheckedCallback(callback)
                timeCappingInstance().execute(action, ad)
            }
            FlowType.VALIDATE_INTENT -> {
                val action: () -> Unit = ValidateIntentAction(flowType, this, activity, requestCode, callback)
                val ad: () -> Unit = InvokeCallbackIfPresent(callback)
                timeCappingInstance().execute(action, ad)
            }
            FlowType.IN_APP_REVIEW_WITH_AD -> {
                val action: () -> Unit = InAppReviewWithAdAction(flowType, this, activity, callback)
                val ad: () -> Unit = ProceedFallback(activity, callback)
                timeCappingInstance().execute(action, ad)
            }
            FlowType.VALIDATE_INTENT_WITH_AD -> {
                val action: () -> Unit = ValidateIntentWithAdAction(flowType, this, activity, requestCode, callback)
                val ad: () -> Unit = ProceedFallbackAction(activity, callback)
                timeCappingInstance().execute(action, ad)
            }
            FlowType.NONE -> callback?.invoke() ?: Unit
        }
    }

    /**
     * Read from the FLOW_TYPE config. Each value except NONE is also passed to
     * engagement.setFlowType when its action runs.
     */
    enum class FlowType {
        NONE,
        DEFAULT,
        IN_APP_REVIEW,
        VALIDATE_INTENT,
        IN_APP_REVIEW_WITH_AD,
        VALIDATE_INTENT_WITH_AD
    }

    /**
     * Inner so it can read the outer configuration. The numeric TIME_CAPPING value is converted to
     * Long before createTimeCapping.
     */
    private inner class TimeCappingInitializer : () -> TimeCapping {
        override fun invoke(): TimeCapping = TimeCapping.createTimeCapping(
            configuration.getNumber(ConfigKeys.TIME_CAPPING).toLong()
        )
    }

    // Action Classes
    class DefaultAction(
        private val flowType: FlowType,
        private val outer: HappyMoment,
        private val activity: AppCompatActivity,
        private val requestCode: Int,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            // The flow type is recorded before any UI is requested, so engagement already holds it
            // while the rate flow runs.
            PremiumHelper.getInstance().engagement.setFlowType(flowType)
            outer.showRateFlow(activity, requestCode, callback)
        }
    }

    class DefaultProceedAction(
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            PremiumHelper.getInstance().proceed(activity, callback)
        }
    }

    class InAppReviewAction(
        private val flowType: FlowType,
        private val outer: HappyMoment,
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            PremiumHelper.getInstance().engagement.setFlowType(flowType)
            // The callback goes straight to showInAppReview with no proceed step, unlike
            // InAppReviewWithAdAction.
            outer.rateHelper.showInAppReview(activity, callback)
        }
    }

    class ValidateIntentAction(
        private val flowType: FlowType,
        private val outer: HappyMoment,
        private val activity: AppCompatActivity,
        private val requestCode: Int,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            PremiumHelper.getInstance().engagement.setFlowType(flowType)
            // The intent mapping matches showRateFlow, with two differences: the dialog uses
            // showRateDialogThen with the raw callback, and "negative" or any other value invokes
            // the callback directly.
            when (outer.preferences.getString("rate_intent", "")) {
                "" -> outer.rateHelper.showRateDialogThen(
                    activity.supportFragmentManager,
                    requestCode,
                    allowCancel = false,
                    callback
                )
                "positive" -> outer.rateHelper.showInAppReview(activity, callback)
                else -> callback?.invoke()
            }
        }
    }

    class InAppReviewWithAdAction(
        private val flowType: FlowType,
        private val outer: HappyMoment,
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            PremiumHelper.getInstance().engagement.setFlowType(flowType)
            // InAppReviewProceed wraps the callback so PremiumHelper.proceed runs after review;
            // this is the only difference from InAppReviewAction.
            outer.rateHelper.showInAppReview(activity, InAppReviewProceed(activity, callback))
        }

        class InAppReviewProceed(
            private val activity: AppCompatActivity,
            private val callback: (() -> Unit)?
        ) : () -> Unit {
            override fun invoke() {
                PremiumHelper.getInstance().proceed(activity, callback)
            }
        }
    }

    class ValidateIntentWithAdAction(
        private val flowType: FlowType,
        private val outer: HappyMoment,
        private val activity: AppCompatActivity,
        private val requestCode: Int,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            PremiumHelper.getInstance().engagement.setFlowType(flowType)
            // The same intent mapping as ValidateIntentAction, but each branch reaches proceed.
            // The dialog reaches it through RateDialogListener, and the other two branches call it
            // themselves.
            when (outer.preferences.getString("rate_intent", "")) {
                "" -> outer.rateHelper.showRateDialog(
                    activity.supportFragmentManager,
                    requestCode,
                    allowCancel = false,
                    RateDialogListener(activity, callback)
                )
                "positive" -> outer.rateHelper.showInAppReview(activity) {
                    PremiumHelper.getInstance().proceed(activity, callback)
                }
                else -> PremiumHelper.getInstance().proceed(activity, callback)
            }
        }
    }

    // Utility Classes
    class NullCheckedCallback(private val callback: (() -> Unit)?) : () -> Unit {
        /**
         * Null-safe: with no callback nothing runs. Behaves the same as InvokeCallbackIfPresent.
         */
        override fun invoke() {
            callback?.invoke()
        }
    }

    class InvokeCallbackIfPresent(private val callback: (() -> Unit)?) : () -> Unit {
        override fun invoke() {
            // Null-safe: with no callback nothing runs. Used as the VALIDATE_INTENT fallback.
            callback?.invoke()
        }
    }

    class ProceedFallback(
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        /**
         * Fallback for IN_APP_REVIEW_WITH_AD. It hands the callback to proceed rather than
         * invoking it.
         */
        override fun invoke() {
            PremiumHelper.getInstance().proceed(activity, callback)
        }
    }

    class ProceedFallbackAction(
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            // Fallback for VALIDATE_INTENT_WITH_AD. Behaves the same as ProceedFallback.
            PremiumHelper.getInstance().proceed(activity, callback)
        }
    }

    class ReviewResultListener(
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : RateHelper.RateCallback {
        override fun onRateResult(
            reviewUiShown: RateHelper.ReviewUi,
            dialogShown: Boolean
        ) {
            // When no review UI was shown, the flow falls through to proceed. When a dialog or
            // in-app review was shown, only the callback runs and proceed is skipped. dialogShown
            // is ignored.
            if (reviewUiShown == NONE) {
                PremiumHelper.getInstance().proceed(activity, callback)
            } else callback?.invoke()
        }
    }

    class RateDialogListener(
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : RateHelper.RateCallback {
        override fun onRateResult(
            reviewUiShown: RateHelper.ReviewUi,
            dialogShown: Boolean
        ) {
            // Same branching as ReviewResultListener: NONE goes to proceed, any other UI result
            // invokes the callback directly. dialogShown is ignored.
            if (reviewUiShown == NONE) {
                PremiumHelper.getInstance().proceed(activity, callback)
            } else callback?.invoke()
        }
    }

    class ProceedCallback(
        private val activity: AppCompatActivity,
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            // Runs as the in-app review completion from showRateFlow, so proceed follows the
            // review.
            PremiumHelper.getInstance().proceed(activity, callback)
        }
    }
}
