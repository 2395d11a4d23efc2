/*
 * Holds a full asset URL and derives the path inside the asset folder from it; only the full URL
 * string goes into a Parcel.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class AssetsFile(val assetFilePath: String) : Parcelable {
    val relativePath: String
        get() = assetFilePath.replace("file:///android_asset/", "")

    companion object CREATOR : Parcelable.Creator<AssetsFile> {
        override fun createFromParcel(parcel: Parcel): AssetsFile {
            return AssetsFile(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AssetsFile?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetFilePath)
    }

    override fun describeContents(): Int {
        return 0
    }
}
