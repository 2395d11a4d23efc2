/*
 * Loads the list of brush images and single brush bitmaps off the main thread, and reports the
 * results through live data and events. loadImages fetches the image list on the computation
 * scheduler, then on the UI scheduler posts it to images and fires imagesLoaded. loadImage turns
 * one path into a bitmap, stores it in CreatorBitmapPool and fires imageReady with that path.
 * Every subscription is kept in one CompositeDisposable that onCleared clears, and imageDisposable
 * tracks only the most recent single-image load.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.bloom

import android.graphics.Bitmap
import app.typographic.typographic.entities.ui.BrushUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BrushBloomViewModel : BindViewModel() {

    val images = ILiveData<List<BrushUI.Image>>()

    val position = ILiveData<Int>()
    val count = ILiveData<Int>()
    val imagesLoaded = ILiveEvent<Void>()
    val imageReady = ILiveEvent<String>()

    private val disposables = CompositeDisposable()

    /**
     * Holds the subscription from the last loadImage call so that the next call can cancel it;
     * nothing resets it to null after the load finishes.
     */
    private var imageDisposable: Disposable? = null

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun loadImages() {
        CommonUIDataHelper.getBrushImagesAsset()
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ list -> onImagesLoaded(list) }, { logImagesError(it) })
            .also(disposables::add)
    }

    private fun onImagesLoaded(list: List<BrushUI.Image>) {
        // The list is posted before the event, so an observer of imagesLoaded can already read
        // images.
        images.post(list)

        imagesLoaded.post()
    }

    fun loadImage(imagePath: String) {
        // Disposing cancels any image load still running, so only the latest path reaches
        // imageReady.
        imageDisposable?.let { disposables.remove(it) }

        Observable.fromCallable { loadBitmap(imagePath) }
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ body -> onBitmapLoaded(imagePath, body) }, { logBitmapError(it) })
            .also { imageDisposable = it }
            .also(disposables::add)
    }

    // Uses the pooled bitmap when present, otherwise loads it synchronously.
    private fun loadBitmap(imagePath: String): Bitmap {
        // blockingFirst waits on the computation thread for the first emitted bitmap; an exception
        // here, including an empty stream, reaches logBitmapError through the error handler in
        // loadImage.
        return CreatorBitmapPool.getBitmap(imagePath)
            ?: BitmapLoader
                .loadAsync(imagePath)
                .blockingFirst()!!
    }

    private fun onBitmapLoaded(imagePath: String, body: Bitmap) {
        // The bitmap is stored under its path before imageReady fires, so the posted path is
        // already in the pool.
        CreatorBitmapPool.putBitmap(imagePath, body)

        imageReady.post(imagePath)
    }

    companion object {
        /**
         * Failures are only printed; on error neither images, imagesLoaded nor imageReady is
         * posted.
         */
        @JvmStatic
        fun logImagesError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logBitmapError(throwable: Throwable) = throwable.printStackTrace()
    }
}
