/*
 * Blurs a bitmap by the given radius through BlurUtils and returns the input unchanged when the
 * radius is exactly zero; the instance method wraps that work in an Observable.
 */
package app.typographic.typographic.helpers.p164o1

import android.content.Context
import android.graphics.Bitmap

import app.typographic.typographic.utils.BlurUtils

import io.reactivex.Observable

class BlurBackgroundHelper : BlurHelper {

  companion object {

    fun applyBlur(radius: Float, originalBackgroundBitmap: Bitmap, context: Context): Bitmap {
      return if (radius != 0f) {
        BlurUtils.blurBitmap(
            context, originalBackgroundBitmap,
            radius
        )
      } else {
        originalBackgroundBitmap
      }
    }
  }

  override fun blur(context: Context, radius: Float, bitmap: Bitmap): Observable<Bitmap> {
    // fromCallable defers the blur until subscription and runs it on whichever scheduler the
    // subscriber uses.
    return Observable.fromCallable { applyBlur(radius, bitmap, context) }
  }
}
