/*
 * Wraps one asset file path as an Item that can be sent through a Parcel as a single string.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class AssetItem(val assetFilePath: String) : Item(), Parcelable {

    companion object CREATOR : Parcelable.Creator<AssetItem> {
        override fun createFromParcel(parcel: Parcel): AssetItem {
            // Assumes writeToParcel stored a non-null string at this position; a null one makes
            // the assertion throw.
            return AssetItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AssetItem?> {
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
