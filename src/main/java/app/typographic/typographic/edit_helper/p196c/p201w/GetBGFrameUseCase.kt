/*
 * Loads a frame image file as a Drawable, inside a Single that reads it only when subscribed.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.typographic.typographic.App
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.toNinePatchDrawable
import io.reactivex.Single

class GetBGFrameUseCase {
    /**
     * A nine-patch form is preferred; when toNinePatchDrawable returns null the bitmap becomes a
     * plain BitmapDrawable.
     */
    private fun loadFrameDrawable(path: String): Drawable? = BitmapLoader.instance.loadFile(path)?.let { bitmap ->
        bitmap.toNinePatchDrawable() ?: BitmapDrawable(App.instance.resources, bitmap)
    } ?: run {
        Exception("Error while loading frame").printStackTrace()
        null
    }

    fun loadFrameAsync(path: String): Single<Drawable?> = Single.fromCallable { loadFrameDrawable(path) }
}
