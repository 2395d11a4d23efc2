/*
 * Produces a JPEG of the fit-background editor and offers it through an Observable. When the
 * background view reports GPU display, renderToFile draws the background capture and then the
 * editor's bitmap onto one editor-sized canvas; otherwise it saves the editor's bitmap directly.
 * If memory runs out, it prints the trace and returns null instead of a file.
 */
package app.typographic.typographic.edit_helper.p196c.p197a0

import android.graphics.Bitmap
import android.graphics.Canvas

import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.OutOfMemoryException
import app.typographic.typographic.utils.recycleSafely
import app.typographic.typographic.view.fit.background.FitBackgroundView
import app.typographic.typographic.view.fit.editor.FitBackgroundEditorView

import com.base.extensions.toBitmap

import io.reactivex.Observable

import java.io.File

class FitBackgroundExporter : FitBackgroundExportHelper {


    companion object {

        fun renderToFile(backgroundView: FitBackgroundView, editorView: FitBackgroundEditorView): File? {
            try {
                val image = LocalFileManager.tempProcessingImageFile

                val bitmap: Bitmap

                if (backgroundView.isGpuShown()) {
                    bitmap = Bitmap.createBitmap(
                        editorView.width,
                        editorView.height,
                        Bitmap.Config.ARGB_8888
                    )


                    // The background is drawn first so the editor bitmap lands on top of it. Both
                    // are drawn at 0,0, and any part beyond the editor's width and height is cut
                    // off. Each source bitmap is recycled as soon as it has been drawn.
                    Canvas(bitmap).apply {
                        val bg = backgroundView.capture()
                        drawBitmap(bg, 0f, 0f, null)
                        bg.recycleSafely()

                        val fr = editorView.toBitmap()
                        drawBitmap(fr, 0f, 0f, null)
                        fr.recycleSafely()
                    }
                } else {
                    bitmap = editorView.toBitmap()
                }

                BitmapLoader.saveBitmap(image, bitmap, Bitmap.CompressFormat.JPEG)
                bitmap.recycleSafely()

                return image
            } catch (e: OutOfMemoryError) {
                OutOfMemoryException("", e).printStackTrace()
            }
            return null
        }
    }

    override fun exportFitBackground(
        editorView: FitBackgroundEditorView,
        backgroundView: FitBackgroundView
    ): Observable<File> {

        // Rendering happens only on subscription, and exceptions other than OutOfMemoryError reach
        // the subscriber as errors.
        return Observable.fromCallable {

            return@fromCallable FitBackgroundExporter.renderToFile(
                backgroundView,
                editorView
            )
        }

    }
}
