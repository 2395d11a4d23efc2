/*
 * Rasterizes an SVG asset into an alpha-only BitmapDrawable, and unwraps the bitmap from a
 * drawable.
 */
@file:JvmName("MaskUtils")

package p382f.p389c.p392d.p393a

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.caverock.androidsvg.SVG

import kotlin.math.ceil

/**
 * The unchecked cast throws ClassCastException for any drawable that is not a BitmapDrawable.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap? = (drawable as BitmapDrawable).bitmap

fun createSvgDrawable(context: Context, bound: RectF?, assetName: String?): Drawable? {
    bound ?: return null

    if (!(bound.width() > 0 && bound.height() > 0)) return null

    try {
        val svg = SVG.getFromAsset(context.assets, assetName)
        val viewBox = svg.documentViewBox
        // The size comes from the SVG view box rounded up, so 10.2 by 5 gives 11 by 5; bound only
        // gates the call.
        val bitmap = Bitmap.createBitmap(
            ceil(viewBox.width()).toInt(), ceil(viewBox.height()).toInt(), Bitmap.Config.ALPHA_8
        )
        svg.renderToCanvas(Canvas(bitmap))
        return BitmapDrawable(context.resources, bitmap)
    } catch (e: Exception) {
        // Any exception while loading or rendering ends in a null return.
        e.printStackTrace()
    }

    return null
}
