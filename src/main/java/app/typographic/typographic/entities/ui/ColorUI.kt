/*
 * Defines the color list item types: a wrapped Color, an integer-keyed heading, and two stateless
 * singletons named Custom and None. Each one is parcelable and reports an identity string via
 * getIdView. Item delegates its parcel bytes to Color and Title writes one int. The singletons
 * write a placeholder int and discard it on reading, so every CREATOR consumes exactly what its
 * writeToParcel produced.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.Color

import com.base.entities.BaseEntity

class ColorUI {

    data class Item(
        val data: Color
    ) : BaseEntity {

        /**
         * Identity is the string form of the color's value, so items with equal values share an
         * id.
         */
        override fun getIdView(): String = data.value.toString()

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item = Item(Color.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }

    data class Title(
        val title: Int
    ) : BaseEntity {

        /**
         * The int is written and read as-is. For example, Title(5) round-trips as 5 and reports
         * the id "5".
         */
        override fun getIdView(): String = title.toString()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(title)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel): Title = Title(parcel.readInt())

                override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
            }
        }
    }

    object Custom : BaseEntity {

        override fun getIdView(): String = javaClass.name

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This is a placeholder only, since the singleton has no fields. createFromParcel
            // reads this int back without using it.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0


        @JvmField
        val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
            override fun createFromParcel(parcel: Parcel): Custom {
                parcel.readInt()
                return Custom
            }

            override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
        }
    }

    object None : BaseEntity {

        override fun getIdView(): String = javaClass.name

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0


        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                // Returns the shared object, so None stays equal to itself after a round trip, the
                // same as Custom.
                return None
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }
}
