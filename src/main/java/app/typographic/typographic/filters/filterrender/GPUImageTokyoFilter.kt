/*
 * Filter group pairing a cube-map lookup loaded from lookup_map_tokyo with a
 * GPUImageDarkCornerOverlayFilter applied after it. Both stages are added in the constructor, so
 * the group is complete before its own onInit runs.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter
import app.typographic.typographic.filters.filterrender.overlay.GPUImageDarkCornerOverlayFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

class GPUImageTokyoFilter(context: Context): GPUImageFilterGroup() {
    init{
        val bitmapBlend: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_tokyo)

        // lookup
        val cubeMapLookupFilter = GPUImageCubeMapLookupFilter()
        cubeMapLookupFilter.setBitmap(bitmapBlend)

        // DarkCorner
        val darkCornerOverlayFilter = GPUImageDarkCornerOverlayFilter(context)

        // The lookup is added before the dark-corner stage, so the overlay acts on pixels that are
        // already recoloured.
        addFilter(cubeMapLookupFilter)
        addFilter(darkCornerOverlayFilter)
    }

    override fun onInit() {

        super.onInit()
    }

}
