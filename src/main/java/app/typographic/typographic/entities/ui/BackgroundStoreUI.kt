/*
 * Wraps background-store entries as list entities: Title for section headers and Item around a
 * LocalFile. Both are parcelable and report an id through getIdView, which is the header text for
 * Title and the file path for Item.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.LocalFile
import com.base.entities.BaseEntity

class BackgroundStoreUI {
    data class Title(val title: String) : BaseEntity {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel): Title {
                    // A null string from the parcel becomes an empty title rather than failing.
                    return Title(parcel.readString() ?: "")
                }

                override fun newArray(size: Int): Array<Title?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun getIdView(): String = title

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
        }

        override fun describeContents(): Int = 0
    }

    data class Item(val data: LocalFile) : BaseEntity {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(LocalFile.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun getIdView(): String = data.filePath

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Item adds no bytes of its own; the parcel holds exactly what LocalFile writes, so
            // reading must use LocalFile's creator at the same position.
            data.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0
    }

}
