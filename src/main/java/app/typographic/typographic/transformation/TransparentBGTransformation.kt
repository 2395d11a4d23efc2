/*
 * Glide transformation that draws the loaded bitmap over a transparent-background pattern
 * drawable, so that see-through areas show the pattern. The pattern is loaded at the input's size
 * and stretched to fill it. The input is then drawn on top, at the origin, into a pooled ARGB_8888
 * bitmap of the same size. If the pattern fails to load or anything is thrown, the input is
 * returned unchanged.
 */
package app.typographic.typographic.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import app.typographic.typographic.R
import app.typographic.typographic.utils.BitmapLoader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class TransparentBGTransformation(context: Context) : BitmapTransformation() {

    /**
     * Holding the application context keeps this transformation from retaining a shorter-lived
     * context such as an Activity.
     */
    private val appContext = context.applicationContext
    private val cacheKey = "app.typographic.typographic.graphic.TransparentTransformation"
    /**
     * The key bytes are encoded once with Glide's key charset and reused for every disk-cache key.
     */
    private val cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {

        return try {

            val transparentBG = BitmapLoader.loadResource(appContext, R.drawable.transparent_background, toTransform.width, toTransform.height)
                    ?: return toTransform

            val newBitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)

            //draw
            val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
            val topRect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
            val canvas = Canvas(newBitmap)

            canvas.drawBitmap(transparentBG, null, topRect, paint)
            // The input is drawn unscaled at the origin, which fills newBitmap exactly because
            // both have the same width and height.
            canvas.drawBitmap(toTransform, 0f, 0f, paint)

            newBitmap
        } catch (e: Throwable) {
            toTransform
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    override fun equals(other: Any?): Boolean {
        // Every instance is equal to every other, matching the fixed cacheKey, because the output
        // depends only on the input bitmap.
        return other is TransparentBGTransformation
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }
}
