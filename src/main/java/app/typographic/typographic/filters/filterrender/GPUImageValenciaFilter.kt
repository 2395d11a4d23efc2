/*
 * Single-pass cube-map lookup filter that loads lookup_map_valencia from resources in its
 * constructor and sets it as the colour table through setBitmap.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageValenciaFilter(context: Context): GPUImageCubeMapLookupFilter(){
    init{
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_valencia)
        setBitmap(bitmap)
    }
}
