/*
 * Defines the collage-related list item types: two enum feature wrappers, a layout entry, a
 * pattern backed by an asset file, and a single pick-image entry. Each type reports an identity
 * string through getIdView. Each one writes its fields to a Parcel in the order its CREATOR reads
 * them back. Enums travel as their names, asset-backed items delegate to AssetsFile, and the
 * singleton writes a placeholder int.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.AssetsFile
import app.typographic.typographic.entities.type.CollageFeature
import app.typographic.typographic.entities.type.CollageImageFeature

import com.base.entities.BaseEntity

import p382f.p389c.p391c.CollageLayout

class CollageFeatureUI {

    data class MainFeature(val feature: CollageFeature) : BaseEntity {
        override fun getIdView(): String
            = feature.toString()

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stores only the enum constant's name. The CREATOR rebuilds it with valueOf, which
            // throws IllegalArgumentException if no constant with that name exists when the parcel
            // is read.
            out.writeString(feature.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainFeature> = object : Parcelable.Creator<MainFeature> {
                override fun createFromParcel(parcel: Parcel): MainFeature =
                    MainFeature(CollageFeature.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<MainFeature?> = arrayOfNulls(size)
            }
        }
    }

    data class ImageFeature(val feature: CollageImageFeature) : BaseEntity {
        override fun getIdView(): String
            = feature.toString()

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Uses the same name-based encoding as MainFeature, with the same failure on an
            // unknown or null name.
            out.writeString(feature.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageFeature> = object : Parcelable.Creator<ImageFeature> {
                override fun createFromParcel(parcel: Parcel): ImageFeature =
                    ImageFeature(CollageImageFeature.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<ImageFeature?> = arrayOfNulls(size)
            }
        }
    }

    data class Layout(
        val id: String,
        val previewImagePath: String,
    ) : BaseEntity {

        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
         * toString. It is also not written to the parcel, so a Layout recreated from a Parcel has
         * it null.
         */
        var layout: CollageLayout? = null

        override fun getIdView(): String
            = id

        /**
         * The order matters: id is written first, then previewImagePath, matching the two
         * readString calls in CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(previewImagePath)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Layout> = object : Parcelable.Creator<Layout> {
                override fun createFromParcel(parcel: Parcel): Layout =
                    Layout(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<Layout?> = arrayOfNulls(size)
            }
        }
    }

    data class Pattern(
        val assetsFile: AssetsFile
    ) : BaseEntity {

        /**
         * Identity uses the asset's relative path, whereas BrushUI.Image uses assetFilePath.
         */
        override fun getIdView(): String = assetsFile.relativePath

        override fun writeToParcel(out: Parcel, flags: Int) {
            assetsFile.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Pattern> = object : Parcelable.Creator<Pattern> {
                override fun createFromParcel(parcel: Parcel): Pattern = Pattern(AssetsFile.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<Pattern?> = arrayOfNulls(size)
            }
        }
    }

    object PickImage : BaseEntity {

        override fun getIdView(): String = javaClass.name

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object has no state. This int is a placeholder that createFromParcel reads and
            // discards, so the parcel position stays in step.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0


        @JvmField
        val CREATOR: Parcelable.Creator<PickImage> = object : Parcelable.Creator<PickImage> {
            override fun createFromParcel(parcel: Parcel): PickImage {
                parcel.readInt()
                // Returns the one shared instance, so equality and identity hold across a parcel
                // round trip.
                return PickImage
            }

            override fun newArray(size: Int): Array<PickImage?> = arrayOfNulls(size)
        }
    }
}
