package app.typographic.typographic.edit_helper.p196c

import android.graphics.Bitmap

import app.typographic.typographic.utils.BitmapLoader

import io.reactivex.Observable

class LoadBackgroundUseCaseImpl : LoadBackgroundUseCase {

    override fun loadBackground(path: String): Observable<Bitmap> =
        Observable.fromCallable { loadBackgroundBitmap(path) }

    /**
     * A failed load prints a stack trace naming the path and then throws, so fromCallable
     * fails with that exception.
     */
    private fun loadBackgroundBitmap(path: String): Bitmap? {
        val loadedBitmap = BitmapLoader.instance
            .loadFullScreen(path)

        if (loadedBitmap == null) {
            try {
                throw Exception("Unable to load background $path")
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        return loadedBitmap
    }
}
