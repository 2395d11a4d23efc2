/*
 * Dark-corner overlay filter: on construction it decodes the overlay_darkcorner drawable and sets
 * it as the bitmap that GPUImageOverlayBlendFilter blends over the input image.
 */
package app.typographic.typographic.filters.filterrender.overlay

import android.content.Context
import android.graphics.BitmapFactory

import app.typographic.typographic.R

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter

class GPUImageDarkCornerOverlayFilter(context: Context) : GPUImageOverlayBlendFilter() {

    init {
        bitmap = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.overlay_darkcorner
        )
    }

}
