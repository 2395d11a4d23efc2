package app.typographic.typographic.transformation

import android.graphics.Bitmap
import android.util.LruCache

object CreatorBitmapPool {
    /**
     * LruCache measures bitmaps here in units of 1000 bytes. A 256 MB heap gives
     * 268435456 / 1000 / 8 = 33554 units, an eighth of the heap.
     */
    private val maxSize = ((Runtime.getRuntime().maxMemory()) / 1000 / 8).toInt()
    private val cache = object : LruCache<String, Bitmap>(maxSize) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1000
    }

    fun getBitmap(key: String): Bitmap? {
        return cache[key]
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
