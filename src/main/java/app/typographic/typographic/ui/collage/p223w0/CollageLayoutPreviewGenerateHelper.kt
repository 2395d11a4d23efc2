/*
 * Produces a PNG preview of a collage layout and caches it on disk in the preview directory under
 * a name built from the layout id. The rendering view is created lazily once and reused by every
 * call. When the file already exists, it is returned without rendering again.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.Bitmap

import app.typographic.typographic.App
import app.typographic.typographic.R
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.utils.BitmapLoader

import com.base.utils.ResourceUtils

import java.io.File

import p382f.p389c.p390b.GetBitmapCollageView
import p382f.p389c.p391c.CollageLayout

object CollageLayoutPreviewGenerateHelper {

    private val previewBitmapView: GetBitmapCollageView by lazy {
        GetBitmapCollageView(
            App.instance,
            ResourceUtils.getColorResource(R.color.colorFillCollageItem),
            ResourceUtils.getColorResource(R.color.colorGray11),
            ResourceUtils.getColorResource(R.color.colorFillCollageItem),
            3,
            150
        )
    }

    fun generatePreviewFile(collageLayout: CollageLayout): File {
        // The _v1 suffix is part of the cache key. Changing it makes every previously stored
        // preview unreachable, so each one gets rendered again.
        val layoutPreviewFile = File(
            /* parent = */ LocalFileManager.collagePreviewDir,
            /* child = */ "${collageLayout.id}_v1"
        )

        if (layoutPreviewFile.exists()) {
            return layoutPreviewFile
        }

        BitmapLoader.saveBitmap(
            layoutPreviewFile,
            previewBitmapView.renderBitmap(collageLayout),
            Bitmap.CompressFormat.PNG
        )

        return layoutPreviewFile
    }
}
