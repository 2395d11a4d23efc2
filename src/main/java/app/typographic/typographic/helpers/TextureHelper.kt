/*
 * Builds a tiling bitmap shader for a texture image file, taking the bitmap pooled under that path
 * or else decoding and pooling it, and returns null when neither yields a bitmap.
 */
package app.typographic.typographic.helpers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Shader

import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader

object TextureHelper {
  fun createShader(imageFilePath: String, rotation: Float, offset: PointF, shaderScale: PointF): Shader? {
    // Falls back to decoding the file and caches the decoded bitmap in the pool
    val bitmap: Bitmap = CreatorBitmapPool.getBitmap(imageFilePath)
      ?: BitmapLoader.loadFile(imageFilePath)?.also { CreatorBitmapPool.putBitmap(imageFilePath, it) }
      ?: return null
    val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    val matrix = Matrix()
    shader.getLocalMatrix(matrix)
    // Rotation about the origin comes first, then scale, then offset, so the offset is never
    // rotated or scaled.
    matrix.setRotate(rotation)
    matrix.postScale(shaderScale.x, shaderScale.y)
    matrix.postTranslate(offset.x, offset.y)
    shader.setLocalMatrix(matrix)
    return shader
  }
}
