/*
 * Pairs a MainFeature enum value with a lock flag as a parcelable row. The feature is written by
 * name and the flag as 1 or 0, and CREATOR reads them back in that order.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.type.MainFeature

import com.base.entities.BaseEntity

class FeatureUI {
    data class Item(val feature: MainFeature, val isLock: Boolean) : BaseEntity {

        /**
         * isLock is not part of the id, so locking or unlocking keeps the row's identity.
         */
        override fun getIdView() = feature.toString()

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stored by enum name rather than ordinal; valueOf on read throws
            // IllegalArgumentException if that name no longer exists.
            out.writeString(feature.name)
            out.writeInt(if (isLock) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) =
                    Item(MainFeature.valueOf(parcel.readString()!!), parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }
    }
}
