package app.typographic.typographic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size

object BitmapUtils {

  /**
   * Reads only the image header; a resource that is not a bitmap gives -1 x -1.
   */
  fun getResourceSize(context: Context, resId: Int): Size {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(context.resources, resId, options)
    return Size(options.outWidth, options.outHeight)
  }

  /**
   * Decodes a new bitmap each call, subsampled by the largest power of two that still leaves it
   * at least targetWidth x targetHeight. Null when the resource is not a bitmap.
   */
  fun loadResource(context: Context, resId: Int, targetWidth: Int, targetHeight: Int): Bitmap? {
    val size = getResourceSize(context, resId)
    val minWidth = targetWidth.coerceAtLeast(1)
    val minHeight = targetHeight.coerceAtLeast(1)
    var sampleSize = 1
    while (size.width / (sampleSize * 2) >= minWidth && size.height / (sampleSize * 2) >= minHeight) {
      sampleSize *= 2
    }
    val options = BitmapFactory.Options()
    options.inSampleSize = sampleSize
    return BitmapFactory.decodeResource(context.resources, resId, options)
  }
}
