/*
 * Carries a list of image strings into the select_images screen as a Parcelable. writeToParcel
 * writes only that list, and the creator reads it back into a new instance. Equality and hashCode
 * depend only on the list contents.
 */
package app.typographic.typographic.ui.collage.select_images

import android.os.Parcel
import android.os.Parcelable

/**
 * Transition data for select_images screen.
 */
class SelectedImagesTransitionData(val images: List<String>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        // This is the only value written, so createFromParcel reads exactly one string list.
        out.writeStringList(images)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SelectedImagesTransitionData && images == other.images
    }

    override fun hashCode(): Int = images.hashCode()

    override fun toString(): String = "SelectedImagesTransitionData(images=$images)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedImagesTransitionData> =
            TransitionDataCreator()
    }

    class TransitionDataCreator : Parcelable.Creator<SelectedImagesTransitionData> {
        override fun createFromParcel(parcel: Parcel): SelectedImagesTransitionData =
            SelectedImagesTransitionData(parcel.createStringArrayList()!!)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(i: Int): Array<SelectedImagesTransitionData?> = arrayOfNulls(i)
    }
}
