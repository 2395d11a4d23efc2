/*
 * Declares the cutout contract: from a target size, source bitmap and shape it yields a Single
 * holding either the saved file or a failure message.
 */
package app.typographic.typographic.edit_helper.usecase.cutout

import android.graphics.Bitmap
import android.util.Size
import app.typographic.typographic.view.shape.p298c.ShapeItem
import io.reactivex.Single
import java.io.File

interface GenerateCutoutImageUseCase {

    fun generateCutout(size: Size, sourceBitmap: Bitmap, shapeItem: ShapeItem): Single<CutoutResult>

    sealed class CutoutResult {
        data class Failed(val message: String) : CutoutResult()
        data class Success(val file: File) : CutoutResult()
    }
}
