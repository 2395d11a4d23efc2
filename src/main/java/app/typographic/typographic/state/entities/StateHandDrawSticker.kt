/*
 * Holds a hand-drawn sticker's mutable state: opacity, a list of BrushData, a nine-float matrix
 * array, layer position, flips, lock and visibility. Equals and hashCode are written by hand so
 * that the matrix array is compared and hashed by content. All eight properties take part in both
 * methods, which keeps the hashes of equal objects equal.
 */
package app.typographic.typographic.state.entities

data class StateHandDrawSticker(
    var opacity: Int = 255,
    var brushData: List<BrushData> = listOf(),
    val matrixArray: FloatArray = FloatArray(9),
    var layerPosition: Int = 0,
    var isFlippedHorizontally: Boolean = false,
    var isFlippedVertically: Boolean = false,
    var isLocked: Boolean = false,
    var isVisible: Boolean = true,
) {
    // The matrix is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StateHandDrawSticker

        if (opacity != other.opacity) return false
        // List equality compares elements in order, so this check relies on BrushData's own
        // equals.
        if (brushData != other.brushData) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    override fun hashCode(): Int {
        // Opacity seeds the hash; each later field is folded in as the result times 31 plus that
        // field's hash.
        var result = opacity
        result = 31 * result + brushData.hashCode()
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }
}
