/*
 * Wraps a single int color so it can travel through a Parcel as one int; ColorPalette calls these
 * parcel methods directly for each of its colors.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class Color(val value: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Color> {
        override fun createFromParcel(parcel: Parcel): Color {
            return Color(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Color?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
