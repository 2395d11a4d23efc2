/*
 * Wraps a Share value as a parcelable list entry whose id is the share's packageName. Only the
 * constant's name goes into the parcel, and the reader rebuilds the constant from that name with
 * Share.valueOf.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.type.Share
import com.base.entities.BaseEntity

class ShareUI {
    class Item(val data: Share) : BaseEntity {
        override fun getIdView(): String {
            return data.packageName
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(data.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item? {
                    // valueOf throws IllegalArgumentException when no constant has this name, so
                    // renaming a constant stops earlier parcels from restoring.
                    return Item(data = Share.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
