/*
 * Records a URI as text together with a modification time, as an Item subtype that Android can
 * parcel and rebuild.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class UriItem(
    val uriString: String,
    val lastTimeModify: Long
) : Item() {
    /**
     * Reads the string first, then the long, matching writeToParcel; swapping either side would
     * misread the values that follow.
     */
    private constructor(source: Parcel) : this(
        uriString = source.readString()!!,
        lastTimeModify = source.readLong()
    )

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UriItem> = object : Parcelable.Creator<UriItem> {
            override fun createFromParcel(source: Parcel) = UriItem(source)
            override fun newArray(size: Int) = arrayOfNulls<UriItem>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uriString)
        out.writeLong(lastTimeModify)
    }
}
