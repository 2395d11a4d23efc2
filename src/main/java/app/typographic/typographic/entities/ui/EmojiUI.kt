/*
 * Defines two parcelable BaseEntity row types: Item, which wraps an AssetItem and passes parceling
 * straight to it, and Title, which carries two strings. Each CREATOR reads in the order
 * writeToParcel writes. Item rows are identified by asset file path and Title rows by title alone.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.AssetItem

import com.base.entities.BaseEntity

class EmojiUI {
    data class Item(
        val data: AssetItem
    ) : BaseEntity {

        override fun getIdView() = data.assetFilePath

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Nothing is added around the AssetItem, so CREATOR can hand the parcel directly to
            // AssetItem.CREATOR.
            data.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) =
                    Item(AssetItem.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }
    }

    data class Title(val title: String, val tag: String) : BaseEntity {

        /**
         * The tag is left out of the id, so two Titles with the same title but different tags get
         * the same id.
         */
        override fun getIdView() = title

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Title goes before tag; createFromParcel reads the two strings back in this order.
            out.writeString(title)
            out.writeString(tag)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel) =
                    Title(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Title?>(size)
            }
        }
    }
}
