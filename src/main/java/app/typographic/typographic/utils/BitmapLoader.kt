/*
 * Decodes bitmaps from file paths and resources, optionally downsampled toward a requested size,
 * and turns file images upright according to their EXIF orientation. loadFile is the core: it
 * reads the orientation from one stream, the bounds from a second and the pixels from a third. It
 * picks a power-of-two sample size from the oriented bounds, then hands the bitmap to applyMatrix,
 * which swaps in a transformed copy and recycles the decoded one. A size of -1 means a full-size
 * decode, and an out-of-memory error while decoding yields null.
 */
package app.typographic.typographic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Size

import androidx.exifinterface.media.ExifInterface

import com.base.utils.LogUtils
import com.base.utils.ScreenUtils

import io.reactivex.Observable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object BitmapLoader {

  /**
   * Returns the object itself.
   */
  val instance get() = this

  /**
   * Decoding runs only on subscription, on whatever scheduler the caller sets. A null result
   * reaches subscribers as an error, since RxJava 2 streams carry no null items.
   */
  fun loadAsync(path: String, width: Int = -1, height: Int = -1): Observable<Bitmap?> {
    return Observable.fromCallable { decodeBitmapOrFail(path, width, height) }
  }

  fun loadResource(context: Context, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
    // Resources have no EXIF data, so orientation is fixed at 1. That maps to no matrix and leaves
    // the decoded bitmap as it is.
    val orientation = 1
    val options = BitmapFactory.Options()
    // With both sizes given, a bounds-only pass fills outWidth and outHeight for calcInSampleSize
    // before the real decode.
    if (reqWidth != -1 && reqHeight != -1) {
      options.inJustDecodeBounds = true
      decodeResource(context, resId, options)
      options.inSampleSize = calcInSampleSize(options, reqWidth, reqHeight, orientation)
      options.inJustDecodeBounds = false
    }
    return applyMatrix(orientationMatrix(orientation), decodeResource(context, resId, options))
  }

  fun loadScaled(path: String, width: Int = -1, height: Int = -1): Bitmap? {
    // A value in -1..1 for either dimension skips the exact resize and returns loadFile's result
    // directly.
    if (height in -1..1 || width in -1..1) {
      return loadFile(path, width, height)
    }
    // Samples toward one pixel below the target, then stretches to exactly width × height without
    // keeping the aspect ratio. Example: for a 100×100 request, a 4000×3000 file is sampled by 16
    // to about 250×187 and then scaled to 100×100.
    val source = loadFile(path, width - 1, height - 1)
    if (source == null || (source.width == width && source.height == height)) {
      return source
    }
    val scaled = Bitmap.createScaledBitmap(source, width, height, true)
    // createScaledBitmap may return the source itself, which must not be recycled then. Otherwise
    // the source is recycled so that only the scaled copy stays in memory.
    if (scaled == source) {
      return source
    }
    source.recycleSafely()
    return scaled
  }

  fun loadFile(path: String, width: Int = -1, height: Int = -1): Bitmap? {
    // Each read consumes its stream, so the file is opened anew for EXIF, bounds and pixels. If
    // this first open fails, orientation 1 means no transform.
    val exif = FileUtils.openStream(path)
    val orientation = if (exif == null) 1 else exif.use { readExifOrientation(it) }
    val options = BitmapFactory.Options()
    if (width != -1 && height != -1) {
      options.inJustDecodeBounds = true
      FileUtils.openStream(path)?.use {
        decodeStream(it, options)
      }
      options.inSampleSize = calcInSampleSize(options, width, height, orientation)
      options.inJustDecodeBounds = false
    }
    val stream = FileUtils.openStream(path)
    val bitmap: Bitmap? = stream?.use {
      decodeStream(it, options)
    }
    return applyMatrix(orientationMatrix(orientation), bitmap)
  }

  fun loadFullScreen(path: String): Bitmap? {
    // Targets the display's pixel size, so a larger photo is sampled down only while both oriented
    // sides stay about screen-sized or bigger.
    val point = ScreenUtils.getDisplay()
    return loadFile(path, point.widthPixels, point.heightPixels)
  }

  fun getResourceSize(context: Context, resId: Int): Size {
    // Bounds-only decode, so no pixels are allocated; per BitmapFactory, a failed decode leaves -1
    // in outWidth and outHeight.
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    decodeResource(context, resId, options)
    return Size(options.outWidth, options.outHeight)
  }

  /**
   * Writes at quality 100, which lossless formats such as PNG ignore, and overwrites the file. A
   * failure to open is rethrown, while flush and close failures are only printed and the file is
   * still returned.
   */
  fun saveBitmap(file: File, bmp: Bitmap, compressFormat: Bitmap.CompressFormat): File {
    var out: FileOutputStream? = null
    try {
      out = FileOutputStream(file)
    } catch (e: FileNotFoundException) {
      e.printStackTrace()
      throw e
    }
    bmp.compress(compressFormat, 100, out)
    try {
      out!!.flush()
    } catch (e: IOException) {
      e.printStackTrace()
    }
    try {
      out!!.close()
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return file
  }

  /**
   * Nothing reaches the caller: a failed decode is logged by throwing and catching an exception at
   * once, and then null is returned.
   */
  private fun decodeBitmapOrFail(path: String, width: Int, height: Int): Bitmap? {
    val bitmap = loadFile(path, width, height)
    if (bitmap != null) {
      return bitmap
    } else {
      try {
        throw Exception("Failed to decode bitmap")
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return bitmap
  }

  /**
   * Doubles from 1 while both halved sides divided by the factor stay at or above the request, so
   * an image larger than the request decodes no smaller than it. Example: a 4000×3000 photo with
   * orientation 6 and a 1080×1920 request is oriented to height 4000 and width 3000. Factor 1
   * passes (2000≥1920, 1500≥1080) and factor 2 fails, giving 2.
   */
  private fun calcInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int, orientation: Int): Int {
    val (height, width) = getOrientedSize(options, orientation)
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
      val halfHeight = height / 2
      val halfWidth = width / 2
      while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
        inSampleSize *= 2
      }
    }
    return inSampleSize
  }

  private fun decodeResource(context: Context, resId: Int, options: BitmapFactory.Options?): Bitmap? {
    return try {
      BitmapFactory.decodeResource(context.resources, resId, options)
    } catch (e: OutOfMemoryError) {
      null
    }
  }

  /**
   * Turns out-of-memory during decoding into null, as decodeResource does; a null stream also
   * gives null.
   */
  private fun decodeStream(stream: InputStream?, options: BitmapFactory.Options?): Bitmap? {
    if (stream == null) {
      return null
    }
    return try {
      BitmapFactory.decodeStream(stream, null, options)
    } catch (e: OutOfMemoryError) {
      null
    }
  }

  /**
   * A missing tag and an IOException both give 0, which orientationMatrix maps to no transform.
   */
  private fun readExifOrientation(stream: InputStream): Int {
    try {
      val orientation = ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
      return orientation
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return 0
  }

  // Maps an EXIF orientation value to the transform that makes the image upright.
  private fun orientationMatrix(orientation: Int): Matrix? {
    // Values 0, 1 and anything outside 2–8 return null. The mirrored cases 4, 5 and 7 scale x by
    // -1 after rotating.
    val matrix = Matrix()
    when (orientation) {
      3 -> matrix.setRotate(180f)
      4 -> {
        matrix.setRotate(180f)
        matrix.postScale(-1f, 1f)
      }
      7 -> {
        matrix.setRotate(-90f)
        matrix.postScale(-1f, 1f)
      }
      8 -> matrix.setRotate(-90f)
      5 -> {
        matrix.setRotate(90f)
        matrix.postScale(-1f, 1f)
      }
      6 -> matrix.setRotate(90f)
      2 -> matrix.setScale(-1f, 1f)
      else -> return null
    }
    return matrix
  }

  // Returns (height, width) as they will be after the EXIF rotation is applied.
  private fun getOrientedSize(options: BitmapFactory.Options, orientation: Int): Pair<Int, Int> {
    when (orientation) {
      8, 7, 6, 5 -> return options.outWidth to options.outHeight
      else -> return options.outHeight to options.outWidth
    }
  }

  /**
   * On success the input is recycled, and only the returned copy may be used. If createBitmap
   * fails, the original comes back unrecycled.
   */
  private fun applyMatrix(matrix: Matrix?, bitmap: Bitmap?): Bitmap? {
    if (matrix == null || bitmap == null) {
      return bitmap
    }
    try {
      val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      bitmap.recycle()
      return result
    } catch (e: Exception) {
      LogUtils.print(e)
    } catch (e: OutOfMemoryError) {
      e.printStackTrace()
    }
    return bitmap
  }
}
