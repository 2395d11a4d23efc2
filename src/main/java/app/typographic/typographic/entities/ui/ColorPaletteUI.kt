/*
 * Defines the palette list item types: a text heading, a palette entry wrapping ColorPalette, and
 * a singleton create-new entry. Each is parcelable and reports an identity string via getIdView.
 * The heading and palette entries write their single value and read it back in the same form. The
 * singleton writes a placeholder int that its CREATOR later skips.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.ColorPalette

import com.base.entities.BaseEntity

class ColorPaletteUI {

    data class Title(
        val title: String,
    ) : BaseEntity {

        override fun getIdView(): String = title

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(title) }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                // A null string from the parcel throws at !! instead of producing a Title.
                override fun createFromParcel(parcel: Parcel): Title = Title(parcel.readString()!!)

                override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
            }
        }
    }

    data class Item(
        val data: ColorPalette
    ) : BaseEntity {

        /**
         * The identity comes only from the string form of the colors list, so two palettes holding
         * the same colors report the same id.
         */
        override fun getIdView(): String = data.colors.toString()

        override fun writeToParcel(out: Parcel, flags: Int) { data.writeToParcel(out, flags) }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item = Item(ColorPalette.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }

    object CreateNewItem : BaseEntity {

        override fun getIdView(): String = javaClass.name

        /**
         * This is a placeholder int, read and ignored by createFromParcel so that reads stay
         * aligned with writes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0


        @JvmField
        val CREATOR: Parcelable.Creator<CreateNewItem> = object : Parcelable.Creator<CreateNewItem> {
            override fun createFromParcel(parcel: Parcel): CreateNewItem {
                parcel.readInt()
                return CreateNewItem
            }

            override fun newArray(size: Int): Array<CreateNewItem?> = arrayOfNulls(size)
        }
    }
}
