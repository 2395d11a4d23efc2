/*
 * Two-stage filter group that first recolours the image through a cube-map lookup built from
 * lookup_map_caprice, then overlay-blends the caprice_darkcorner bitmap onto the result. Both
 * bitmaps are decoded from resources in the constructor, so each new instance decodes them again.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter

class GPUImageCapriceFilter(context: Context): GPUImageFilterGroup()
{
    init {
        val lmCaprice: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_caprice)
        val vignette: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.caprice_darkcorner)

        // lookup filter
        val mLookupFilter = GPUImageCubeMapLookupFilter()
        mLookupFilter.setBitmap(lmCaprice)
        // blend filter - vignette
        val mBlendVignette = GPUImageOverlayBlendFilter()
        mBlendVignette.setBitmap(vignette)

        // add filter (front filters added firstly)
        addFilter(mLookupFilter)
        // Added second so that it blends onto the recoloured output rather than being recoloured
        // itself.
        addFilter(mBlendVignette)
    }
}
