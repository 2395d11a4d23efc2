/*
 * Describes a colored character range from startInclusive up to but not including endExclusive,
 * and makes it Parcelable. The three ints are written and read back in the same order.
 */
package app.typographic.typographic.state.entities

import android.os.Parcel
import android.os.Parcelable
import com.base.entities.BaseEntity

data class SpanInfo(
    val startInclusive: Int, val endExclusive: Int, val color: Int
): BaseEntity {

    /**
     * The id joins all three fields, so spans with equal range and color share an id, e.g. start
     * 2, end 7, color 255 gives "2-7-255".
     */
    override fun getIdView(): String = "$startInclusive-$endExclusive-$color"

    override fun toString(): String {
        return "Info: $startInclusive-$endExclusive ($color)"
    }

    /**
     * Reads start, end, then color, matching writeToParcel's order; changing either order would
     * swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startInclusive)
        parcel.writeInt(endExclusive)
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        // Returns 0 because only plain ints are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpanInfo> {
        override fun createFromParcel(parcel: Parcel): SpanInfo {
            return SpanInfo(parcel)
        }

        override fun newArray(size: Int): Array<SpanInfo?> {
            return arrayOfNulls(size)
        }
    }
}
