/*
 * Wraps a glitch filter so it can travel in an Intent. Its parcel form is exactly the filter's own
 * parcel form, with nothing added.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.Filter

data class GlitchFilterTransitionData(
    val filter: Filter.Glitch
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filter.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlitchFilterTransitionData> {
        /**
         * This must mirror writeToParcel: the parcel holds only the filter, so it is read back
         * through the filter's creator.
         */
        override fun createFromParcel(parcel: Parcel) =
            GlitchFilterTransitionData(Filter.Glitch.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<GlitchFilterTransitionData>(size)
    }
}
