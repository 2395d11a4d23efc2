/*
 * Wraps a FontInfo as a font store list entry and parcels it through FontInfo's own writer and
 * CREATOR.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.FontInfo

import com.base.entities.BaseEntity

class FontStyleStoreUI {

    data class Item(
        val data: FontInfo
    ) : BaseEntity {

        /**
         * Joins category, subsets and lastModified with hyphens, so two fonts that match on all
         * three share one id.
         */
        override fun getIdView(): String = data.category + "-" + data.subsets + "-" + data.lastModified

        override fun writeToParcel(out: Parcel, i: Int) {
            data.writeToParcel(out, i)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Item> {

            override fun createFromParcel(parcel: Parcel): Item {
                return Item(FontInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }

        }

    }

}
