/*
 * Holds a list of Color values and a flag that allows deletion; in a Parcel these appear as a
 * count, each color's int, then the flag.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class ColorPalette(val colors: List<Color>, val isEnableDelete: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ColorPalette> {
        override fun createFromParcel(parcel: Parcel): ColorPalette {
            // The colors must be read before the flag to match the write order; the flag is
            // written as 1 or 0, and any nonzero int reads back as true.
            return ColorPalette(MutableList(parcel.readInt()) { Color.createFromParcel(parcel) }, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ColorPalette?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(colors.size)
        colors.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isEnableDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
