/*
 * Holds a text sticker's background: fill and border colours, border size, opacity, corner
 * rounding, padding and effect, defaulting to transparent at full opacity 0xFF.
 */
package app.typographic.typographic.state.entities

import android.graphics.Color

data class StateTextBackground(

    var backgroundColor: StateTextColor = ColorText(Color.TRANSPARENT),
    var borderColor: Int = Color.TRANSPARENT,
    var borderSize: Float = 0f,
    var opacity: Int = 0xFF,
    var roundCornerPercent: Float = 0f,
    var verticalPadding: Float = 0f,
    var horizontalPadding: Float = 0f,
    var effect: StateTextEffect = NoneEffect.INSTANCE

) {

    /**
     * Folds every property in declaration order with factor 31, matching the generated equals so
     * that equal backgrounds hash equally.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + borderSize.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + roundCornerPercent.hashCode()
        result = 31 * result + verticalPadding.hashCode()
        result = 31 * result + horizontalPadding.hashCode()
        result = 31 * result + effect.hashCode()
        return result
    }

}
