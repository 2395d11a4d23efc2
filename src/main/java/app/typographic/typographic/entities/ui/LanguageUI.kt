/*
 * Wraps a Languages enum constant as a UI entity. It is parcelled by the constant's name and
 * rebuilt with valueOf, while its identity comes from the constant's value property.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.type.Languages

import com.base.entities.BaseEntity

class LanguageUI {
    class Item(val data: Languages) : BaseEntity {
        override fun getIdView(): String {
            return data.value
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> =
                object : Parcelable.Creator<Item> {
                    override fun createFromParcel(parcel: Parcel): Item {
                        // A null string throws at the !! assertion, and a name that matches no
                        // constant makes valueOf throw IllegalArgumentException.
                        return Item(Languages.valueOf(parcel.readString()!!))
                    }

                    override fun newArray(size: Int): Array<Item?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
