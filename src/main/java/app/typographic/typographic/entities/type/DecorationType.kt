/*
 * Defines three decoration choices, each a singleton holding a drawable and a string resource id,
 * and lets each be written to a Parcel. Every singleton writes one int, and its CREATOR reads one
 * int back and returns the same instance. No state crosses the parcel, so == comparisons still
 * hold after unparceling.
 */
package app.typographic.typographic.entities.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.typographic.typographic.R

/**
 * icon and name are resource ids, not the drawable or the text; resolve them against a Context
 * before display.
 */
sealed class DecorationType(@DrawableRes val icon: Int, @StringRes val name: Int) : Parcelable {

    object Typography : DecorationType(R.drawable.ic_typography, R.string.typography) {

        @JvmField
        val CREATOR: Parcelable.Creator<Typography> = object : Parcelable.Creator<Typography> {
            override fun createFromParcel(parcel: Parcel): Typography {
                // The value is discarded, but reading it keeps the parcel position in step with
                // the single int that writeToParcel wrote.
                parcel.readInt()
                return Typography
            }

            override fun newArray(size: Int): Array<Typography?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Line : DecorationType(R.drawable.ic_line, R.string.line) {

        @JvmField
        val CREATOR: Parcelable.Creator<Line> = object : Parcelable.Creator<Line> {
            override fun createFromParcel(parcel: Parcel): Line {
                parcel.readInt()
                return Line
            }

            override fun newArray(size: Int): Array<Line?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Border : DecorationType(R.drawable.ic_border, R.string.boders) {

        @JvmField
        val CREATOR: Parcelable.Creator<Border> = object : Parcelable.Creator<Border> {
            override fun createFromParcel(parcel: Parcel): Border {
                parcel.readInt()
                return Border
            }

            override fun newArray(size: Int): Array<Border?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

}
