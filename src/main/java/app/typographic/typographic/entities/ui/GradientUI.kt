/*
 * Wraps gradient choices as UI entities: a singleton meaning no gradient, an item backed by an
 * asset image, and an item backed by a color gradient. Each one gives a string identity through
 * getIdView and writes itself to a Parcel, and its CREATOR reads the same layout back. ImageItem
 * and ColorItem hand both directions to the wrapped data's own writeToParcel and CREATOR, so their
 * byte layout is whatever AssetItem and ColorGradient define.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.data.ColorGradient

import com.base.entities.BaseEntity

class GradientUI {

    /**
     * Singleton with no state, so its identity is the JVM class name and is the same for every
     * use.
     */
    object None : BaseEntity {
        override fun getIdView(): String {
            return javaClass.name
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int is only a placeholder; createFromParcel reads and discards it, so reads and
            // writes move the parcel position by the same amount.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                // Returns the existing singleton rather than a new instance, so identity
                // comparisons still hold after unparceling.
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ImageItem(val data: AssetItem) : BaseEntity {

        override fun getIdView(): String {
            // Two items that wrap the same asset file path get the same identity.
            return data.assetFilePath
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageItem> =
                object : Parcelable.Creator<ImageItem> {
                    override fun createFromParcel(parcel: Parcel): ImageItem {
                        // Reads exactly what AssetItem.writeToParcel wrote, so the two must stay
                        // in step.
                        return ImageItem(AssetItem.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<ImageItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class ColorItem(val data: ColorGradient) : BaseEntity {

        override fun getIdView(): String {
            return data.id
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ColorItem> =
                object : Parcelable.Creator<ColorItem> {
                    override fun createFromParcel(parcel: Parcel): ColorItem {
                        return ColorItem(ColorGradient.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<ColorItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
