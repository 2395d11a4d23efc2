package app.typographic.typographic.ui.collage.p223w0

import android.graphics.drawable.Drawable

/**
 * Holds an optional background drawable as an immutable value.
 */
data class GetBackgroundUseCase(val drawable: Drawable?) {
    override fun toString(): String = "ResultKt(drawable=$drawable)"
}
