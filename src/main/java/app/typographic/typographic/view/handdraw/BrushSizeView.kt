/*
 * Shows a brief preview of a brush size as a ring centred in the view. Each setBrushSize call
 * makes the ring visible, and 300 ms after the last call a 500 ms animation fades it out. A timer
 * held in disposables hands off to a ValueAnimator that drives alpha, and draw reads radius, alpha
 * and visible on every frame.
 */
package app.typographic.typographic.view.handdraw

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator

import app.typographic.typographic.R
import app.typographic.typographic.helpers.RxSchedulerHelper

import com.base.utils.ResourceUtils

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class BrushSizeView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val disposables = CompositeDisposable()

    /**
     * Shared by both circles in draw. The fade lowers it from 255 to 0, and the end listener
     * restores 255 for the next preview.
     */
    private var alpha = 255

    private val radiusPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var radius = 0f

    private var visible = false

    private var fadeAnimator: ValueAnimator? = null

    private val paintRadius: Paint
        get() = radiusPaint

    private fun applyRadiusColor(color: Int) {
        paintRadius.color = color
        paintRadius.alpha = alpha
    }

    private fun centerPoint(): Pair<Float, Float> = (width / 2f) to (height / 2f)

    fun setBrushSize(radius: Float) {
        // Cancelling a running fade fires its end listener, which sets visible to false and alpha
        // back to 255. That is why visible must be set to true after this call.
        fadeAnimator?.cancel()
        this.radius = radius
        visible = true

        invalidate()
        scheduleFadeOut()
    }

    private fun scheduleFadeOut() {
        // Clearing drops any pending timer, so rapid size changes keep pushing the fade back until
        // 300 ms after the last change.
        disposables.clear()
        disposables.add(
            Single.timer(
                300,
                TimeUnit.MILLISECONDS
            )
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe({
                    startFadeAnimation()
                }, BrushSizeErrorHandler.INSTANCE)
        )
    }

    private fun startFadeAnimation() {
        val animator = ValueAnimator.ofInt(255, 0)
        fadeAnimator = animator
        animator.duration = 500
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { anim ->
            alpha = anim.animatedValue as Int
            invalidate()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            // Hides the ring and resets alpha, so the next setBrushSize starts fully opaque.
            override fun onAnimationEnd(animator: Animator) {
                visible = false
                alpha = 255
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })

        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        if (canvas == null) return

        if (!visible) return

        val (centerX, centerY) = centerPoint()

        // BORDER
        applyRadiusColor(ResourceUtils.getColorResource(R.color.colorPrimary))
        // The outer circle is 10 px wider than the brush radius and is then overdrawn by the white
        // circle, leaving a 10 px primary-coloured border. Both circles use the paint's default
        // fill style and share the current alpha.
        canvas.drawCircle(
            centerX,
            centerY,
            radius + 10f,
            paintRadius
        )


        applyRadiusColor(Color.WHITE)
        canvas.drawCircle(
            centerX,
            centerY,
            radius,
            paintRadius
        )
    }

    companion object {
        @JvmStatic
        fun ignoreError(t: Throwable) {}
    }
}
