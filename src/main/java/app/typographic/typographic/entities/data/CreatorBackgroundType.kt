package app.typographic.typographic.entities.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The background a new design starts from: a colour, an image file, or transparent.
 */
sealed class CreatorBackgroundType : Parcelable {

    @Parcelize
    data class Color(val color: Int) : CreatorBackgroundType()

    @Parcelize
    data class Image(val path: String) : CreatorBackgroundType()

    @Parcelize
    object Transparent : CreatorBackgroundType()
}
