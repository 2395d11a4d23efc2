/*
 * Describes the editable state of one text sticker: text and font, colour, effect, size and
 * spacing, border, transform matrix, layer order, flips, curve, styles, background, lock and
 * visibility. Equality and hashing are written out by hand so that the matrix array is compared by
 * content. Gson's SerializedName fixes the JSON key for borderSize.
 */
package app.typographic.typographic.state.entities

import android.graphics.Color
import app.typographic.typographic.text_helper.text_background.TextHelper
import app.typographic.typographic.ui.creator.CreatorActivity
import com.google.gson.annotations.SerializedName

/**
 * matrixArray is a val holding nine floats, so the reference is fixed but its values can change in
 * place.
 */
data class StateTextSticker(

    var text: String = "",
    var alignment: StateTextAlignment = StateTextAlignment.ALIGN_CENTER,
    var fontPath: String = "file:///android_asset/fonts/fetridge.ttf",
    var stateTextColor: StateTextColor = ColorText(),
    var stateTextEffect: StateTextEffect = NoneEffect.INSTANCE,
    var resizeWidth: Int = 0,
    var resizeHeight: Int = 0,
    var textSize: Float = TextHelper.DEFAULT_TEXT_SIZE,
    var lineSpacing: Float = 0f,
    var letterSpacing: Float = 0f,
    var borderColor: Int = Color.TRANSPARENT,
    var borderFillInnerEnabled: Boolean = true,
    @SerializedName("borderSize")
    var borderSize: Float = 0f,
    var opacity: Int = 0xFF,
    val matrixArray: FloatArray = FloatArray(9),
    var layerPosition: Int = 0,
    var isFlippedHorizontally: Boolean = false,
    var isFlippedVertically: Boolean = false,
    var curve: Float = 0f,
    var styles: List<StateTextStyle> = emptyList(),
    var stateBackground: StateTextBackground = StateTextBackground(),
    var isLocked: Boolean = false,
    var isVisible: Boolean = true

) {

    /**
     * Returns the text to display, falling back to the double-tap hint when text is empty or only
     * whitespace; for example, "  " gives the hint while the stored text stays unchanged.
     */
    fun textOrDefault(): String {
        return text.ifBlank { CreatorActivity.getDoubleTapHint() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class, which differs from StateTextSticker, so null returns
        // false and the cast below cannot fail.
        if (other?.javaClass != StateTextSticker::class.java) return false
        other as StateTextSticker
        // Compares every property. matrixArray uses contentEquals because the generated data class
        // equals would compare arrays by reference, so copies with identical matrices would be
        // unequal.
        return text == other.text &&
                alignment == other.alignment &&
                fontPath == other.fontPath &&
                stateTextColor == other.stateTextColor &&
                stateTextEffect == other.stateTextEffect &&
                resizeWidth == other.resizeWidth &&
                resizeHeight == other.resizeHeight &&
                textSize == other.textSize &&
                lineSpacing == other.lineSpacing &&
                letterSpacing == other.letterSpacing &&
                borderColor == other.borderColor &&
                borderFillInnerEnabled == other.borderFillInnerEnabled &&
                borderSize == other.borderSize &&
                opacity == other.opacity &&
                matrixArray.contentEquals(other.matrixArray) &&
                layerPosition == other.layerPosition &&
                isFlippedHorizontally == other.isFlippedHorizontally &&
                isFlippedVertically == other.isFlippedVertically &&
                curve == other.curve &&
                styles == other.styles &&
                stateBackground == other.stateBackground &&
                isLocked == other.isLocked &&
                isVisible == other.isVisible
    }

    /**
     * Combines the same properties as equals, in the same order, with factor 31, so stickers that
     * are equal under equals share a hash.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + fontPath.hashCode()
        result = 31 * result + stateTextColor.hashCode()
        result = 31 * result + stateTextEffect.hashCode()
        // Int properties are added directly, since an Int's hash is its own value.
        result = 31 * result + resizeWidth
        result = 31 * result + resizeHeight
        result = 31 * result + textSize.hashCode()
        result = 31 * result + lineSpacing.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + borderFillInnerEnabled.hashCode()
        result = 31 * result + borderSize.hashCode()
        result = 31 * result + opacity
        // contentHashCode pairs with contentEquals above, so arrays holding the same nine values
        // hash alike.
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + curve.hashCode()
        result = 31 * result + styles.hashCode()
        result = 31 * result + stateBackground.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

}
