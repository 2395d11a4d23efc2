/*
 * Builds Shaders for filling text. It makes either a LinearGradient from an angle code and a color
 * list, or a BitmapShader from a gradient image file. Images are looked up by path in
 * CreatorBitmapPool first, loaded with BitmapLoader only on a miss, and then stored back, so
 * repeated calls for the same path reuse one bitmap. Both kinds of shader are sized to the given
 * width and height and mirror-tile beyond them.
 */
package app.typographic.typographic.helpers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.Shader.TileMode
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader

object GradientHelper {
    fun createShader(gradient: ColorGradientCode, width: Float, height: Float): Shader? {
        return createLinearGradient(gradient.angle, gradient.colors, width, height)
    }

    fun  createTextBitmapShader(gradient: ColorGradientText, width: Float, height: Float): Shader?{
        var bitmap: Bitmap? = CreatorBitmapPool.getBitmap(gradient.gradientPath)
        if(bitmap == null){
            bitmap= BitmapLoader.loadFile(gradient.gradientPath)
            if (bitmap != null) {
                CreatorBitmapPool.putBitmap(gradient.gradientPath,bitmap)
            }
        }
        // A file that cannot be loaded yields no shader, so callers must handle null.
        if(bitmap== null){
            return null
        }
        val shader=BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)

        val rect=Matrix()
        // setScale replaces whatever getLocalMatrix read, so the result is a pure scale that
        // stretches the image without keeping its aspect ratio. For example, a 200x100 bitmap in a
        // 400x50 area is scaled by 2 in x and 0.5 in y.
        shader.getLocalMatrix(rect)
        rect.setScale(width/bitmap.width,height/bitmap.height)
        shader.setLocalMatrix(rect)
        return shader
    }

    fun createLinearGradient(
        angle: Int,
        colors: List<Int>,
        width: Float,
        height: Float

    ): Shader? {
        // The angle is a code, not degrees. 0 runs diagonally from top-left to bottom-right, 1
        // runs top to bottom, 2 runs from bottom-left to top-right, and 3 runs left to right. Any
        // other value returns null. Passing null positions spaces the colors evenly, and Android's
        // LinearGradient rejects fewer than two colors.
        when (angle) {
            0 -> return LinearGradient(
                0f,
                0f,
                width,
                height,
                colors.toIntArray(),
                null,
                TileMode.MIRROR
            )

            1 -> return LinearGradient(
                width / 2,
                0f,
                width / 2,
                height,
                colors.toIntArray(),
                null,
                TileMode.MIRROR
            )

            2 -> return LinearGradient(
                0f,
                height,
                width,
                0f,
                colors.toIntArray(),
                null,
                TileMode.MIRROR
            )

            3 -> return LinearGradient(
                0f,
                height / 2,
                width,
                height / 2,
                colors.toIntArray(),
                null,
                TileMode.MIRROR
            )
        }
        return null
    }
}
