/*
 * Produces a blurred copy of a background bitmap at one tenth of its size, using RenderScript's
 * intrinsic blur, and runs the work lazily inside a Single. blurBackground defers to applyBlur,
 * which scales the source down and copies it into an input allocation. It then blurs into an
 * output allocation and copies that back into the cached scaled bitmap, which it returns. Each
 * instance keeps the scaled bitmap, both allocations and the source reference, so a repeat call
 * with the same bitmap only reruns the blur at the new radius and overwrites the bitmap returned
 * earlier. An OutOfMemoryError yields the original background unblurred.
 */
package app.typographic.typographic.edit_helper.p196c.p204y

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import app.typographic.typographic.App
import app.typographic.typographic.utils.OutOfMemoryException
import io.reactivex.Single

/**
 * One instance caches the scaled bitmap and both allocations, so repeat calls on the same instance
 * with the same source bitmap can skip rebuilding them.
 */
class BlurFitBackgroundUseCase(private val context: Context = App.getAppContext()) {
    private var inputAllocation: Allocation? = null
    private var outputAllocation: Allocation? = null
    private var scaledBitmap: Bitmap? = null
    private var sourceBitmap: Bitmap? = null

    /**
     * Created on first use and kept for the life of the instance; both allocations and the script
     * are bound to it.
     */
    val renderScript: RenderScript by lazy { RenderScript.create(context) }

    /**
     * Built once per instance on first use; the element sets four unsigned 8-bit channels per
     * pixel.
     */
    private val script: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(
            renderScript,
            Element.U8_4(renderScript)
        )
    }

    /**
     * Nothing runs until subscription, and the work then runs on whichever scheduler the
     * subscriber chooses.
     */
    fun blurBackground(background: Bitmap, radius: Float): Single<Bitmap?> {
        return Single.fromCallable<Bitmap?> { applyBlur(background, this@BlurFitBackgroundUseCase, radius)
        }
    }

    companion object {
        /**
         * A 1080x1920 source becomes 108x192 with unfiltered sampling; below 10 pixels in a
         * dimension the size truncates to 0, which createScaledBitmap rejects.
         */
        private fun scaleDown(input: Bitmap): Bitmap {
            return Bitmap.createScaledBitmap(
                input,
                (input.width.toFloat() * 0.1f).toInt(),
                (input.height.toFloat() * 0.1f).toInt(),
                false
            )
        }

        private fun applyBlur(background: Bitmap, thizz: BlurFitBackgroundUseCase, radius: Float): Bitmap? {
            try {
                // Computed as in scaleDown so the cache check compares like with like.
                val width = (background.width.toFloat() * 0.1f).toInt()
                val sBit = thizz.scaledBitmap
                // Reuse the cached bitmap and allocations while the source and the scaled width are
                // unchanged; the input allocation holds only the source it was built from
                if (sBit != null && sBit.width == width && thizz.sourceBitmap === background) {
                    val blurScript = thizz.script
                    blurScript.setRadius(radius)
                    blurScript.setInput(thizz.inputAllocation)
                    blurScript.forEach(thizz.outputAllocation)
                    val aloc = thizz.outputAllocation
                    aloc?.copyTo(thizz.scaledBitmap)
                } else {
                    val scaledBitmap = scaleDown(background)
                    thizz.scaledBitmap = Bitmap.createBitmap(scaledBitmap)
                    thizz.inputAllocation = Allocation.createFromBitmap(
                        thizz.renderScript,
                        scaledBitmap,
                        Allocation.MipmapControl.MIPMAP_NONE,
                        1
                    )
                    // Takes the input's type, so the blur's input and output have the same
                    // dimensions and element.
                    thizz.outputAllocation =
                            Allocation.createTyped(thizz.renderScript, thizz.inputAllocation?.type)
                    // Used by the reference check above; a different bitmap object with equal
                    // pixels still rebuilds everything.
                    thizz.sourceBitmap = background
                    val scriptIntrinsicBlur = thizz.script
                    scriptIntrinsicBlur.setRadius(radius)
                    scriptIntrinsicBlur.setInput(thizz.inputAllocation)
                    scriptIntrinsicBlur.forEach(thizz.outputAllocation)
                    val aloc = thizz.outputAllocation
                    aloc?.copyTo(thizz.scaledBitmap)
                }
                // Returns the cached bitmap itself, so the next call on this instance writes into
                // it.
                return thizz.scaledBitmap
            } catch (e: OutOfMemoryError) {
                // The wrapped exception is caught as soon as it is thrown, so the net effect is a
                // printed trace and the source returned as is.
                try {
                    throw OutOfMemoryException("Out of memory while Blur Fit Background", e)
                } catch (e2: OutOfMemoryException) {
                    e2.printStackTrace()
                    return background
                }
            }

        }
    }
}
