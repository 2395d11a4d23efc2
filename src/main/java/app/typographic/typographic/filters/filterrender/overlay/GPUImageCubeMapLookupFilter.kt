package app.typographic.typographic.filters.filterrender.overlay

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * Colour grading through a lookup map: the bitmap given to setBitmap is a 512x512 colour cube laid
 * out as 8x8 tiles of 64x64 (blue picks the tile, red and green the cell), which is the layout
 * GPUImageLookupFilter reads. Open so each graded preset can set its own map in its init block.
 */
open class GPUImageCubeMapLookupFilter : GPUImageLookupFilter()
