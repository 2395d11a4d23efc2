/*
 * Holds rotate, flipV and flipH as three ints, which travel through a Parcel in that order and are
 * read back one after another.
 */
package app.typographic.typographic.ui.creator.hand_draw

import android.os.Parcel
import android.os.Parcelable

data class Rotation(val rotate: Int, val flipV: Int, val flipH: Int) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rotate)
        parcel.writeInt(flipV)
        parcel.writeInt(flipH)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rotation> {
        override fun createFromParcel(parcel: Parcel): Rotation {
            // The reads here must match the write order in writeToParcel.
            return Rotation(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Rotation?> {
            return arrayOfNulls(size)
        }
    }
}
