/*
 * Filter group of a cube-map lookup followed by a GPUImageDarkCornerOverlayFilter; the lookup
 * bitmap it decodes is the lookup_map_tokyo drawable, the same resource GPUImageTokyoFilter uses.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter
import app.typographic.typographic.filters.filterrender.overlay.GPUImageDarkCornerOverlayFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

class GPUImageVividFilter(context: Context): GPUImageFilterGroup() {

    init{
        val bitmapBlend: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_tokyo)

        // lookup
        val cubeMapLookupFilter = GPUImageCubeMapLookupFilter()
        cubeMapLookupFilter.setBitmap(bitmapBlend)

        // DarkCorner
        val darkCornerOverlayFilter = GPUImageDarkCornerOverlayFilter(context)

        // Added in this order, so the dark-corner overlay is drawn onto the output of the lookup
        // rather than onto the raw input.
        addFilter(cubeMapLookupFilter)
        addFilter(darkCornerOverlayFilter)
    }
}
