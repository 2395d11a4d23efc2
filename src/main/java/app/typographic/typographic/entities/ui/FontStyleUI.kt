/*
 * Models the entries of a font style list: an add action, a font from a local file, a bundled
 * asset font, and a section title. Each entry's getIdView returns a string that identifies it: a
 * file path, an asset path, a title or a class name. Each pairs writeToParcel with a CREATOR that
 * reads the fields back in write order. Add is a singleton, so reading it from a parcel returns
 * the same object instead of a new one.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.AssetFontInfo
import app.typographic.typographic.entities.data.LocalFile as FileItem

import com.base.entities.BaseEntity

class FontStyleUI {

    object Add : BaseEntity {

        @JvmField
        val CREATOR: Parcelable.Creator<Add> = Creator()

        /**
         * Uses the class name, so the single add entry always has the same id.
         */
        override fun getIdView(): String = javaClass.name

        override fun writeToParcel(out: Parcel, i: Int) {
            // Creator reads this value back but never checks it.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Add> {

            override fun createFromParcel(parcel: Parcel): Add {
                // Consume the marker written by writeToParcel; the entity is a singleton.
                parcel.readInt()
                return Add
            }

            override fun newArray(size: Int): Array<Add?> {
                return arrayOfNulls(size)
            }

        }

    }

    data class Local(val previewName: String, val data: FileItem) : BaseEntity {

        override fun getIdView(): String = data.filePath

        override fun writeToParcel(out: Parcel, i: Int) {
            // previewName must come before the file fields, to match the read order in
            // createFromParcel.
            out.writeString(previewName)
            data.writeToParcel(out, i)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Local> {

            override fun createFromParcel(parcel: Parcel): Local {
                return Local(parcel.readString()!!, FileItem.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Local?> {
                return arrayOfNulls(size)
            }

        }

    }

    data class Asset(val data: AssetFontInfo) : BaseEntity {

        /**
         * Unlike Local, the id comes from calling assetPath() on the asset info rather than from a
         * stored path field.
         */
        override fun getIdView(): String = data.assetPath()

        override fun writeToParcel(out: Parcel, i: Int) {
            data.writeToParcel(out, i)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Asset> {

            override fun createFromParcel(parcel: Parcel): Asset {
                return Asset(AssetFontInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Asset?> {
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
                return Title(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }

        }

    }

}
