/*
 * Two singleton font-source choices, each holding only a string resource id for its label.
 */
package app.typographic.typographic.entities.type

import androidx.annotation.StringRes
import app.typographic.typographic.R

sealed class MoreFontsType(@StringRes val name: Int) {

    object PickGallery : MoreFontsType(R.string.more_fonts_storage)
    object FontStore : MoreFontsType(R.string.more_fonts_store)
}
