/*
 * Displays a bitmap or color background with a frame and a layer view, and can skew it into a
 * quadrilateral by x and y offsets. Every change recomputes in a fixed order. The base matrix
 * stretches the drawable to the view, then the shape matrix maps the view's corners to skewed
 * corners. Their product goes to the image view, and the mask view then receives the bitmap with
 * it. Only image backgrounds are skewed and masked.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import app.typographic.typographic.R
import app.typographic.typographic.entities.type.MaskImageType
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateBackgroundFrame
import app.typographic.typographic.state.entities.StateBackgroundLayer

import com.base.extensions.gone
import com.base.extensions.visible

import kotlin.math.abs

class IBackgroundImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Skew offsets in view pixels; when both are zero the shape matrix stays at identity.
   */
  private var offsetX = 0f
  private var offsetY = 0f
  private var lastHeight: Int = 0
  private var lastWidth: Int = 0
  private var background: StateBackground? = null

  var onLoadBackgroundComplete: (() -> Unit)? = null
  init {
    LayoutInflater.from(context).inflate(R.layout.item_layout_background, this, true)
  }

  private val baseMatrix = Matrix()
  private val shapeMatrix = Matrix()
  private val imageMatrix = Matrix()

  private fun applyImageMatrix() {
    // Base first, then the skew after it, so the skew acts in view coordinates; color backgrounds
    // get the base scaling only.
    imageMatrix.set(baseMatrix)
    if (background is ImageBackground) {
      imageMatrix.postConcat(shapeMatrix)
    }
    findViewById<AppCompatImageView>(R.id.O).imageMatrix = imageMatrix
  }

  private fun updateMask() {
    var bitmap: Bitmap? = null
    if (background is ImageBackground) {
      bitmap = (findViewById<AppCompatImageView>(R.id.O).drawable as? BitmapDrawable)?.bitmap
    }
    // Must run after applyImageMatrix because it passes the current imageMatrix; the layer view is
    // shown only when an image background supplies a bitmap.
    findViewById<MaskImageView>(R.id.j0).setMask(bitmap, imageMatrix)
    if (bitmap != null) {
      findViewById<LayerImageView>(R.id.e0).visible()
    } else {
      findViewById<LayerImageView>(R.id.e0).gone()
    }
  }

  // Destination corners of the view rectangle skewed by the given offsets
  private fun computeOffsetPoints(
    x: Float,
    y: Float,
    w: Float,
    h: Float
  ): FloatArray {
    val sx = when {
      x > 0 -> 1
      x == 0f -> 0
      else -> -1
    }
    // E.g. x = 0, y = -10, w = 100, h = 200 gives corners (-10,-10), (100,0), (100,200),
    // (-10,210), in top-left, top-right, bottom-right, bottom-left order.
    if (sx <= 0 && y <= 0) {
      return floatArrayOf(
        x + y, x + y,
        w + abs(x), x,
        w, h,
        y, h + abs(y)
      )
    }
    if (sx <= 0 && y > 0) {
      return floatArrayOf(
        x, x,
        w + abs(x) + y, x - y,
        w + y, h + y,
        0f, h
      )
    }
    if (sx > 0 && y <= 0) {
      return floatArrayOf(
        y, y,
        w, 0f,
        w + x, h + x,
        y - x, h + abs(y) + x
      )
    }
    if (sx > 0 && !(y <= 0)) {
      return floatArrayOf(
        0f, 0f,
        w + y, -y,
        w + x + y, h + x + y,
        -x, h + x
      )
    }
    // Reached only when y is NaN and x is not positive; it returns the unskewed corners.
    return floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
  }

  private fun updateBaseMatrix() {
    val drawable = findViewById<AppCompatImageView>(R.id.O).drawable ?: return
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight

    baseMatrix.reset()
    // FILL stretches each axis independently, e.g. a 500x250 bitmap in a 1000x1000 view scales by
    // 2 and 4.
    baseMatrix.setRectToRect(
      RectF(0f, 0f, width.toFloat(), height.toFloat()),
      RectF(0f, 0f, this.width.toFloat(), this.height.toFloat()),
      Matrix.ScaleToFit.FILL
    )
  }

  private fun updateShapeMatrix() {
    // A view that has not been laid out keeps its old shape matrix; onSizeChanged recomputes it
    // later.
    if (width == 0 || height == 0) return
    if (offsetX == 0f && offsetY == 0f) {
      shapeMatrix.reset()
      return
    }
    val w = width.toFloat()
    val h = height.toFloat()
    shapeMatrix.reset()
    // Maps the four view corners to the offset corners, which gives a perspective transform.
    shapeMatrix.setPolyToPoly(
      floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h),
      0, computeOffsetPoints(offsetX, offsetY, w, h),
      0, 4
    )
  }

  fun setImageVisible(isVisible: Boolean) {
    if (isVisible) {
      findViewById<AppCompatImageView>(R.id.O).visible()
    } else {
      findViewById<AppCompatImageView>(R.id.O).gone()
    }
  }

  fun setOffset(offsetX: Float, offsetY: Float) {
    this.offsetY = offsetY
    this.offsetX = offsetX
    updateShapeMatrix()
    applyImageMatrix()
    updateMask()
  }

  fun setSkipMaskUpdate(boolean: Boolean) {
    findViewById<MaskImageView>(R.id.j0).skipUpdateMask = boolean
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Compares against the last size handled here, so a repeated size does no work.
    if (lastWidth == width && lastHeight == height) return
    lastWidth = width
    lastHeight = height
    updateBaseMatrix()
    updateShapeMatrix()
    applyImageMatrix()
    updateMask()
  }

  fun setBackgroundData(stateBackground: StateBackground) {
    background = stateBackground
    when (stateBackground) {
      is ImageBackground -> {
        val imageView = findViewById<AppCompatImageView>(R.id.O)
        // A missing bitmap returns here after background was already updated, which skips the
        // matrices, the mask and onLoadBackgroundComplete.
        imageView.setImageBitmap(stateBackground.currentBitmap ?: return)
      }
      is ColorBackground -> {
        if (stateBackground.color == 0) {
          findViewById<AppCompatImageView>(R.id.O).setImageResource(R.drawable.transparent_background)
        } else {
          findViewById<AppCompatImageView>(R.id.O).setImageDrawable(ColorDrawable(stateBackground.color))
        }
      }
    }
    updateBaseMatrix()
    updateShapeMatrix()
    applyImageMatrix()
    updateMask()
    // Runs after the mask update, so the callback sees the new matrices and mask.
    onLoadBackgroundComplete?.invoke()
  }

  fun setFrame(frame: StateBackgroundFrame?) {
    findViewById<FrameView>(R.id.y).setFrameDrawable(frame?.drawable)
  }

  fun setLayer(layer: StateBackgroundLayer?) {
    findViewById<LayerImageView>(R.id.e0).setLayer(layer)
  }

  fun setMask(type: MaskImageType) {
    // Unlike updateMask, this passes the bitmap whatever the background type; drawables that are
    // not bitmaps give null.
    findViewById<MaskImageView>(R.id.j0).setMask(
        (findViewById<AppCompatImageView>(R.id.O).drawable as? BitmapDrawable)?.bitmap,
        imageMatrix, type
    )
  }

}
