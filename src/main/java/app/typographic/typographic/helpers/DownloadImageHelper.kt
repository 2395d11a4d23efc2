/*
 * Fetches an image through Glide's download pipeline and returns the cached local File, either by
 * blocking the calling thread or wrapped in an RxJava Single. Both paths wrap the URL in
 * CacheKeyGlideUrl, so the cache entry is looked up by the caller's cacheKey and not by the URL
 * text.
 */
package app.typographic.typographic.helpers

import android.content.Context
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Single
import java.io.File
import java.util.concurrent.ExecutionException

@Suppress("BlockingMethodInNonBlockingContext")
object DownloadImageHelper {


    /**
     * Replacing Glide's cache key means two different URLs with the same cacheKey resolve to one
     * cached file.
     */
    class CacheKeyGlideUrl(private val cacheKey: String, url: String) : GlideUrl(url) {
        override fun getCacheKey(): String {
            return cacheKey
        }
    }

    @WorkerThread
    fun downloadImageFile(context: Context, imagePath: String, cacheKey: String): File? {
        try {
            // submit().get() blocks until Glide finishes, which is why this method must run off
            // the main thread.
            return Glide.with(context).download(CacheKeyGlideUrl(cacheKey, imagePath)).submit().get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            // Resets the interrupt flag that catching InterruptedException clears, so code further
            // up the stack can still see the interruption.
            Thread.currentThread().interrupt()
        }
        return null
    }

    /**
     * The callable runs only on subscription, and the blocking get runs on whatever scheduler the
     * subscriber supplies.
     */
    fun downloadImage(context: Context, imagePath: String, cacheKey: String): Single<File> {
        // A failed download throws, and RxJava's Single signals that exception as an error instead
        // of emitting a value.
        return Single.fromCallable<File> {
            Glide.with(context).download(CacheKeyGlideUrl(cacheKey, imagePath)).submit().get()
        }
    }
}
