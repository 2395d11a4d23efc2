/*
 * Single-pass cube-map lookup filter: the constructor decodes the lookup_map_aden drawable and
 * passes it to setBitmap as the colour table, using the Context only for that and not keeping it.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageAdenFilter(context: Context): GPUImageCubeMapLookupFilter(){
    init{
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_aden)
        setBitmap(bitmap)
    }
}
