/*
 * Provides a single stateless Image that is written to a Parcel as one int and is always read back
 * as the same instance.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

object TransparentImage : Image() {
    @JvmField
    val CREATOR: Parcelable.Creator<TransparentImage> = object : Parcelable.Creator<TransparentImage> {
        override fun createFromParcel(source: Parcel): TransparentImage {
            // Skips the marker written by writeToParcel
            source.readInt()
            return TransparentImage
        }
        override fun newArray(size: Int) = arrayOfNulls<TransparentImage>(size)
    }

    override fun describeContents() = 0
    /**
     * Writes one int so that createFromParcel has something to consume, which keeps the read
     * position in line with the writes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
