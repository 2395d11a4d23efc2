/*
 * Models frame categories and their frame items. A Category bundles a FramePack, its unlock types
 * and a CategoryContent holding the item list. Only Item is a BaseEntity with parceling, so single
 * items can be parceled by id and path while categories are plain data holders.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.FramePack
import app.typographic.typographic.entities.type.UnLockType

import com.base.entities.BaseEntity

object FrameUI {
    data class CategoryContent(
        val items: List<Item>
    )

    data class Category(
        val id: String,
        val name: String,
        val pack: FramePack,
        val unlockType: List<UnLockType>,
        val content: CategoryContent
    )

    data class Item(
        val id: String,
        val path: String,
    ) : BaseEntity {
        override fun getIdView(): String = id

        /**
         * id is written before path. createFromParcel reads them in that order and throws if
         * either string is null.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(id)
            out.writeString(path)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Item> {

            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    id = parcel.readString()!!,
                    path = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }

        }
    }
}
