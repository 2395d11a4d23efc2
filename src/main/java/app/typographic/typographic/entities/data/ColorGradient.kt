/*
 * Describes a gradient as an angle plus an ordered list of int colors, with a derived string id
 * and parcel support.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class ColorGradient(val angle: Int, var colors: MutableList<Int>) : Parcelable {
    constructor(angle: Int, colorList: Collection<Int>) : this(angle, colorList.toMutableList())
    val id: String
        get() = "${angle}_$colors"

    companion object CREATOR : Parcelable.Creator<ColorGradient> {
        override fun createFromParcel(parcel: Parcel): ColorGradient {
            // Reads the angle, then the count, then that many ints, matching the order
            // writeToParcel uses.
            return ColorGradient(parcel.readInt(), MutableList(parcel.readInt()) { parcel.readInt() })
        }

        override fun newArray(size: Int): Array<ColorGradient?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(angle)
        parcel.writeInt(colors.size)
        colors.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
