/*
 * Filter group that runs a cube-map lookup driven by lookup_map_instant and then overlay-blends
 * the instant_darkcorner bitmap onto its output; only these two drawables set it apart from the
 * Caprice group.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter

class GPUImageInstantFilter(context: Context): GPUImageFilterGroup() {

    init {
        // Instant
        val lutInstant: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_instant)
        val vignette: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.instant_darkcorner)

        // lookup filter
        val mLookupFilter = GPUImageCubeMapLookupFilter()
        mLookupFilter.setBitmap(lutInstant)

        // blend filter - vignette
        val mBlendVignette = GPUImageOverlayBlendFilter()
        mBlendVignette.setBitmap(vignette)

        // add filter (front filters added firstly)
        addFilter(mLookupFilter)
        // The vignette must be added after the lookup so it darkens the recoloured frame instead
        // of passing through the lookup table.
        addFilter(mBlendVignette)
    }
}
