/*
 * Bitmap extension helpers: a blank check, null-tolerant recycling, wrapping into a nine-patch
 * drawable, and cropping of uniform-colour borders. trimColor reads whole rows and then whole
 * columns into reused buffers, narrowing the crop box from each side in turn.
 */
package app.typographic.typographic.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

import app.typographic.typographic.App

/**
 * Reads every pixel with getPixel and stops at the first non-transparent one, so a 0×0 bitmap
 * counts as blank. The cost grows with width times height.
 */
val Bitmap.isBlank: Boolean
  get() {
    var y = 0
    while (y < height) {
      var x = 0
      while (x < width) {
        if (getPixel(x, y) != Color.TRANSPARENT) {
          return false
        }
        ++x
      }
      ++y
    }
    return true
  }

/**
 * Does nothing on null or on an already recycled bitmap, so it may be called more than once.
 */
fun Bitmap?.recycleSafely() {
  if (this != null && !isRecycled) {
    recycle()
  }
}

/**
 * Returns null unless the bitmap carries a non-empty nine-patch chunk. The drawable gets an empty
 * padding Rect and no source name.
 */
fun Bitmap.toNinePatchDrawable(): Drawable? {
  val chunk = ninePatchChunk
  if (chunk == null || chunk.isEmpty()) {
    return null
  }
  return NinePatchDrawable(App.context.resources, this, chunk, Rect(), null)
}

// Crops away the outer rows and columns that are filled entirely with [color].
fun Bitmap.trimColor(color: Int = Color.TRANSPARENT): Bitmap {
  var top = 0
  var bottom = height
  var left = 0
  var right = width
  val colorRow = IntArray(width) { color }
  val row = IntArray(width)
  var y = 0
  while (y < height) {
    getPixels(row, 0, width, 0, y, width, 1)
    if (!row.contentEquals(colorRow)) {
      top = y
      break
    }
    ++y
  }
  // Scans upward only as far as top, since rows above it are already known to be all color. If
  // every row matches, top stays 0 and bottom stays height.
  y = (height - 1)
  while (y >= top) {
    getPixels(row, 0, width, 0, y, width, 1)
    if (!row.contentEquals(colorRow)) {
      bottom = y + 1
      break
    }
    --y
  }
  // Shadows the property, so the column checks cover only rows top until bottom. Example: in a
  // 10×10 bitmap with content only in rows 2–5, top is 2, bottom is 6 and height is 4.
  val height = (bottom - top)
  val colorCol = IntArray(height) { color }
  val col = IntArray(height)
  var x = 0
  while (x < width) {
    getPixels(col, 0, 1, x, top, 1, height)
    if (!col.contentEquals(colorCol)) {
      left = x
      break
    }
    ++x
  }
  x = (width - 1)
  while (x >= left) {
    getPixels(col, 0, 1, x, top, 1, height)
    if (!col.contentEquals(colorCol)) {
      right = x + 1
      break
    }
    --x
  }
  // A bitmap filled entirely with color comes back at full size, because no scan ever breaks.
  return Bitmap.createBitmap(this, left, top, (right - left), height)
}
