/*
 * Cube-map lookup filter configured entirely in its constructor, which decodes lookup_map_lark
 * from the given Context's resources and sets it as the lookup bitmap.
 */
package app.typographic.typographic.filters.filterrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.typographic.typographic.R
import app.typographic.typographic.filters.filterrender.overlay.GPUImageCubeMapLookupFilter

class GPUImageLarkFilter(context:Context): GPUImageCubeMapLookupFilter(){
    init{
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_lark)
        setBitmap(bitmap)
    }

}
