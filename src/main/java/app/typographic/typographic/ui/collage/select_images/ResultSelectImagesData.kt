/*
 * Carries a list of selected image paths between Android components as a Parcelable.
 */
package app.typographic.typographic.ui.collage.select_images

import android.os.Parcel
import android.os.Parcelable

data class ResultSelectImagesData(val images: List<String>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the string list is written, and createFromParcel must read it back in the same
        // form.
        out.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResultSelectImagesData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ResultSelectImagesData> {
        override fun createFromParcel(parcel: Parcel): ResultSelectImagesData {
            return ResultSelectImagesData(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ResultSelectImagesData?> {
            return arrayOfNulls(size)
        }
    }
}
