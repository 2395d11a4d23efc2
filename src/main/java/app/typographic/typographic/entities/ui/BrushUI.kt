/*
 * Wraps an AssetsFile as a parcelable list item whose identity string is the file's asset path.
 * The parcel holds only the AssetsFile's own data, so writing goes through
 * AssetsFile.writeToParcel and reading goes through AssetsFile.CREATOR.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.AssetsFile

import com.base.entities.BaseEntity

class BrushUI {

    data class Image(
        val data: AssetsFile
    ) : BaseEntity {
        override fun getIdView(): String = data.assetFilePath

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
                // Reads back with AssetsFile.CREATOR, mirroring writeToParcel, so the item is
                // rebuilt from the same bytes.
                override fun createFromParcel(parcel: Parcel): Image = Image(AssetsFile.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
            }
        }
    }
}
