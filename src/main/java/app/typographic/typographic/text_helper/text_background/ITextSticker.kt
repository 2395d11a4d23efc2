/*
 * Implements an editable text sticker that keeps all of its settings in a StateTextSticker. Each
 * setter writes one state field, asks TextHelper or BackgroundHelper to refresh the matching
 * paint, and then usually calls autoSize, which recomputes the bounds, rebuilds both shaders and
 * relays out the text. Two rects track the geometry: contentRect holds the text area sized from
 * the resize values, and boundsRect is that area plus twice the background padding, or the
 * curved-text bounds when curved. Instances come only from fromState, which replays a saved state,
 * or create, which starts from defaults. drawing paints the background and then the text,
 * optionally inside an offscreen layer.
 */
package app.typographic.typographic.text_helper.text_background

import android.graphics.Canvas
import android.graphics.RectF

import app.typographic.typographic.R
import app.typographic.typographic.ext.getMyRectF
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.NoneEffect
import app.typographic.typographic.state.entities.StateTextAlignment
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.state.entities.StateTextEffect
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.state.entities.StateTextStyle
import app.typographic.typographic.state.entities.TextureText
import app.typographic.typographic.text_helper.EditableSticker

import com.base.utils.ResourceUtils

import p382f.p448g.p449a.p452j.Sticker

class ITextSticker private constructor() : Sticker(), EditableSticker {

    private var state = StateTextSticker()
    private val outerPadding: Float =
        ResourceUtils.getDimenPixelOffsetResource(R.dimen.sticker_outer_padding).toFloat()
    private val defaultWidth = ResourceUtils.getDimenPixelOffsetResource(R.dimen.text_sticker_default_width)
    private val defaultHeight = ResourceUtils.getDimenPixelOffsetResource(R.dimen.text_sticker_default_height)
    /**
     * getWidth, getHeight and getRect all report this rect, so it is the size that the helpers and
     * the base Sticker see.
     */
    private var boundsRect: RectF = getMyRectF(0, 0, defaultWidth, defaultHeight)
    private var contentRect: RectF = getMyRectF(0, 0, defaultWidth, defaultHeight)
    private val isBorderFillInnerDisabled: Boolean get() = !state.borderFillInnerEnabled

    /**
     * Initializers run in declaration order, so this block can read contentRect but runs before
     * textHelper and backgroundHelper exist; subtracting 100 here is undone by the +100 in
     * updateWidthBounds and updateHeightBounds, so a default width of 500 is stored as 400 and
     * rebuilt as 500.
     */
    init {
        state.resizeWidth = getContentRect().width().toInt() - 100
        state.resizeHeight = getContentRect().height().toInt() - 100
    }

    private val textHelper = TextHelper(this)
    private val backgroundHelper = BackgroundHelper(this)

    /**
     * Delegating to this() runs every field initializer and the init block first, so applyState
     * then overwrites the defaults with the given state.
     */
    private constructor(state: StateTextSticker) : this() {
        this.state = state
        applyState()
    }

    /**
     * Recomputes boundsRect and can move the matrix by half the size change, scaled, so the visual
     * centre stays put.
     */
    private fun updateRectBounds(shouldPostTranslateMatrix: Boolean) {
        val backgroundHeight = state.stateBackground.verticalPadding * 2f
        val backgroundWidth = state.stateBackground.horizontalPadding * 2f
        // In curved mode only boundsRect follows the curved text's measured bounds, and
        // contentRect stays unchanged.
        if (isCurved) {
            val bounds = textHelper.getCurvedBounds(backgroundHeight, backgroundWidth)
            val tx = (boundsRect.width() / 2f - bounds.width() / 2f) * getScale()
            val ty = (boundsRect.height() / 2f - bounds.height() / 2f) * getScale()
            if (shouldPostTranslateMatrix)
                getMatrix().postTranslate(tx, ty)
            boundsRect.set(0f, 0f, bounds.width(), bounds.height())
            return
        }
        // Keeps the sticker centered while its bounds change
        val tx = (boundsRect.width() / 2f - contentRect.width() / 2f - backgroundWidth / 2f) * getScale()
        val ty =
            (boundsRect.height() / 2f - contentRect.height() / 2f - backgroundHeight / 2f) * getScale()
        // When neither axis changes, the bounds are left untouched.
        if (tx == 0f && ty == 0f)
            return
        if (shouldPostTranslateMatrix)
            getMatrix().postTranslate(tx, ty)
        boundsRect.set(
            0f, 0f, contentRect.width() + backgroundWidth, contentRect.height() + backgroundHeight
        )
    }

    /**
     * The bounds are updated first because both shaders are sized from the rect they read
     * afterwards.
     */
    private fun autoSize(shouldPostTranslateMatrix: Boolean = true) {
        updateRectBounds(shouldPostTranslateMatrix)
        textHelper.updateShader()
        textHelper.updateLayout()
        backgroundHelper.updateShader()
    }

    /**
     * When not curved, updateWidthBounds and updateHeightBounds already set boundsRect to content
     * plus padding, so the centring shift that autoSize computes afterwards comes out zero.
     */
    private fun updateSizeAndAutoSize(shouldPostTranslateMatrix: Boolean = true) {
        textHelper.updateResizeSize()
        updateWidthBounds()
        updateHeightBounds()
        autoSize(shouldPostTranslateMatrix)
    }

    private fun updateTextAndAutoSize(shouldPostTranslateMatrix: Boolean = true) {
        textHelper.autoSizeText()
        autoSize(shouldPostTranslateMatrix)
    }

    /**
     * Rebuilds the height from resizeHeight and keeps top, left and right; boundsRect is written
     * from the same values only when the text is not curved.
     */
    private fun updateHeightBounds() {
        val x1 = contentRect.left
        val y1 = contentRect.top
        val x2 = contentRect.right
        val y2 = contentRect.top + state.resizeHeight + 100f
        if (!isCurved) {
            boundsRect.set(
                x1,
                y1,
                x2 + state.stateBackground.horizontalPadding * 2f,
                y2 + state.stateBackground.verticalPadding * 2f
            )
        }
        contentRect.set(x1, y1, x2, y2)
    }

    private fun updateWidthBounds() {
        val x1 = contentRect.left
        val y1 = contentRect.top
        val x2 = contentRect.left + state.resizeWidth + 100f
        val y2 = contentRect.bottom
        if (!isCurved) {
            boundsRect.set(
                x1,
                y1,
                x2 + state.stateBackground.horizontalPadding * 2f,
                y2 + state.stateBackground.verticalPadding * 2f
            )
        }
        contentRect.set(x1, y1, x2, y2)
    }

    /**
     * The order matters: paints and fonts come first, then the size from the resize values, then
     * the background paints, the view flags and the saved matrix, and finally text autosizing.
     */
    private fun applyState() {
        textHelper.updateAllProperties()
        updateWidthBounds()
        updateHeightBounds()
        backgroundHelper.updateAll()
        isFlippedHorizontally = state.isFlippedHorizontally
        isFlippedVertically = state.isFlippedVertically
        isLocked = state.isLocked
        isVisible = state.isVisible
        setMatrixValues(state.matrixArray)
        // Passing false stops the matrix that was just restored from being shifted a second time
        // by the centring translate.
        updateTextAndAutoSize(false)
    }

    fun setTextColor(stateTextColor: StateTextColor): ITextSticker {
        state.stateTextColor = stateTextColor
        // Any text color change switches borderFillInner on, so draw stops using its offscreen
        // layer.
        setBorderFillInnerEnabled(true)
        textHelper.updateColor()
        autoSize()
        return this
    }

    override fun getBorderPadding() = outerPadding

    fun setTextEffect(effect: StateTextEffect): ITextSticker {
        state.stateTextEffect = effect
        textHelper.updateEffects()
        autoSize()
        return this
    }

    override fun getWidth() = boundsRect.width().toInt()

    fun setStyles(styles: List<StateTextStyle>): ITextSticker {
        state.styles = styles
        textHelper.updateFont()
        autoSize()
        return this
    }

    fun setText(data: String): ITextSticker {
        state.text = data
        updateTextAndAutoSize()
        return this
    }

    /**
     * This sets the text's own border in the top-level state; the background border is separate
     * and is handled by setBackgroundBorder.
     */
    fun setBorder(color: Int = state.borderColor, size: Float = state.borderSize) {
        state.borderColor = color
        state.borderSize = size
        textHelper.updateBorder()
        textHelper.updateEffects()
        autoSize()
    }

    fun setTextSize(textSize: Float) {
        state.textSize = textSize
        textHelper.updateTextSize()
        updateSizeAndAutoSize()
    }

    fun setFontPath(fontPath: String): ITextSticker {
        state.fontPath = fontPath
        textHelper.updateFont()
        updateTextAndAutoSize()
        return this
    }

    /**
     * When borderFillInner is off, drawing goes into a saved layer that reaches past the bounds by
     * the padding plus 20 px on each side; restore must stay paired with saveLayer.
     */
    override fun draw(canvas: Canvas, drawBackground: Boolean) {
        val borderFillInnerDisabled = isBorderFillInnerDisabled
        if (borderFillInnerDisabled)
            canvas.saveLayer(
                boundsRect.left - getBorderPadding() - 20, boundsRect.top - getBorderPadding() - 20,
                boundsRect.right + getOuterPadding() + 20, boundsRect.bottom + getOuterPadding() + 20,
                null
            )
        backgroundHelper.drawBackground(canvas)
        textHelper.draw(canvas)
        if (borderFillInnerDisabled)
            canvas.restore()
    }

    override fun setAlpha(opacity: Int): Sticker {
        state.opacity = opacity
        textHelper.updateAlpha()
        autoSize()
        return this
    }

    fun setBorderFillInnerEnabled(enabled: Boolean) {
        state.borderFillInnerEnabled = enabled
    }

    fun getOpacity3() = state.opacity

    fun getBackgroundOpacity() = state.stateBackground.opacity

    fun getCurve() = state.curve

    fun getRect() = boundsRect

    val stateSticker get() = state

    fun getContentRect() = contentRect

    fun getResizeHeight() = state.resizeHeight

    fun getResizeWidth() = state.resizeWidth

    /**
     * Checks the background border, while hasBorderSet checks the text border; in both, a size of
     * 0 or a color of 0 counts as no border.
     */
    fun hasBorder(): Boolean {
        val stateBackground = state.stateBackground
        return stateBackground.borderSize > 0f && stateBackground.borderColor != 0
    }

    /**
     * A color of 0, which is fully transparent, does not count as a solid background.
     */
    fun hasSolidBackground(): Boolean {
        val backgroundColor = state.stateBackground.backgroundColor
        return backgroundColor is ColorText && backgroundColor.color != 0
    }

    fun hasGradientBackground(): Boolean {
        with(state.stateBackground) {
            return backgroundColor is ColorGradientText || backgroundColor is ColorGradientCode
        }
    }

    fun hasBackgroundEffect() = state.stateBackground.effect !is NoneEffect

    /**
     * The curve is truncated, so a value such as 0.7 still counts as not curved.
     */
    val isCurved get() = state.curve.toInt() != 0

    fun hasGradientText(): Boolean {
        val textColor = state.stateTextColor
        return textColor is ColorGradientText || textColor is ColorGradientCode
    }

    fun hasBorderSet() = state.borderSize > 0f && state.borderColor != 0

    fun hasTextEffect() = state.stateTextEffect !is NoneEffect

    fun hasTextureText() = state.stateTextColor is TextureText

    /**
     * Copies the view flags and the matrix into the state and returns the sticker's own state
     * instance rather than a separate one.
     */
    fun saveState(layer: Int): StateTextSticker {
        state.apply {
            isFlippedVertically = this@ITextSticker.isFlippedVertically
            isFlippedHorizontally = this@ITextSticker.isFlippedHorizontally
            isLocked = this@ITextSticker.isLocked
            isVisible = this@ITextSticker.isVisible
            this@ITextSticker.getMatrixValues(matrixArray)
            layerPosition = layer
        }
        return state
    }

    /**
     * Only an axis whose value actually changed gets recomputed, but the text is autosized in
     * every case.
     */
    fun setResizeSize(width: Int = state.resizeWidth, height: Int = state.resizeHeight) {
        if (width != state.resizeWidth) {
            state.resizeWidth = width
            updateWidthBounds()
        }
        if (height != state.resizeHeight) {
            state.resizeHeight = height
            updateHeightBounds()
        }
        updateTextAndAutoSize()
    }

    override fun getHeight() = boundsRect.height().toInt()

    fun setAlignment(align: StateTextAlignment): ITextSticker {
        state.alignment = align
        autoSize()
        return this
    }

    override fun getOuterPadding() = outerPadding

    fun setBackgroundBorder(
        borderColor: Int = state.stateBackground.borderColor,
        borderSize: Float = state.stateBackground.borderSize
    ) {
        val stateBackground = state.stateBackground
        stateBackground.borderSize = borderSize
        stateBackground.borderColor = borderColor
        backgroundHelper.updateBorderPaint()
        backgroundHelper.updateEffect()
    }

    /**
     * The size is left alone; the shader is rebuilt for the current rect.
     */
    fun setBackgroundColor2(background: StateTextColor) {
        state.stateBackground.backgroundColor = background
        backgroundHelper.updateFillPaint()
        backgroundHelper.updateBorderStyle()
        backgroundHelper.updateShader()
    }

    fun setBackgroundEffect(effect: StateTextEffect): ITextSticker {
        state.stateBackground.effect = effect
        backgroundHelper.updateEffect()
        autoSize()
        return this
    }

    /**
     * Only the alpha of both background paints is updated, and their colors are kept.
     */
    fun setBackgroundOpacity(opacity: Int) {
        state.stateBackground.opacity = opacity
        backgroundHelper.updateOpacity()
    }

    fun setBackgroundPadding(verticalPadding: Float, horizontalPadding: Float) {
        val stateBackground = state.stateBackground
        stateBackground.verticalPadding = verticalPadding
        stateBackground.horizontalPadding = horizontalPadding
        autoSize()
    }

    /**
     * Only stored here; getCornerRadius reads it at draw time, so it takes effect on the next
     * draw.
     */
    fun setRoundCornerPercent2(roundCornerPercent: Int) {
        state.stateBackground.roundCornerPercent = roundCornerPercent.toFloat()
    }

    fun setCurve(curve: Float): ITextSticker {
        state.curve = curve
        textHelper.updateColor()
        autoSize()
        return this
    }

    fun setLetterSpacing(letterSpacing: Float): ITextSticker {
        state.letterSpacing = letterSpacing
        textHelper.updateLetterSpacing()
        updateSizeAndAutoSize()
        return this
    }

    fun setLineSpacing(value: Float): ITextSticker {
        state.lineSpacing = value
        updateSizeAndAutoSize()
        return this
    }

    companion object {
        /**
         * Replays every field of the given state through applyState.
         */
        fun fromState(state: StateTextSticker): ITextSticker {
            return ITextSticker(state)
        }

        /**
         * setFontPath returns the sticker, so run yields it after loading the default font and
         * autosizing.
         */
        fun create(): ITextSticker {
            return ITextSticker().run {
                setFontPath(stateSticker.fontPath)
            }
        }
    }
}
