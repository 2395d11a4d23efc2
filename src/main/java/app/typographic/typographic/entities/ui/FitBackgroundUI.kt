/*
 * Models the entries of a fit-background list: a background group, a color swatch and an image
 * file. Each entry gives getIdView a string id taken from its data and writes its fields to a
 * Parcel, and its CREATOR reads them back in the order they were written.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.LocalFile as FileItem
import app.typographic.typographic.entities.type.BackgroundGroupType

import com.base.entities.BaseEntity

class FitBackgroundUI {

    class Group(val data: BackgroundGroupType) : BaseEntity {

        /**
         * The id is the enum's position, so reordering the BackgroundGroupType constants changes
         * the ids of existing groups.
         */
        override fun getIdView(): String {
            return data.ordinal.toString()
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            // Only the constant's name is stored, and createFromParcel resolves it with valueOf,
            // which throws if no constant has that name.
            out.writeString(data.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Group> {

            override fun createFromParcel(parcel: Parcel): Group {
                return Group(
                    data = BackgroundGroupType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }

        }

    }

    class Color(val valueColor: Int, val name: String) : BaseEntity {

        /**
         * Two colors with the same valueColor but different names share one id.
         */
        override fun getIdView(): String {
            return valueColor.toString()
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            // The int must be written before the string, because createFromParcel calls readInt
            // and then readString.
            out.writeInt(valueColor)
            out.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Color> {

            override fun createFromParcel(parcel: Parcel): Color {
                return Color(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Color?> {
                return arrayOfNulls(size)
            }

        }

    }

    class Image(val data: FileItem) : BaseEntity {

        override fun getIdView(): String {
            return data.filePath
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            // Only the file's own fields go into the parcel, so createFromParcel passes the whole
            // parcel to the file's CREATOR.
            data.writeToParcel(out, i)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Image> {

            override fun createFromParcel(parcel: Parcel): Image {
                return Image(FileItem.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }

        }

    }

}
