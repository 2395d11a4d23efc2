package app.typographic.typographic.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import app.typographic.typographic.helpers.StickerHelper

import p382f.p448g.p449a.p452j.Sticker

/**
 * A sticker drawn whole and centred in the view, flips included (the layer list rows).
 */
class StickerPreviewView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private var sticker: Sticker? = null

  fun setSticker(sticker: Sticker) {
    this.sticker = sticker
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val sticker = sticker ?: return
    // An empty view or sticker has no fit scale.
    if (width == 0 || height == 0 || sticker.width == 0 || sticker.height == 0) return
    canvas.save()
    canvas.concat(StickerHelper.createFitMatrix(sticker, width, height))
    sticker.draw(canvas, true)
    canvas.restore()
  }
}
