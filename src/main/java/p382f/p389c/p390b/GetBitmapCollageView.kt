/*
 * Renders a square preview bitmap of a collage layout. renderBitmap first sizes and initialises
 * the layout to a size-by-size square, then draws the background, the layout's shapes and a
 * border, in that order. A MaskLayout gets a solid background, and each of its areas is drawn as a
 * bitmap, a path or a rectangle. A QueShotLayout gets its cut lines stroked and its closed areas
 * flooded with the stroke colour. The three paints are built once and shared by every render.
 */
package p382f.p389c.p390b

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.telvivo.grid.QueShotLayout
import p382f.p389c.p391c.CollageLayout
import p382f.p389c.p392d.p393a.MaskLayout
import p382f.p389c.p392d.p393a.drawableToBitmap

class GetBitmapCollageView(
  private val context: Context,
  private val backgroundColor: Int,
  private val fillColor: Int,
  private val strokeColor: Int,
  private val strokeWidth: Int,
  private val size: Int
) {

  private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = strokeColor
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.SQUARE
    strokeWidth = this@GetBitmapCollageView.strokeWidth.toFloat()
  }

  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = fillColor
    style = Paint.Style.FILL
  }

  /**
   * Uses the stroke colour as a fill, so closed areas come out in the same colour as the lines
   * around them.
   */
  private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    .apply {
      color = strokeColor
      style = Paint.Style.FILL
    }

  /**
   * The bounds start at the origin, so size 300 gives (0,0,300,300). Only the two known layout
   * types receive bounds, but init runs for every layout, and it must run before any drawing.
   */
  private fun computeBounds(context: Context, layout: CollageLayout, size: Int): RectF {
    val bounds = RectF(0f, 0f, size.toFloat(), size.toFloat())
    when (layout) {
      is MaskLayout -> layout.setBounds(bounds)
      is QueShotLayout -> layout.setBounds(bounds)
    }
    layout.init(context)
    return bounds
  }

  /**
   * Only a MaskLayout gets a background colour; other layouts get no fill here.
   */
  private fun drawBackground(canvas: Canvas, layout: CollageLayout) {
    when (layout) {
      is MaskLayout -> canvas.drawColor(backgroundColor)
      else -> { }
    }
  }

  private fun drawLayout(layout: CollageLayout, canvas: Canvas) {
    when (layout) {
      is MaskLayout -> drawMaskAreas(layout, canvas)
      is QueShotLayout -> drawQueShotLines(layout, canvas)
    }
  }

  /**
   * Each area is drawn one of three ways. A drawable is scaled into the area's bounds with no
   * outline. Otherwise a path, or failing that the bounds rectangle, is filled and then stroked,
   * so the outline sits on top of the fill.
   */
  private fun drawMaskAreas(layout: MaskLayout, canvas: Canvas) {
    layout.areas.forEach {
      val drawable = it.drawable
      val path = it.path
      if (drawable != null) {
        // The !! throws if the drawable cannot be converted to a bitmap.
        val bitmap = drawableToBitmap(drawable)!!
        canvas.drawBitmap(bitmap, null, it.bounds, fillPaint)
      } else {
        if (path != null) {
          canvas.drawPath(path, fillPaint)
          canvas.drawPath(path, strokePaint)
        } else {
          canvas.drawRect(it.bounds, fillPaint)
          canvas.drawRect(it.bounds, strokePaint)
        }
      }
    }
  }

  /**
   * The cut lines are drawn first, and closed areas are painted over them afterwards.
   */
  private fun drawQueShotLines(layout: QueShotLayout, canvas: Canvas) {
    layout.cutLines.forEach { cutLine ->
      canvas.drawLine(cutLine.startPoint.x, cutLine.startPoint.y,
        cutLine.endPoint.x, cutLine.endPoint.y, strokePaint)
    }

    val areaCount = layout.areaCount
    if (areaCount > 0) {
      for (index in 0 until areaCount) {
        val area = layout.getArea(index)
        // Closed areas are filled completely with the stroke colour
        if (area.isClosed) {
          // clipPath intersects with the current clip. Without save and restore, each area's clip
          // would narrow every later one.
          canvas.save()
          canvas.clipPath(area.path)
          canvas.drawPaint(maskPaint)
          canvas.restore()
        }
      }
    }
  }

  /**
   * Each stroke is centred on the rectangle's edge, so the rectangle is inset by half the width to
   * keep the stroke inside the bitmap. With strokeWidth 8 and size 300 it becomes (4,4,296,296).
   * This changes the passed rect in place.
   */
  private fun drawInsetBorder(canvas: Canvas, rect: RectF) {
    val inset = strokeWidth.toFloat() / 2
    rect.inset(inset, inset)
    canvas.drawRect(rect, strokePaint)
  }

  fun renderBitmap(collageLayout: CollageLayout): Bitmap {
    val bounds = computeBounds(context, collageLayout, size)

    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawBackground(canvas, collageLayout)
    drawLayout(collageLayout, canvas)
    drawInsetBorder(canvas, bounds)

    return bitmap
  }
}
