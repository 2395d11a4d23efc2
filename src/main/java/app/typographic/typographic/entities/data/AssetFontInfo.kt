/*
 * Holds a font's display name and its path inside the app's asset folder, and passes both through
 * a Parcel as two strings.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class AssetFontInfo (val name: String, private val relativePath: String) : Parcelable {
    fun assetPath(): String = "file:///android_asset/$relativePath"

    companion object CREATOR: Parcelable.Creator<AssetFontInfo> {
        override fun createFromParcel(source: Parcel): AssetFontInfo {
            // Read order must match writeToParcel: name first, then path; a null string makes the
            // assertion throw.
            val name = source.readString()!!
            val relativePath = source.readString()!!
            return AssetFontInfo(name, relativePath)
        }

        override fun newArray(size: Int): Array<AssetFontInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(relativePath)
    }

    override fun describeContents(): Int {
        return 0
    }

}
