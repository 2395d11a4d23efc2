/*
 * Cube-map lookup filter whose only setup is decoding the lookup_map_ludwig drawable at
 * construction and handing it to the base class as its lookup bitmap.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageLudwigFilter(context: Context) : GPUImageCubeMapLookupFilter() {

    init{
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_ludwig)
        setBitmap(bitmap)
    }
}
