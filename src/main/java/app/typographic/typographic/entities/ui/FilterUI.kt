/*
 * Defines the rows of a filter list: adjust items, glitch items and normal items that wrap Filter
 * data, plus a None singleton. Glitch and normal items write the background image path before
 * their filter data, and their CREATORs read in that same order. Adjust items also map their
 * filter type to a drawable icon. Ids are built from the filter type id, with adjust progress
 * added for adjust and glitch rows.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.filters.AdjustFilter

import com.base.entities.BaseEntity

class FilterUI {

    data class AdjustItem(
        val data: Filter.Adjust
    ) : BaseEntity {

        /**
         * Looks up the AdjustFilter by the type id and picks its drawable; any filter not listed,
         * including an id that findById does not match, gives 0, so there is no drawable resource.
         */
        fun getIcon(): Int {
            val filter = AdjustFilter.findById(data.type.id)
            return when (filter) {
                AdjustFilter.BRIGHTNESS -> R.drawable.ic_adjust_brightness
                AdjustFilter.CONTRAST -> R.drawable.ic_adjust_contract
                AdjustFilter.EXPOSURE -> R.drawable.ic_adjust_exposure
                AdjustFilter.HUE -> R.drawable.ic_adjust_hue
                AdjustFilter.GAMMA -> R.drawable.ic_adjust_gamma
                AdjustFilter.SATURATION -> R.drawable.ic_adjust_staturation
                AdjustFilter.SHADOW -> R.drawable.ic_adjust_shadow
                AdjustFilter.SHARPEN -> R.drawable.ic_adjust_sharpen
                AdjustFilter.TEMPERATURE -> R.drawable.ic_adjust_temperature
                AdjustFilter.VIGNETTE -> R.drawable.ic_adjust_vignette
                AdjustFilter.FADE -> R.drawable.ic_adjust_fade
                else -> 0
            }
        }

        /**
         * For example, an id "a" with progress 40 gives "a_40", so a change in progress gives the
         * row a new id.
         */
        override fun getIdView() = data.type.id + '_' + data.adjustProgress

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AdjustItem> = object : Parcelable.Creator<AdjustItem> {
                override fun createFromParcel(parcel: Parcel) =
                    AdjustItem(Filter.Adjust.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<AdjustItem>(size)
            }
        }
    }

    data class GlitchItem(
        val backgroundImagePath: String,
        val data: Filter.Glitch
    ) : BaseEntity {

        /**
         * The background image path is not part of the id, so only the type id and progress tell
         * glitch rows apart.
         */
        override fun getIdView() = data.type.id + '_' + data.adjustProgress

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The path comes first, so the CREATOR reads it before Filter.Glitch.CREATOR takes the
            // rest.
            out.writeString(backgroundImagePath)
            data.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<GlitchItem> = object : Parcelable.Creator<GlitchItem> {
                override fun createFromParcel(parcel: Parcel) =
                    GlitchItem(parcel.readString()!!, Filter.Glitch.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<GlitchItem>(size)
            }
        }
    }

    data class NormalItem(
        val backgroundImagePath: String,
        val data: Filter.Normal
    ) : BaseEntity {

        /**
         * Only the type id counts here, so normal rows of the same type share an id whatever their
         * background path.
         */
        override fun getIdView() = data.type.id

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(backgroundImagePath)
            data.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<NormalItem> = object : Parcelable.Creator<NormalItem> {
                override fun createFromParcel(parcel: Parcel) =
                    NormalItem(parcel.readString()!!, Filter.Normal.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<NormalItem>(size)
            }
        }
    }

    /**
     * A singleton row; its id is the class name, which does not change, so it is always the same.
     */
    object None : BaseEntity {

        override fun getIdView() = javaClass.name

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int so the parcel is not empty; createFromParcel reads and
            // discards it to keep the read position in step.
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                // Returns the existing singleton instead of a new object, so an unparcelled None
                // is identical to the original.
                return None
            }

            override fun newArray(size: Int) = arrayOfNulls<None>(size)
        }
    }
}
