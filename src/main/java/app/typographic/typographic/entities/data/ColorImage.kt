/*
 * Wraps one int color as an Image that can be sent through a Parcel as a single int.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class ColorImage(val color: Int) : Image(), Parcelable {

    companion object CREATOR : Parcelable.Creator<ColorImage> {
        override fun createFromParcel(parcel: Parcel): ColorImage {
            return ColorImage(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ColorImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }
}
