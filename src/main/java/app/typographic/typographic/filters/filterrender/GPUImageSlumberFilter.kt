/*
 * Cube-map lookup filter that decodes the lookup_map_slumber drawable when constructed and
 * installs it with setBitmap; the Context serves only this decode and is not kept.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageSlumberFilter(context: Context): GPUImageCubeMapLookupFilter(){
    init
    {
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_slumber)
        // lookup
        setBitmap(bitmap)
    }
}
