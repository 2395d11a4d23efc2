/*
 * Grayscale image view that shows a bitmap faded through one of four directional mask images. For
 * each call, setMask either only moves the image with a new matrix, clears it, or starts
 * applyMask. applyMask composites the bitmap and mask on the computation scheduler, then sets the
 * result and the matrix on the main thread. The disposable field holds the pending composite, and
 * a new request, a clear or detaching from the window each dispose it, so a stale result is not
 * shown after a newer call.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.MaskImageType
import com.base.utils.getDrawableResource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Because this is a getter, each read builds a new filter; a saturation of 0 removes all
     * color, so the image is drawn in grayscale.
     */
    private val matrixColorFilter: ColorFilter
        get() = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })

    private var disposable: Disposable? = null
    private var maskType = MaskImageType.NONE

    var skipUpdateMask = false

    init {
        colorFilter = matrixColorFilter
    }

    /**
     * Any type other than LEFT, TOP and RIGHT maps to the bottom mask; setMask keeps NONE from
     * reaching this point.
     */
    private fun getMaskBitmap(maskType: MaskImageType): Bitmap {
        val maskDrawable = when (maskType) {
            MaskImageType.LEFT -> R.drawable.imgmask
            MaskImageType.TOP -> R.drawable.imgmasktop
            MaskImageType.RIGHT -> R.drawable.imgmaskright
            else -> R.drawable.imgmaskbottom
        }

        // The cast requires each mask resource to decode to a BitmapDrawable.
        return (getDrawableResource(maskDrawable) as BitmapDrawable).bitmap
    }

    private fun applyMask(bitmap: Bitmap, maskType: MaskImageType, matrix: Matrix) {
        disposable?.dispose()
        disposable = Single.create<Bitmap> {
            val maskBitmap = getMaskBitmap(maskType)
            val imageBitmap = bitmap
            // The result always matches the source size: a 400x300 bitmap gives a 400x300 result,
            // whatever the mask's own size.
            val result = Bitmap.createBitmap(
                imageBitmap.width, imageBitmap.height,
                Bitmap.Config.ARGB_8888
            )

            //Draw the source image
            val mCanvas = Canvas(result)
            val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mCanvas.drawBitmap(
                imageBitmap, null,
                Rect(0, 0, imageBitmap.width, imageBitmap.height), imagePaint
            )

            //Apply just mask to image
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_IN keeps the image already drawn only where the mask has alpha, scaling each
            // pixel's alpha by the mask's. The mask is stretched to the image's full rect.
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            mCanvas.drawBitmap(
                maskBitmap, null,
                Rect(0, 0, imageBitmap.width, imageBitmap.height), maskPaint
            )

            if (!it.isDisposed) {
                it.onSuccess(result)
            }
        }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setImageBitmap(it)
                    // The matrix is applied only once the masked bitmap arrives, together with it.
                    imageMatrix = matrix
                }, MaskErrorHandler.INSTANCE)
    }

    /**
     * maskType defaults to the last stored type, so callers can pass a new bitmap or matrix on its
     * own. The type is stored even when the mask update is skipped.
     */
    fun setMask(bitmap: Bitmap?, matrix: Matrix, maskType: MaskImageType = this.maskType) {
        this.maskType = maskType
        // With skipUpdateMask set, only the matrix changes and the current image stays.
        if (skipUpdateMask) {
            imageMatrix = matrix
        } else if (bitmap == null
                || maskType == MaskImageType.NONE
        ) {
            disposable?.dispose()
            // Passing resource id 0 clears the image.
            setImageResource(0)
        } else {
            applyMask(bitmap, maskType, matrix)
        }
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun ignoreError(t: Throwable) {}
    }
}
