/*
 * Cuts a shape out of a bitmap and saves the result as a PNG. The source is scaled to fit the
 * target size, a mask rendered from the shape is applied with DST_OUT, and the result is trimmed,
 * rejected when blank, and written to the temporary processing file. Any throwable turns into a
 * failure result.
 */
package app.typographic.typographic.edit_helper.usecase.cutout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Size
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.usecase.cutout.GenerateCutoutImageUseCase.CutoutResult
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.isBlank
import app.typographic.typographic.utils.recycleSafely
import app.typographic.typographic.utils.trimColor
import app.typographic.typographic.view.shape.p298c.ShapeItem
import com.base.utils.ResourceUtils
import io.reactivex.Single
import java.io.File

class GenerateCutoutImageUseCaseImpl : GenerateCutoutImageUseCase {

    override fun generateCutout(size: Size, sourceBitmap: Bitmap, shapeItem: ShapeItem): Single<CutoutResult> {
        // The cutout is rendered only when the Single is subscribed, not when this method is
        // called.
        return Single.fromCallable { createCutout(size, sourceBitmap, shapeItem) }
    }

    private fun createCutout(size: Size, sourceBitmap: Bitmap, shapeItem: ShapeItem): CutoutResult {
        // Every throwable, out-of-memory errors included, becomes the bad-config failure; the
        // exception itself is not kept.
        return try {
            renderCutout(size, sourceBitmap, shapeItem)
                .let { bitmap ->
                    // Drop the untrimmed bitmap when trimming produced a new one
                    bitmap.trimColor().also { trimmed ->
                        if (bitmap != trimmed) {
                            bitmap.recycleSafely()
                        }
                    }
                }
                .let { result ->
                    if (result.isBlank) {
                        // This return leaves createCutout directly from the inline lambda, so
                        // nothing is saved.
                        return CutoutResult.Failed(
                            ResourceUtils.getStringResource(R.string.error_cut_out_transparent)
                        )
                    }
                    LocalFileManager.tempProcessingImageFile.also { file ->
                        saveBitmapAsPng(file, result)
                    }
                }
                .let { file -> CutoutResult.Success(file) }
        } catch (t: Throwable) {
            CutoutResult.Failed(message = ResourceUtils.getStringResource(R.string.error_cut_out_bad_config))
        }
    }

    private fun saveBitmapAsPng(destination: File, bitmap: Bitmap): File {
        BitmapLoader.instance.saveBitmap(destination, bitmap, Bitmap.CompressFormat.PNG)
        return destination
    }

    private fun renderCutout(imageSize: Size, sourceBitmap: Bitmap, shapeItem: ShapeItem): Bitmap {
        // The result takes the target size and the source's pixel config.
        val resultBitmap = Bitmap.createBitmap(imageSize.width, imageSize.height, sourceBitmap.config)

        Canvas(resultBitmap).also { canvas ->
            sourceBitmap.let { bitmap ->
                canvas.drawBitmap(bitmap, createScaleMatrix(bitmap, imageSize), null)
                renderShapeMask(imageSize, shapeItem).also { mask ->
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        // DST_OUT erases destination pixels in proportion to the mask's alpha, so
                        // opaque mask areas become transparent.
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    }
                    canvas.drawBitmap(mask, 0f, 0f, paint)
                    // The mask is recycled as soon as it has been applied.
                    mask.recycleSafely()
                }
            }
        }

        return resultBitmap
    }

    private fun renderShapeMask(imageSize: Size, shapeItem: ShapeItem): Bitmap {
        return Bitmap.createBitmap(imageSize.width, imageSize.height, Bitmap.Config.ALPHA_8).also { bitmap ->
            Canvas(bitmap).also { canvas ->
                canvas.drawRect(0f, 0f, imageSize.width.toFloat(), imageSize.height.toFloat(), Paint())
                shapeItem.draw(canvas)
            }
        }
    }

    private fun createScaleMatrix(bitmap: Bitmap, imageSize: Size): Matrix {
        return Matrix().apply {
            // CENTER keeps the aspect ratio and centers the image: a 400x200 source in a 300x300
            // target scales by 0.75 to 300x150, offset 75 down, leaving the uncovered rows
            // transparent.
            setRectToRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                RectF(0f, 0f, imageSize.width.toFloat(), imageSize.height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
    }

}
