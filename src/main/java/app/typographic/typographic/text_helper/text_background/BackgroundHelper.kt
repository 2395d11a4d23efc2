/*
 * Draws a text sticker's rounded background and its border onto a canvas, using two Paints that
 * are configured ahead of time from the sticker's background state. The owning ITextSticker calls
 * the update methods after each background change, and drawBackground paints with whatever the
 * Paints hold at that moment. The corner radius, border presence and background kind are read from
 * the sticker on every draw. The gradient shader depends on the sticker's rect size, so
 * updateShader has to run again whenever the bounds change.
 */
package app.typographic.typographic.text_helper.text_background

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.typographic.typographic.R
import app.typographic.typographic.helpers.GradientHelper
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.NoneEffect
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.text_helper.BaseHelper

import com.base.utils.ResourceUtils

import kotlin.math.min

class BackgroundHelper(private val textSticker: ITextSticker) : BaseHelper() {

    /**
     * Holds either a flat color or, for gradient backgrounds, a shader set by updateShader; it
     * stays transparent until updateFillPaint runs.
     */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply() {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private fun getStateSticker(): StateTextSticker {
        return textSticker.stateSticker
    }

    private fun getRect(): RectF {
        return textSticker.getRect()
    }

    /**
     * A percent of 100 gives half the shorter side, which makes a pill shape; for example, 50% on
     * a 400x200 sticker gives 50 * 200 / 2 / 100 = 50 px.
     */
    private fun getCornerRadius(): Float {
        val state = getStateSticker()
        return state.stateBackground.roundCornerPercent *
                min(textSticker.getWidth(), textSticker.getHeight()) / 2f / 100f
    }

    private fun drawBackgroundRect(canvas: Canvas, helper: BackgroundHelper, cornerRadius: Float) {
        canvas.drawRoundRect(helper.getRect(), cornerRadius, cornerRadius, helper.fillPaint)
    }

    /**
     * Runs before the fill, so the fill covers the inner half of the stroke and, when the style is
     * FILL_AND_STROKE, the border-colored area under it.
     */
    private fun drawBorder(canvas: Canvas) {
        if (!textSticker.hasBorder())
            return
        val cornerRadius = getCornerRadius()
        canvas.drawRoundRect(getRect(), cornerRadius, cornerRadius, strokePaint)
    }

    /**
     * A gradient takes priority over a solid color, and a ColorText whose color is 0 draws no fill
     * at all.
     */
    private fun drawBackgroundFill(canvas: Canvas) {
        val cornerRadius = getCornerRadius()
        if (textSticker.hasGradientBackground()) {
            if (textSticker.hasBackgroundEffect()) {
                // The effect is drawn without the gradient first, then the gradient on top without the effect
                val prevShader = fillPaint.shader
                fillPaint.shader = null
                drawBackgroundRect(canvas, this, cornerRadius)
                fillPaint.shader = prevShader
                applyShadowEffect(fillPaint, NoneEffect.INSTANCE)
                drawBackgroundRect(canvas, this, cornerRadius)
                // Puts the state's effect back on the paints, so the next frame starts from the
                // same paint setup it had before this draw.
                updateEffect()
            } else {
                drawBackgroundRect(canvas, this, cornerRadius)
            }
        }
        else if (textSticker.hasSolidBackground()) {
            drawBackgroundRect(canvas, this, cornerRadius)
        }
    }

    fun updateBorderPaint() {
        val state = getStateSticker()
        strokePaint.run {
            color = state.stateBackground.borderColor
            strokeWidth = state.stateBackground.borderSize
            // Alpha is set after color because Paint.setColor also replaces the alpha channel with
            // the color's own alpha.
            alpha = state.stateBackground.opacity
        }
    }

    fun updateBorderStyle() {
        // When there is a background, the stroke paint also fills its rounded rect with the border
        // color beneath the fill.
        strokePaint.style = if (textSticker.hasGradientBackground() || textSticker.hasSolidBackground()) {
            Paint.Style.FILL_AND_STROKE
        } else {
            Paint.Style.STROKE
        }
    }

    fun updateFillPaint() {
        val state = getStateSticker()
        val fillAndBorderColor =
            state.stateBackground.backgroundColor.let {
                // A gradient background is not a ColorText, so its base color falls back to a
                // resource color and the shader supplies the visible pixels.
                if (it is ColorText) it.color else ResourceUtils.getColorResource(R.color.black_200)
            }
        fillPaint.run {
            color = fillAndBorderColor
            alpha = state.stateBackground.opacity
        }
    }

    fun updateEffect() {
        if (textSticker.hasBorder()) {
            applyShadowEffect(fillPaint, NoneEffect.INSTANCE)
            val stateSticker = getStateSticker()
            applyShadowEffect(strokePaint, stateSticker.stateBackground.effect)
        }
        else {
            val stateSticker = getStateSticker()
            applyShadowEffect(fillPaint, stateSticker.stateBackground.effect)
        }
    }

    fun updateOpacity() {
        val state = getStateSticker()
        val opacity = state.stateBackground.opacity
        fillPaint.alpha = opacity
        strokePaint.alpha = opacity
    }

    /**
     * The border goes first so that the fill is layered on top of it.
     */
    fun drawBackground(canvas: Canvas) {
        drawBorder(canvas)
        drawBackgroundFill(canvas)
    }

    /**
     * The shader is left out of this sequence; the sticker refreshes it in autoSize once the
     * bounds are known.
     */
    fun updateAll() {
        updateFillPaint()
        updateBorderPaint()
        updateEffect()
        updateBorderStyle()
    }

    fun updateShader() {
        val backgroundColor = getStateSticker().stateBackground.backgroundColor
        // The shader is built for the current rect's width and height, so it must be rebuilt after
        // any resize; backgrounds that are not gradients clear it.
        fillPaint.shader = when (backgroundColor) {
            is ColorGradientText -> GradientHelper.createTextBitmapShader(
                backgroundColor,
                getRect().width(),
                getRect().height()
            )
            is ColorGradientCode -> GradientHelper.createShader(
                backgroundColor,
                getRect().width(),
                getRect().height()
            )
            else -> null
        }
    }
}
