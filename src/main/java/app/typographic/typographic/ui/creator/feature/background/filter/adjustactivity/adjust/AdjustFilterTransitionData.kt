/*
 * Carries a list of adjust filters into AdjustActivity as an intent extra. writeToParcel writes a
 * count followed by each filter, and CreatorImpl reads that same layout back, so both sides must
 * keep the same order.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.Filter

data class AdjustFilterTransitionData(
    val filters: List<Filter.Adjust>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(filters.size)
        filters.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustFilterTransitionData> = CreatorImpl()
    }

    class CreatorImpl : Parcelable.Creator<AdjustFilterTransitionData> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads exactly the count written first; a count of 0 gives an empty list.
            val size = readInt()
            val filters = ArrayList<Filter.Adjust>(size)
            repeat(size) { index ->
                filters.add(index, Filter.Adjust.CREATOR.createFromParcel(this))
            }

            AdjustFilterTransitionData(filters)
        }

        override fun newArray(size: Int): Array<AdjustFilterTransitionData?> = arrayOfNulls(size)
    }
}
