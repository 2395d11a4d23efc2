/*
 * Renders a sticker's text onto a Canvas, either as a wrapped StaticLayout or along an arc when
 * the sticker is curved, with an optional border stroke underneath. The update methods copy values
 * from the sticker's StateTextSticker into two TextPaints (fill and stroke). updateLayout then
 * builds the layouts from those paints, so it has to run after any paint change that affects
 * metrics. draw translates the canvas, paints the stroke first and then the fill. The fill can be
 * drawn with DST_OUT so that it cuts the text shape out of the border.
 */
package app.typographic.typographic.text_helper.text_background

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import app.typographic.typographic.R
import app.typographic.typographic.ext.createColoredText
import app.typographic.typographic.helpers.FontAndStyleTextHelper
import app.typographic.typographic.helpers.GradientHelper
import app.typographic.typographic.helpers.TextureHelper
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.ColorPaletteText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.ColorWordText
import app.typographic.typographic.state.entities.NoneEffect
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.state.entities.TextureText
import app.typographic.typographic.text_helper.BaseHelper
import app.typographic.typographic.utils.CurvedTextUtils
import app.typographic.typographic.utils.StaticLayoutCompatUtils

import com.base.helper.typeface.TypefaceHelper
import com.base.utils.ResourceUtils
import com.base.utils.ScreenUtils

class TextHelper(private val textSticker: ITextSticker) : BaseHelper() {
    companion object {
        /**
         * Sizes are converted from sp to pixels once, when the companion is initialised. They
         * bound the binary search in autoSizeText.
         */
        val DEFAULT_TEXT_SIZE = ScreenUtils.spToPx(31f).toFloat()
        val MAX_TEXT_SIZE  = ScreenUtils.spToPx(150f).toFloat()
        val MIN_TEXT_SIZE = ScreenUtils.spToPx(6f).toFloat()
    }

    /**
     * Pixel size read from a dimension resource in init. It is passed as the thickness argument of
     * every curved-rect layout call.
     */
    private val minCurvedBoundSize: Float
    /**
     * Layout for non-curved fill text. It stays null until updateLayout runs, and until then the
     * non-curved paths draw nothing.
     */
    private var layout: StaticLayout? = null

    private val stateTextSticker: StateTextSticker get() = textSticker.stateSticker
    /**
     * Passed as the spacing multiplier to every StaticLayout built here, including the measuring
     * layouts in autoSizeText.
     */
    private var lineSpacingMultiplier = 1f

    /**
     * Border layout, rebuilt only when a border is set. drawStroke uses it for non-curved text.
     */
    private var strokeLayout: StaticLayout? = null

    init {
        minCurvedBoundSize = ResourceUtils.getDimenPixelOffsetResource(R.dimen.min_curved_bound_size).toFloat()
    }

    private val stickerRect get() = textSticker.getRect()

    private val tempRect: RectF by lazy { RectF() }
    private val textRect get() = textSticker.getContentRect()

    /**
     * Created lazily and only assigned while drawFill runs with inner fill disabled.
     */
    private val dstOutXfermode: PorterDuffXfermode by lazy { PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

    private val fillPaint: TextPaint = TextPaint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        textSize = DEFAULT_TEXT_SIZE
        color = Color.BLACK
    }

    private val strokePaint: TextPaint = TextPaint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        // FILL_AND_STROKE with round caps and joins widens each glyph by the stroke width, so the
        // fill drawn on top leaves a rounded outline.
        style = Paint.Style.FILL_AND_STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Lays out the colored text at the content width, then stores the layout size minus 100 on
     * each axis. The width only grows, because it is written only when larger than the stored
     * resizeWidth. The height is always overwritten, so it can also shrink.
     */
    fun updateResizeSize() {
        val colored = stateTextSticker.stateTextColor.createColoredText(stateTextSticker.textOrDefault(), stateTextSticker.opacity)
        val textWidth = textRect.width().toInt()
        val textStaticLayout = StaticLayoutCompatUtils.createStaticLayout(
            colored,
            fillPaint,
            textWidth,
            stateTextSticker.alignment.map(),
            stateTextSticker.lineSpacing,
            lineSpacingMultiplier
        )

        val width = textStaticLayout.width - 100
        val height = textStaticLayout.height - 100

        if (width > stateTextSticker.resizeWidth) {
            stateTextSticker.resizeWidth = width
        }

        stateTextSticker.resizeHeight = height

    }

    /**
     * Sizes the fill shader to the area the text covers: the curved bounds (built without padding)
     * for curved text, otherwise the content rect. Gradient color types other than the two handled
     * below leave the current shader in place. Texture text only replaces the shader when the
     * color is a TextureText.
     */
    fun updateShader() {
        val colorEffect = stateTextSticker.stateTextColor
        if (textSticker.hasGradientText()) {
            if (textSticker.isCurved) {
                // The curved bounds depend on fillPaint's current size and font, so text size and
                // font should be updated before this runs.
                val bounds = getCurvedBounds(0.0f, 0.0f)
                tempRect.set(0f, 0f, bounds.width(), bounds.height())
            } else {
                tempRect.set(0f, 0f, textRect.width(), textRect.height())
            }
            when (colorEffect) {
                is ColorGradientText -> {
                    fillPaint.shader = GradientHelper.createTextBitmapShader(colorEffect, tempRect.width(), tempRect.height())
                }

                is ColorGradientCode -> {
                    fillPaint.shader = GradientHelper.createShader(colorEffect, tempRect.width(), tempRect.height())
                }
                else -> {}
            }
        } else if (textSticker.hasTextureText()) {
            (colorEffect as? TextureText)?.let { e ->
                fillPaint.shader = TextureHelper.createShader(
                    e.imageFilePath,
                    e.rotation,
                    e.offset,
                    e.shaderScale
                )
            }
        } else {
            // Plain colors clear the shader, so a gradient or texture from an earlier state does
            // not remain.
            fillPaint.shader = null
        }
    }

    /**
     * Finds the largest text size whose wrapped height fits the content rect. It returns early on
     * blank text or an empty rect. The result goes to both the paint and the state.
     */
    fun autoSizeText() {
        val width = textRect.width()
        val height = textRect.height()
        val colored = stateTextSticker.stateTextColor.createColoredText(stateTextSticker.textOrDefault(), stateTextSticker.opacity)
        if (colored.isBlank() || height <= 0 || width <= 0) return

        var low = MIN_TEXT_SIZE
        var high = MAX_TEXT_SIZE
        if (high <= 0) return

        // If even the midpoints never fit, the search ends with MIN_TEXT_SIZE.
        var bestFit = MIN_TEXT_SIZE

        // Binary search for the largest text size whose layout fits the text rect height
        while (low < high) {
            val mid = (low + high) / 2
            val h = measureTextHeight(
                colored,
                width.toInt(),
                mid,
            )
            if (h <= height) {
                bestFit = mid
                // An exact height match ends the search at once. Otherwise the range narrows by
                // one pixel past mid. For example, with low 16 and high 400, mid is 208: if it is
                // too tall, high becomes 207 and the next mid is 111.5.
                if (h < height) {
                    low = mid + 1
                } else {
                    break
                }
            } else {
                high = mid - 1
            }
        }
        // Only the final size is applied, because measureTextHeight restores the paint's size
        // after each probe.
        fillPaint.textSize = bestFit
        stateTextSticker.textSize = bestFit
    }

    fun updateBorder() {
        strokePaint.strokeWidth = stateTextSticker.borderSize
        strokePaint.color = stateTextSticker.borderColor
    }

    fun updateEffects() {
        // With a border, the effect moves to the stroke paint and the fill gets NoneEffect. This
        // way the effect is applied to the outlined shape rather than twice.
        if (textSticker.hasBorderSet()) {
            applyShadowEffect(fillPaint, NoneEffect.INSTANCE)
            applyShadowEffect(strokePaint, stateTextSticker.stateTextEffect)
        } else {
            applyShadowEffect(fillPaint, stateTextSticker.stateTextEffect)
        }
    }

    fun updateFont() {
        // The paint is configured from the current path before the fallback check. A replaced path
        // only reaches the paint on a later call.
        FontAndStyleTextHelper.applyFontAndStyle(fillPaint, stateTextSticker.fontPath, stateTextSticker.styles)
        if (TypefaceHelper.getOrInitTypeFace(stateTextSticker.fontPath) == null) {
            stateTextSticker.fontPath = "file:///android_asset/fonts/fetridge.ttf"
        }
    }

    fun updateLetterSpacing() {
        fillPaint.letterSpacing = stateTextSticker.letterSpacing
    }

    fun updateAlpha() {
        fillPaint.alpha = stateTextSticker.opacity
    }

    fun updateColor() {
        val stateTextColor = stateTextSticker.stateTextColor
        // Curved text is drawn with a single paint color. Palette and word colors are therefore
        // replaced in the state by black. Other kinds keep their state and leave the paint color
        // unchanged.
        if (textSticker.isCurved) {
            when (stateTextColor) {
                is ColorText -> fillPaint.color = stateTextColor.color
                is ColorPaletteText,
                is ColorWordText -> {
                    stateTextSticker.stateTextColor = ColorText(Color.BLACK)
                    fillPaint.color = Color.BLACK
                }

                else -> {}
            }
        } else {
            // For non-curved text only a solid ColorText sets the paint color. Other kinds leave
            // the paint color unchanged.
            if (stateTextColor is ColorText) fillPaint.color = stateTextColor.color
        }
    }

    fun updateTextSize() {
        fillPaint.textSize = stateTextSticker.textSize
    }

    /**
     * Bounds of the curved text for the current fill paint. Each padding is halved before being
     * passed, and half the content height is used as the arc's strokeWidth argument.
     */
    fun getCurvedBounds(verticalPadding: Float, horizontalPadding: Float): RectF {
        val utils = CurvedTextUtils
        val textWidth = utils.getTextWidth(stateTextSticker.textOrDefault(), fillPaint)
        val textHeight = utils.getTextHeight(stateTextSticker.textOrDefault(), fillPaint)
        return utils.layoutCurvedRect(
            degree = stateTextSticker.curve,
            canvasSize = textWidth,
            strokeWidth = textRect.height() / 2f,
            fontSize = textHeight,
            translateX = 0f,
            translateY = 0f,
            thickness = minCurvedBoundSize,
            minimumLimit = verticalPadding / 2f,
            crossOutThickness = horizontalPadding / 2f
        )
    }

    /**
     * The stroke must come before the fill: the fill either covers the stroke's inner part or,
     * with DST_OUT, erases it.
     */
    fun draw(canvas: Canvas) {
        translateToCenter(canvas)
        drawStroke(canvas)
        drawFill(canvas)
    }

    /**
     * Centers the layout inside the sticker rect by offsetting its top-left. The translation is
     * left on the canvas, so the stroke and fill that follow both use it. Curved text is not
     * translated here.
     */
    private fun translateToCenter(canvas: Canvas) {
        if (!textSticker.isCurved) {
            layout?.apply {
                val translateX = stickerRect.left + (textSticker.width / 2f - width / 2f)
                val translateY = stickerRect.top + (textSticker.height / 2f - height / 2f)
                canvas.translate(translateX, translateY)
            }
        }
    }

    /**
     * Measures the wrapped height at a trial size without keeping that size. The paint's previous
     * size is restored before returning. The alignment is fixed to ALIGN_NORMAL, since alignment
     * does not change where lines break.
     */
    private fun measureTextHeight(colored: CharSequence, width: Int, textSize: Float): Int {
        val oldTextSize =  fillPaint.textSize
        fillPaint.textSize = textSize
        val height =  StaticLayoutCompatUtils.createStaticLayout(
            colored,
            fillPaint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            stateTextSticker.lineSpacing,
            lineSpacingMultiplier
        ).height
        fillPaint.textSize = oldTextSize
        return height
    }

    /**
     * Refreshes every paint property from the state. It does not rebuild the shader or the
     * layouts, so updateShader and updateLayout must still be called afterwards.
     */
    fun updateAllProperties() {
        updateTextSize()
        updateLetterSpacing()
        updateColor()
        updateBorder()
        updateFont()
        updateAlpha()
        updateEffects()
    }

    private fun drawStroke(canvas: Canvas) {
        if (textSticker.hasBorderSet()) {
            if (textSticker.isCurved) {
                // Curved borders are drawn live with the stroke paint, so strokeLayout is only
                // used for flat text.
                drawCurvedText(canvas, strokePaint)
            } else {
                strokeLayout?.draw(canvas)
            }
        }
    }

    /**
     * Draws the text along an arc. The arc is shifted by minus the bounds' left and top, so the
     * curved rect starts at the origin. Unlike getCurvedBounds, this passes the background
     * paddings without halving them.
     */
    private fun drawCurvedText(
        canvas: Canvas,
        paint: TextPaint
    ) {
        val curvedText = stateTextSticker.textOrDefault()
        val utils = CurvedTextUtils
        val textWidth = utils.getTextWidth(curvedText, paint)
        val textHeight = utils.getTextHeight(curvedText, paint)
        val textMaxH = textRect.height() / 2f
        val curve = stateTextSticker.curve
        val bounds = utils.layoutCurvedRect(
            degree = curve,
            canvasSize = textWidth,
            strokeWidth = textMaxH,
            fontSize = textHeight,
            translateY = 0f,
            translateX = 0f,
            thickness = minCurvedBoundSize,
            minimumLimit = stateTextSticker.stateBackground.verticalPadding,
            crossOutThickness = stateTextSticker.stateBackground.horizontalPadding
        )
        val dx = -bounds.left
        val dy = -bounds.top
        val arc = utils.createArcPath(
            textWidth,
            textMaxH,
            curve,
            textHeight,
            dx,
            dy
        )
        canvas.drawTextOnPath(
            curvedText,
            arc,
            0f,
            0f,
            paint
        )
    }

    private fun drawFill(canvas: Canvas) {
        // With inner fill disabled the fill erases the already drawn border underneath
        if (!stateTextSticker.borderFillInnerEnabled) fillPaint.xfermode = dstOutXfermode
        // When gradient or texture text has an effect, the fill is drawn twice. The first pass has
        // no shader, with the fill paint's current effect. The second pass restores the shader and
        // sets the effect to NoneEffect. updateEffects then puts the paints back into their normal
        // state for the next frame.
        if (textSticker.hasGradientText() || textSticker.hasTextureText()) {
            if (textSticker.hasTextEffect()) {
                val shader = fillPaint.shader
                fillPaint.shader = null
                drawLayer(this@TextHelper, canvas)
                fillPaint.shader = shader
                applyShadowEffect(fillPaint, NoneEffect.INSTANCE)
                drawLayer(this@TextHelper, canvas)
                updateEffects()
            } else {
                drawLayer(this@TextHelper, canvas)
            }
        } else {
            drawLayer(this@TextHelper, canvas)
        }
        // The xfermode is cleared after drawing so that later draws with this paint do not erase.
        if (!stateTextSticker.borderFillInnerEnabled) {
            fillPaint.xfermode = null
        }
    }

    /**
     * Picks the arc path or the flat layout according to the sticker's curved flag. Non-curved
     * text is drawn only after updateLayout has built a layout.
     */
    private fun drawLayer(drawer: TextHelper, canvas: Canvas) {
        if (drawer.textSticker.isCurved) {
            drawer.drawCurvedText(canvas, drawer.fillPaint)
        } else {
            drawer.layout?.draw(canvas)
        }
    }

    /**
     * Rebuilds the fill layout from the colored text at the content width. With a border, it also
     * builds a matching stroke layout.
     */
    fun updateLayout() {
        val colored = stateTextSticker.stateTextColor.createColoredText(stateTextSticker.textOrDefault(), stateTextSticker.opacity)
        layout = StaticLayoutCompatUtils.createStaticLayout(
            colored,
            fillPaint,
            textRect.width().toInt(),
            stateTextSticker.alignment.map(),
            stateTextSticker.lineSpacing,
            lineSpacingMultiplier
        )

        if (textSticker.hasBorderSet()) {
            // Copying size, alpha, typeface and letter spacing gives the stroke glyphs the same
            // metrics as the fill glyphs.
            strokePaint.textSize = fillPaint.textSize
            strokePaint.alpha = fillPaint.alpha
            strokePaint.typeface = fillPaint.typeface
            strokePaint.letterSpacing = fillPaint.letterSpacing

            layout?.apply {
                // The stroke layout reuses the fill layout's width, alignment and spacing, so its
                // lines break in the same places. It takes the plain text rather than the colored
                // text.
                strokeLayout = StaticLayoutCompatUtils.createStaticLayout(
                    stateTextSticker.textOrDefault(),
                    strokePaint,
                    width,
                    alignment,
                    spacingAdd,
                    spacingMultiplier,
                )
            }
        }
    }
}
