/*
 * Single-pass cube-map lookup filter whose colour table is the lookup_map_crema drawable, decoded
 * in the constructor and set through setBitmap before the filter is ever used.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageCremaFilter(context: Context): GPUImageCubeMapLookupFilter() {
    init {
        // Crema
        val lutCrema: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_crema)
        setBitmap(lutCrema)
    }
}
