/*
 * Carries a list of image strings and a CollageTransitionData value between Android components as
 * a Parcelable. writeToParcel writes the list first and then the value's name, and CREATOR reads
 * them back in that same order.
 */
package app.typographic.typographic.ui.collage

import android.os.Parcel
import android.os.Parcelable

data class CollageRequest(
    val images: List<String>, val createType: CollageTransitionData
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollageRequest> {
            override fun createFromParcel(parcel: Parcel): CollageRequest {
                // Reads must follow the write order; a null list or name fails at the !! check,
                // and valueOf fails on a name it does not know.
                return CollageRequest(parcel.createStringArrayList()!!, CollageTransitionData.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<CollageRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Keeps the established textual form instead of the generated data class one
    override fun toString(): String {
        return "CollageTransitionData(images=$images, createType=$createType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(images)
        parcel.writeString(createType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

}
