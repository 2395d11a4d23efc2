/*
 * Identifies a file on disk by its full path and last modification time, and parcels both.
 * Equality and hashing use both fields, so the same path with a newer timestamp counts as a
 * different file.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

/**
 * @param filePath file path: filepath + filename
 */
data class LocalFile(val filePath: String, val lastTimeModify: Long) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalFile) return false

        if (filePath != other.filePath) return false
        // A timestamp difference alone makes two entries unequal, even when filePath matches.
        if (lastTimeModify != other.lastTimeModify) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        result = 31 * result + lastTimeModify.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalFile(filePath=$filePath, lastTimeModify=$lastTimeModify)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        // The long comes after the string, and createFromParcel must read them in this order.
        parcel.writeLong(lastTimeModify)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalFile> {
        override fun createFromParcel(parcel: Parcel): LocalFile {
            // The !! throws if the parcel held a null path in the first slot.
            return LocalFile(
                parcel.readString()!!,
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<LocalFile?> {
            return arrayOfNulls(size)
        }
    }
}
