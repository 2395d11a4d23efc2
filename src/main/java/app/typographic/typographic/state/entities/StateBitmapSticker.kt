/*
 * Holds one bitmap sticker's mutable state: source path, color filter settings, a nine-float
 * matrix array, layer position, flips, alpha, border, lock, visibility and bitmap size. A data
 * class compares an array field by reference, so equals and hashCode are written by hand. They use
 * contentEquals and contentHashCode for the matrix, and every other property is compared directly.
 * Both methods cover the same fourteen fields, so equal stickers always produce equal hashes.
 */
package app.typographic.typographic.state.entities

data class StateBitmapSticker(
    var path: String = "",
    var isUseColorFilter: Boolean = false,
    var stateColor: StateTextColor = ColorText(0),
    val matrixArray: FloatArray = FloatArray(9),
    var layerPosition: Int = 0,
    var isFlippedHorizontally: Boolean = false,
    var isFlippedVertically: Boolean = false,
    var alpha: Int = 255,
    var borderWidth: Int = 0,
    var borderColor: Int = 0,
    var isLocked: Boolean = false,
    var isVisible: Boolean = true,
    var bitmapWidth: Int = 0,
    var bitmapHeight: Int = 0,
) {
    // The matrix is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so null or any object of another class is never equal.
        if (javaClass != other?.javaClass) return false

        other as StateBitmapSticker

        if (path != other.path) return false
        if (isUseColorFilter != other.isUseColorFilter) return false
        if (stateColor != other.stateColor) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (alpha != other.alpha) return false
        if (borderWidth != other.borderWidth) return false
        if (borderColor != other.borderColor) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false
        if (bitmapWidth != other.bitmapWidth) return false
        if (bitmapHeight != other.bitmapHeight) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field's hash, so
        // the order of fields affects the value; Int fields are added as they are.
        var result = path.hashCode()
        result = 31 * result + isUseColorFilter.hashCode()
        result = 31 * result + stateColor.hashCode()
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + alpha
        result = 31 * result + borderWidth
        result = 31 * result + borderColor
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + bitmapWidth
        result = 31 * result + bitmapHeight
        return result
    }
}
