/*
 * Represents a gallery image by its bucket name, URI string and modification time, and subclasses
 * the sealed Item so code can handle it through that Parcelable base type. Equality uses all three
 * fields. Parceling writes them in one order, and createFromParcel reads them back in that order.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class GalleryUriItem(
    val bucketName: String,
    val uriString: String,
    val lastTimeModify: Long
) : Item() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryUriItem) return false

        if (bucketName != other.bucketName) return false
        if (uriString != other.uriString) return false
        // The timestamp is part of identity, so the same URI with a changed modification time is a
        // different item.
        if (lastTimeModify != other.lastTimeModify) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bucketName.hashCode()
        result = 31 * result + uriString.hashCode()
        result = 31 * result + lastTimeModify.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalleryUriItem(bucketName=$bucketName, uriString=$uriString, lastTimeModify=$lastTimeModify)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketName)
        parcel.writeString(uriString)
        parcel.writeLong(lastTimeModify)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryUriItem> {
        override fun createFromParcel(parcel: Parcel): GalleryUriItem {
            // Reads the two strings, then the long, in write order; !! throws if a string slot is
            // null.
            return GalleryUriItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<GalleryUriItem?> {
            return arrayOfNulls(size)
        }
    }
}
