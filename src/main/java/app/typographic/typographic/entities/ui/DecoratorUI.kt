/*
 * Wraps asset items and decoration types as BaseEntity rows that can be written to a Parcel and
 * rebuilt from one. Item stores a lock flag ahead of its AssetItem, and Category stores its
 * DecorationType as a nested Parcelable. Each CREATOR reads fields in the same order writeToParcel
 * writes them, and getIdView gives each row its identity string.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.type.DecorationType

import com.base.entities.BaseEntity

class DecoratorUI {
    data class Item(
        var isLock: Boolean,
        val data: AssetItem
    ) : BaseEntity {

        override fun getIdView() = data.assetFilePath

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The lock flag is written first as 1 or 0, so createFromParcel must read it before
            // AssetItem.CREATOR takes the rest; swapping the order would misread both fields.
            out.writeInt(if (isLock) 1 else 0)
            data.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) =
                    Item(parcel.readInt() != 0, AssetItem.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }
    }

    data class Category(val data: DecorationType) : BaseEntity {

        /**
         * Joins icon and name with " - ", so two categories share an id only when both values
         * match.
         */
        override fun getIdView() = "${data.icon} - ${data.name}"

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the class too, so createFromParcel reads it back with
            // Category's class loader; the !! throws if the parcel holds null there.
            out.writeParcelable(data, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel) =
                    Category(parcel.readParcelable<DecorationType>(Category::class.java.classLoader)!!)

                override fun newArray(size: Int) = arrayOfNulls<Category>(size)
            }
        }
    }
}
