/*
 * Describes one downloadable font (category, family, subsets, version, modification stamp and
 * style files) and carries it between Android components as a Parcel. Because subsets is an array,
 * equals, hashCode and toString compare and print its contents instead of its identity. Writing
 * and reading the Parcel share one fixed field order, and the style store is written inline.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

data class FontInfo(
    val category: String,
    val family: String,
    val subsets: Array<String>,
    val version: String,
    val lastModified: String,
    val files: FontStyleStore,
) : Parcelable {
    /**
     * Recomputed on every read from category, family and version, and every space in the result
     * becomes an underscore, so a family "Open Sans" contributes "Open_Sans".
     */
    val fontId get() = "${category}_${family}_{$version}.ttf".replace(" ", "_")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontInfo) return false

        if (category != other.category) return false
        if (family != other.family) return false
        // contentEquals compares the elements in order; array == would only match the same array
        // instance.
        if (!subsets.contentEquals(other.subsets)) return false
        if (version != other.version) return false
        if (lastModified != other.lastModified) return false
        if (files != other.files) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + subsets.contentHashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + files.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontInfo(category=$category, family=$family, subsets=${subsets.contentToString()}, version=$version, lastModified=$lastModified, files=$files)"
    }

    /**
     * The field order here must match createFromParcel exactly, and files is written inline
     * without a class name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(family)
        parcel.writeStringArray(subsets)
        parcel.writeString(version)
        parcel.writeString(lastModified)
        files.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontInfo> {
        /**
         * Reads the fields in write order; each !! throws if that string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): FontInfo {
            return FontInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArray()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                FontStyleStore.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<FontInfo?> {
            return arrayOfNulls(size)
        }
    }
}
