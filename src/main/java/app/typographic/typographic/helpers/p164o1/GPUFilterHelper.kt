/*
 * Runs a GPUImage filter over a bitmap and returns the filtered result, or null when rendering
 * fails.
 */
package app.typographic.typographic.helpers.p164o1

import android.graphics.Bitmap

import app.typographic.typographic.App

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

object GPUFilterHelper {

  fun applyFilter(originalBitmap: Bitmap, filter: GPUImageFilter): Bitmap? {
    return try {
      val gpuImage = GPUImage(App.context)
      gpuImage.setImage(originalBitmap)
      gpuImage.setFilter(filter)
      val bitmap = gpuImage.getBitmapWithFilterApplied()
      gpuImage.deleteImage()
      // A null result is turned into an exception so it reaches the same catch and also yields
      // null.
      bitmap ?: throw Exception()
    } catch (ignore: Throwable) {
      null
    }
  }
}
