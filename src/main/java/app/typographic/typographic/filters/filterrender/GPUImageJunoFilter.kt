/*
 * Single-pass cube-map lookup filter; its constructor decodes the lookup_map_juno drawable and
 * installs it with setBitmap, so the table is in place as soon as the object exists.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageJunoFilter(context: Context): GPUImageCubeMapLookupFilter(){
    init{
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_juno)
        setBitmap(bitmap)
    }
}
