/*
 * Describes a filter applied to a collage piece as a sealed hierarchy that has one kind here.
 * AdjustFilter2 stores a filter id and an adjust progress, which default to an empty id and 70,
 * and Gson serializes them under the keys id and adjustProgress.
 */
package app.typographic.typographic.ui.collage.state

import com.google.gson.annotations.SerializedName

sealed class PieceFilter {

    class AdjustFilter2(
        @SerializedName("id")
        val filterId: String = "",

        @SerializedName("adjustProgress")
        val adjustProgress: Int = 70
    ) : PieceFilter() {
        /**
         * A match needs both id and progress to be equal, and CollagePiece2's equals relies on
         * this when it compares filters.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdjustFilter2) return false

            if (filterId != other.filterId) return false
            if (adjustProgress != other.adjustProgress) return false

            return true
        }

        override fun hashCode(): Int {
            var result = filterId.hashCode()
            result = 31 * result + adjustProgress
            return result
        }

        override fun toString(): String {
            return "Filter(id=$filterId, adjustProgress=$adjustProgress)"
        }
    }

}
