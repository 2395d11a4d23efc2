/*
 * Models the entries of a shape cutout list: a singleton None and an Item that wraps an
 * AssetsFile. Both are parcelable. None writes a single int that its CREATOR reads and discards,
 * and it always returns the same object. Item hands its whole parcel form to AssetsFile.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.AssetsFile
import com.base.entities.BaseEntity

class ShapeCutoutUI {
    object None : BaseEntity {
        override fun getIdView(): String {
            return "ShapeCutoutUI_None"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // createFromParcel reads exactly one int and ignores it, so both sides must stay at
            // one int to keep the parcel position aligned.
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None? {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Item is a plain class rather than a data class, so equality is by reference. Its id is the
     * asset path alone.
     */
    class Item(val data: AssetsFile) : BaseEntity {
        override fun getIdView(): String {
            return data.assetFilePath
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item? {
                    return Item(data = AssetsFile.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


}
