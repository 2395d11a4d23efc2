/*
 * Holds one collage piece for Gson: an image path, an optional filter and a nine-element float
 * array, stored under the keys in @SerializedName. equals, hashCode and toString are written out
 * so that the array is compared, hashed and printed by its content rather than by reference.
 */
package app.typographic.typographic.ui.collage.state

import com.google.gson.annotations.SerializedName

class CollagePiece2(
    @SerializedName("imagePath")
    val imagePath: String = "",

    @SerializedName("collagePieceFilter")
    var filter: PieceFilter? = null,

    @SerializedName("matrixArray")
    private val matrixArray: FloatArray = FloatArray(9)
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CollagePiece2

        if (imagePath != other.imagePath) return false
        if (filter != other.filter) return false
        // contentEquals compares element by element, whereas != on arrays would only compare
        // identity.
        if (!matrixArray.contentEquals(other.matrixArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imagePath.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + matrixArray.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CollagePieceState(imagePath=$imagePath, filter=$filter, matrixArray=${matrixArray.contentToString()})"
    }
}
