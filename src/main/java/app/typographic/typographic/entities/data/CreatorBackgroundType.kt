package app.typographic.typographic.entities.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The background a design starts from or is edited on: an image (file, asset or content uri), a
 * colour, or transparent.
 */
sealed class CreatorBackgroundType : Parcelable {

    @Parcelize
    data class Image(val path: String) : CreatorBackgroundType()

    @Parcelize
    data class Color(val color: Int) : CreatorBackgroundType()

    @Parcelize
    object Transparent : CreatorBackgroundType()
}
