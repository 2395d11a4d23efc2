/*
 * Models the entries of a folder list: a folder backed by a UriItem, and a section title. Both are
 * data classes, so equality follows their fields. Each uses a string from its data as the view id
 * and parcels that data directly.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.UriItem

import com.base.entities.BaseEntity

class FolderUI {

    data class Item(val data: UriItem) : BaseEntity {

        override fun getIdView(): String = data.uriString

        override fun writeToParcel(out: Parcel, i: Int) {
            // The parcel layout is whatever UriItem writes, and UriItem's CREATOR reads it back.
            data.writeToParcel(out, i)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {

            override fun createFromParcel(parcel: Parcel): Item {
                return Item(UriItem.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }

        }

    }

    data class Title(val title: String) : BaseEntity {

        override fun getIdView(): String = title

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Title> {

            override fun createFromParcel(parcel: Parcel): Title {
                // Throws if the parcel holds a null string, since title cannot be null.
                return Title(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }

        }

    }

}
