/*
 * Holds the editable state of one text template layer: its text, seed, colour, flags, flips, line
 * spacing and a nine-float matrix. A data class compares array fields by reference, so equals and
 * hashCode are written out here. Both must stay in step whenever a property is added.
 */
package app.typographic.typographic.state.entities

import android.graphics.Color

data class StateTextTemplate(
    var text: String = "",
    var seed: Long = 1L,
    var stateColor: StateTextColor = ColorText(Color.WHITE),
    var type: String = "",
    var invert: Boolean = false,
    var alpha: Int = 255,
    var isLocked: Boolean = false,
    var isVisible: Boolean = true,
    val matrixArray: FloatArray = FloatArray(9),
    var layerPosition: Int = 0,
    var isFlippedHorizontally: Boolean = false,
    var isFlippedVertically: Boolean = false,
    var lineSpace: Float = 0f,
) {
    // matrixArray is compared and hashed by content
    override fun equals(other: Any?): Boolean {
        // A same reference returns true at once. A null or different-class argument returns false
        // at the next line, before the cast.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StateTextTemplate

        if (text != other.text) return false
        if (seed != other.seed) return false
        if (stateColor != other.stateColor) return false
        if (type != other.type) return false
        if (invert != other.invert) return false
        if (alpha != other.alpha) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (lineSpace != other.lineSpace) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Each step multiplies by 31 and adds the next field's hash. Int overflow just wraps, so
        // the result stays deterministic.
        result = 31 * result + seed.hashCode()
        result = 31 * result + stateColor.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + invert.hashCode()
        result = 31 * result + alpha
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + lineSpace.hashCode()
        return result
    }
}
