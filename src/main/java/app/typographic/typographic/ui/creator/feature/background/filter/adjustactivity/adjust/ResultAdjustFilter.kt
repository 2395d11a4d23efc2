/*
 * Parcels a list of Filter.Adjust values as a count followed by each filter's own parcel data, and
 * rebuilds the list in the same order.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.Filter

data class ResultAdjustFilter(val filters: List<Filter.Adjust>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultAdjustFilter> = AdjustResultCreator()
    }

    class AdjustResultCreator : Parcelable.Creator<ResultAdjustFilter> {
        override fun createFromParcel(parcel: Parcel): ResultAdjustFilter = parcel.run {
            // The count must be read first because writeToParcel wrote it first. List(n) then
            // calls createFromParcel n times, and each call consumes one filter's data in
            // sequence, so two filters are read as 2, A, B.
            return@run ResultAdjustFilter(List(readInt()) {
                Filter.Adjust.CREATOR.createFromParcel(this)
            })
        }

        override fun newArray(size: Int): Array<ResultAdjustFilter?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(filters.size)
        filters.forEach { it.writeToParcel(this, flags) }
    }
}
