/*
 * Blurs a bitmap with RenderScript's blur intrinsic after shrinking it to 40%, so the result is
 * 40% of the input's size.
 */
package app.typographic.typographic.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import kotlin.math.roundToInt

object BlurUtils {
fun blurBitmap(context: Context, image: Bitmap, radius: Float): Bitmap {
  // Blurring the smaller copy is cheaper, and it makes a given radius spread further relative to
  // the image.
  val ratio = .4f

  val scaledBitmap = Bitmap.createScaledBitmap(image, (image.width * ratio).roundToInt(),
      (image.height * ratio).roundToInt(), false)

  val buffer = Bitmap.createBitmap(scaledBitmap)

  val rs = RenderScript.create(context)
  val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
  val tmpIn = Allocation.createFromBitmap(rs, scaledBitmap)
  val tmpOut = Allocation.createFromBitmap(rs, buffer)
  // ScriptIntrinsicBlur accepts radii above 0 up to 25.
  theIntrinsic.setRadius(radius)
  theIntrinsic.setInput(tmpIn)
  theIntrinsic.forEach(tmpOut)
  tmpOut.copyTo(buffer)
  // The RenderScript objects are released only after copyTo has written the pixels back.
  tmpIn.destroy()
  tmpOut.destroy()
  theIntrinsic.destroy()
  rs.destroy()

  return buffer
}
}

/**
 * Maps a 0–100 percent to the 0–25 blur radius range; for example, 40 gives 10f.
 */
val Int.radiusFromPercent: Float get() = toFloat() / 100 * 25
