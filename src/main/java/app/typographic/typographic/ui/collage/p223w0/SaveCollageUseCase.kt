/*
 * Renders a CollageView to a bitmap, scales it to a requested size and writes it to a temp file,
 * returning that file's absolute path. Both public entry points go through exportCollage, which
 * clears the selection at once and defers rendering and writing to subscription.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.Bitmap
import android.util.Size
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.view.CollageView
import io.reactivex.Single
import java.io.File
import java.util.Objects

class SaveCollageUseCase {

    /**
     * Save the collage at its current size as PNG
     */
    fun saveCollage(view: CollageView): Single<String> {
        // Using the current size means the scaling step is normally skipped.
        return exportCollage(view, view.getCurrentSize(), ExportMimeType.PNG)
    }

    /**
     * Save with size model
     */
    fun saveCollageWithSize(view: CollageView, size: Size, mimeType: ExportMimeType): Single<String> {
        return exportCollage(view, size, mimeType)
    }

    private fun exportCollage(collageView: CollageView, size: Size, exportMimeType: ExportMimeType): Single<String> {
        // This runs on the calling thread when exportCollage is called, even if the Single is
        // never subscribed.
        collageView.clearSelection() // selection is cleared before the bitmap is generated
        return Single.fromCallable {
            exportCollageToFile(collageView, size, exportMimeType)
        }
    }

    companion object {

        @JvmStatic
        fun exportCollageToFile(view: CollageView, size: Size, mimeType: ExportMimeType): String {
            // A null bitmap throws a NullPointerException with this message, which fromCallable
            // delivers as the Single's error.
            var bitmap: Bitmap = Objects.requireNonNull<Bitmap>(view.exportBitmap(), "Error generate bitmap!")
            //bitmap resize
            if (bitmap.width != size.width || bitmap.height != size.height)
                // Aspect ratio is not kept and filtering is off, so a 1000x500 bitmap saved at
                // 800x800 is stretched vertically without smoothing.
                bitmap = Bitmap.createScaledBitmap(bitmap, size.width, size.height, false)

            val file: File = LocalFileManager.tempBackgroundCollageFile
            BitmapLoader.saveBitmap(file, bitmap, mimeType.toCompressFormat())
            return file.absolutePath
        }

    }
}
