package app.typographic.typographic.transformation

import android.graphics.Bitmap
import android.util.LruCache

object CreatorBitmapPool {
    /**
     * LruCache counts entries here, not bytes. A 256 MB heap gives 268435456 / 1000 / 8 = 33554
     * bitmaps.
     */
    private val maxSize = ((Runtime.getRuntime().maxMemory()) / 1000 / 8).toInt()
    private val cache = LruCache<String, Bitmap>(maxSize)

    fun getBitmap(key: String): Bitmap? {
        return cache[key]
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
