/*
 * Defines three parcelable list entries for image selection: a section title, a selected image
 * with its position, and a gallery image with a mutable selection counter. Each entry writes its
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order. The
 * UriItem part is handed to UriItem's own parcel code in both directions. getIdView builds an
 * identity string from the fields, and GalleryItem's string includes the counter, so that item's
 * id changes whenever its count changes.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.UriItem
import com.base.entities.BaseEntity

class SelectImagesUI {
    data class Title(val title: String) : BaseEntity {
        override fun getIdView(): String {
            return title
        }

        companion object CREATOR : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                // The !! throws if a null string is read; writeToParcel writes the non-null title,
                // so a parcel written by this class never holds null here.
                return Title(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    data class SelectItem(val data: UriItem, val position: Int) : BaseEntity {
        override fun getIdView(): String {
            return data.uriString + "_" + position + "_${SelectItem::class.java.name}"
        }

        companion object CREATOR : Parcelable.Creator<SelectItem> {
            override fun createFromParcel(parcel: Parcel): SelectItem {
                // Kotlin evaluates named arguments in the order written, so the UriItem fields are
                // consumed before the int, which matches writeToParcel.
                return SelectItem(data = UriItem.CREATOR.createFromParcel(parcel), position = parcel.readInt())
            }

            override fun newArray(size: Int): Array<SelectItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
            out.writeInt(position)
        }

        override fun describeContents(): Int {
            return 0
        }

    }


    /**
     * countSelect is a var that takes part in the generated equals, in the overridden hashCode and
     * in getIdView, so every add or subtract call changes this item's equality, hash and id.
     */
    data class GalleryItem(
        val data: UriItem,
        var countSelect: Int = 0
    ) : BaseEntity {
        fun addCountSelected() {
            countSelect++
        }

        fun subtractCountSelected() {
            countSelect--
        }

        override fun getIdView(): String {
            return data.uriString + "_" + countSelect
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            // Example: a data hash of 10 and a count of 2 give 31 * 10 + 2 = 312.
            result = 31 * result + countSelect
            return result
        }

        companion object CREATOR : Parcelable.Creator<GalleryItem> {
            override fun createFromParcel(parcel: Parcel): GalleryItem {
                return GalleryItem(
                    data = UriItem.CREATOR.createFromParcel(parcel),
                    countSelect = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GalleryItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The UriItem goes first and the count last; createFromParcel reads them in this
            // order.
            data.writeToParcel(out, flags)
            out.writeInt(countSelect)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

}
