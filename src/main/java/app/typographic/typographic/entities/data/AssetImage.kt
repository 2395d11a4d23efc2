/*
 * Wraps one asset file path as an Image that can be sent through a Parcel as a single string.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class AssetImage(val assetFilePath: String) : Image(), Parcelable {

    companion object CREATOR : Parcelable.Creator<AssetImage> {
        override fun createFromParcel(parcel: Parcel): AssetImage {
            // Assumes writeToParcel stored a non-null string at this position; a null one makes
            // the assertion throw.
            return AssetImage(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AssetImage?> {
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
