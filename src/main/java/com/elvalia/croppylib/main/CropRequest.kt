package com.elvalia.croppylib.main

import android.net.Uri
import android.os.Parcelable
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import kotlinx.parcelize.Parcelize

/**
 * What the crop screen is asked to do: crop the image at sourceUri and write the result to
 * destinationUri. The result comes back under requestCode.
 */
sealed class CropRequest : Parcelable {
    abstract val sourceUri: Uri
    abstract val destinationUri: Uri
    abstract val requestCode: Int
    abstract val excludedAspectRatios: List<AspectRatio>
    abstract val croppyTheme: CroppyTheme

    /** The user sets the rectangle, with the ratios the list offers less the excluded ones. */
    @Parcelize
    data class Manual(
        override val sourceUri: Uri,
        override val destinationUri: Uri,
        override val requestCode: Int,
        override val excludedAspectRatios: List<AspectRatio>,
        override val croppyTheme: CroppyTheme
    ) : CropRequest()
}
