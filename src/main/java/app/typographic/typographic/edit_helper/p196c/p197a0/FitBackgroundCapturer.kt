/*
 * Turns a FitBackgroundView capture into a deferred RxJava Single: nothing is captured until
 * subscription, and an exception thrown by the capture becomes the Single's error.
 */
package app.typographic.typographic.edit_helper.p196c.p197a0

import android.graphics.Bitmap

import app.typographic.typographic.view.fit.background.FitBackgroundView

import io.reactivex.Single

class FitBackgroundCapturer : FitBackgroundShapeHelper {
    companion object {
        fun captureBackground(backgroundView: FitBackgroundView): Bitmap {
            return backgroundView.capture()
        }
    }

    override fun getShapeBitmap(backgroundView: FitBackgroundView): Single<Bitmap> {

        return Single.fromCallable { captureBackground(backgroundView) }

    }
}
