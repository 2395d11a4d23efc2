/*
 * Holds the file reference for a font's regular style and parcels it as a single nullable string.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class FontStyleStore(
    var regular: String?,
) : Parcelable {
    override fun hashCode(): Int {
        return regular?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Files(regular=$regular)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontStyleStore) return false

        if (regular != other.regular) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so a missing regular file survives
        // the round trip.
        parcel.writeString(regular)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontStyleStore> {
        override fun createFromParcel(parcel: Parcel): FontStyleStore {
            return FontStyleStore(
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FontStyleStore?> {
            return arrayOfNulls(size)
        }
    }
}
