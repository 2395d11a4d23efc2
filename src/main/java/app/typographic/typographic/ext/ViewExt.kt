/*
 * Connects views to RxJava and captures a view's drawing as a bitmap. For non-premium users, the
 * capture is returned as a copy with the app logo in its bottom-right corner. toBitmapObservable
 * turns a failed capture into an OutOfMemoryException error. Capturing reads
 * CreatorActivity.context, so that context must be available first.
 */
package app.typographic.typographic.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.typographic.typographic.R
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.utils.OutOfMemoryException
import app.typographic.typographic.utils.Preferences
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable

/**
 * Completes when the posted runnable runs on the view's message queue, which lets a chain continue
 * after work already queued on that view.
 */
fun View.postCompletable(): Completable = Completable.create { emitter -> emitter.postAndEmit(this) }

private fun CompletableEmitter.postAndEmit(view: View) {
    view.post { this.completeEmitter() }
}

private fun CompletableEmitter.completeEmitter() = onComplete()

// Int.MAX_VALUE leaves the corresponding dimension unchanged
fun View.setLayoutSize(width: Int = Int.MAX_VALUE, height: Int = Int.MAX_VALUE) {
    // Null layoutParams make this a no-op. requestLayout runs only when a value really changed, so
    // setLayoutSize(height = 200) on a view that is already 200 tall does nothing.
    layoutParams?.apply {
        var requiresLayoutUpdate = false

        if (width != Int.MAX_VALUE && this.width != width) {
            this.width = width
            requiresLayoutUpdate = true
        }
        if (height != Int.MAX_VALUE && this.height != height) {
            this.height = height
            requiresLayoutUpdate = true
        }

        if (requiresLayoutUpdate) {
            requestLayout()
        }
    }
}

/**
 * The capture runs on subscription, and a null result becomes an error emission instead of a null
 * item.
 */
fun View.toBitmapObservable(): Observable<Bitmap?> = Observable.fromCallable {
    this.captureBitmap()
        ?: throw OutOfMemoryException("Not enough memory please try again later", OutOfMemoryError())
}

fun View.captureBitmap(): Bitmap? {
    return try {
        // The bitmap uses the view's current width and height, so the view must already be laid
        // out with a non-zero size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also { draw(it) }
        if (!Preferences.isPremium(CreatorActivity.context)) {
            BitmapFactory.decodeResource(CreatorActivity.context.resources, R.drawable.typographic_logo)
            addWaterMark(bitmap)
        } else bitmap
    } catch (e: OutOfMemoryError) {
        // The OutOfMemoryError is wrapped only to print its stack, so callers receive null.
        try {
            throw OutOfMemoryException("Not enough memory please try again later", e)
        } catch (e: OutOfMemoryException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Returns a copy with the watermark drawn unscaled at half opacity, flush with the bottom-left
 * corner. This needs a bitmap with a non-null config.
 */
fun Bitmap.addWatermarkToBitmap(watermark: Bitmap): Bitmap {
    val width = width
    val height = height
    val resultBitmap = Bitmap.createBitmap(width, height, config!!)

    val canvas = Canvas(resultBitmap)
    canvas.drawBitmap(this, 0f, 0f, null)

    val watermarkHeight = watermark.height
    val x = 0
    // A watermark taller than the bitmap gives a negative y, so its top part is clipped.
    val y = height - watermarkHeight

    val paint = Paint().apply { alpha = 128 }
    canvas.drawBitmap(watermark, x.toFloat(), y.toFloat(), paint)

    return resultBitmap
}

private fun addWaterMark(bitmap: Bitmap): Bitmap {
    val width = bitmap.width
    val height = bitmap.height

    val resultBitmap = Bitmap.createBitmap(width, height, bitmap.config!!)

    val canvas = Canvas(resultBitmap)

    canvas.drawBitmap(bitmap, 0f, 0f, null)

    val logo = BitmapFactory.decodeResource(CreatorActivity.context.resources, R.drawable.typographic_logo)

    // The logo is scaled to a tenth of the image height
    val scaleFactor = (height * 0.1).toFloat() / logo.height

    val scaledWidth = (logo.width * scaleFactor).toInt()
    val scaledHeight = (logo.height * scaleFactor).toInt()

    val scaledWatermark = Bitmap.createScaledBitmap(logo, scaledWidth, scaledHeight, true)

    // Subtracting the scaled size aligns the logo to the right and bottom edges.
    val x = width - scaledWatermark.width
    val y = height - scaledWatermark.height

    canvas.drawBitmap(scaledWatermark, x.toFloat(), y.toFloat(), null)

    return resultBitmap
}
