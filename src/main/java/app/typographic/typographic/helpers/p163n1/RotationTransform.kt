/*
 * Glide transformation that rotates and optionally flips a loaded bitmap according to its Rotation
 * parameters, returning the input unchanged when they are null. The disk cache key, equality and
 * hash all derive from those parameters, so equal rotations share cached results.
 */
package app.typographic.typographic.helpers.p163n1

import android.graphics.Bitmap

import app.typographic.typographic.edit_helper.p196c.RotateFlipBGImageUseCase
import app.typographic.typographic.ui.creator.hand_draw.Rotation

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RotationTransform constructor(private val transformParams: Rotation?) : BitmapTransformation() {
  private val useCase: RotateFlipBGImageUseCase by lazy(::RotateFlipBGImageUseCase)
  override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: kotlin.Int, outHeight: kotlin.Int): Bitmap {
    if (transformParams != null) {
      // A negative flipH or flipV requests a mirror on that axis; blockingGet holds the calling
      // thread until the rotated bitmap is ready.
      return useCase.rotateFlipBitmap(toTransform, transformParams.rotate.toFloat(), transformParams.flipH < 0, transformParams.flipV < 0)
        .blockingGet()!!
    }
    return toTransform
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    // The key comes from the parameters' string form, so different parameters get separate cache
    // entries only if they print differently; null gives rotatenull.
    messageDigest.update(("rotate${transformParams}").toByteArray(charset("UTF-8")))
  }

  override fun equals(other: Any?): Boolean {
    return other is RotationTransform && other.transformParams == transformParams
  }

  override fun hashCode(): Int {
    return 31 * RotationTransform::class.java.name.hashCode() + (transformParams?.hashCode() ?: 0)
  }
}
