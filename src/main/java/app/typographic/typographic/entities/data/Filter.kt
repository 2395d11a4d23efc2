package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.filters.AdjustFilter
import app.typographic.typographic.filters.GlitchFilter
import app.typographic.typographic.filters.PresetFilter

/**
 * A filter the user can pick: a preset, a glitch with its strength, or one adjustment with its
 * value. Each writes its type by enum name, then its progress, and its CREATOR reads them back in
 * that order.
 */
sealed class Filter : Parcelable {

    /**
     * Changes whenever the rendered result would, so cached filtered images are told apart by it.
     */
    abstract val cacheKey: String

    override fun describeContents() = 0

    data class Normal(val type: PresetFilter) : Filter() {

        override val cacheKey: String
            get() = type.id

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Normal> = object : Parcelable.Creator<Normal> {
                override fun createFromParcel(parcel: Parcel) =
                    Normal(PresetFilter.valueOf(parcel.readString()!!))

                override fun newArray(size: Int) = arrayOfNulls<Normal>(size)
            }
        }
    }

    data class Glitch(val type: GlitchFilter, var adjustProgress: Int) : Filter() {

        override val cacheKey: String
            get() = type.id + '_' + adjustProgress

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeInt(adjustProgress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Glitch> = object : Parcelable.Creator<Glitch> {
                override fun createFromParcel(parcel: Parcel) =
                    Glitch(GlitchFilter.valueOf(parcel.readString()!!), parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<Glitch>(size)
            }
        }
    }

    data class Adjust(val type: AdjustFilter, val adjustProgress: Int) : Filter() {

        override val cacheKey: String
            get() = type.id + '_' + adjustProgress

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeInt(adjustProgress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Adjust> = object : Parcelable.Creator<Adjust> {
                override fun createFromParcel(parcel: Parcel) =
                    Adjust(AdjustFilter.valueOf(parcel.readString()!!), parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<Adjust>(size)
            }
        }
    }
}
