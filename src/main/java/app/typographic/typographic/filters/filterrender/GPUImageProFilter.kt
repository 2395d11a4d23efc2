/*
 * Filter group that recolours through a cube-map lookup loaded from lookup_map_pro and then passes
 * the result to a GPUImageDarkCornerOverlayFilter built from the same Context. Both stages are
 * fixed at construction, and nothing here exposes them for later change.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter
import app.typographic.typographic.filters.filterrender.overlay.GPUImageDarkCornerOverlayFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

class GPUImageProFilter(context: Context) : GPUImageFilterGroup() {

    init{
        // lookup
        val cubeMapLookupFilter = GPUImageCubeMapLookupFilter()
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_pro)
        cubeMapLookupFilter.setBitmap(bitmap)

        // DarkCorner
        val darkCornerOverlayFilter = GPUImageDarkCornerOverlayFilter(context)

        // Addition order sets render order: the lookup runs first and the dark-corner overlay
        // second.
        addFilter(cubeMapLookupFilter)
        addFilter(darkCornerOverlayFilter)
    }
}
