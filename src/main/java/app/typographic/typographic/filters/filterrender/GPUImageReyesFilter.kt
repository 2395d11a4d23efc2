/*
 * Single-pass cube-map lookup filter whose colour table is the lookup_map_reyes drawable, decoded
 * from resources and set via setBitmap in the constructor.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageReyesFilter(context:Context): GPUImageCubeMapLookupFilter(){
    init{
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_reyes)
        setBitmap(bitmap)
    }
}
