/*
 * Loads the color list and the custom brush images off the UI thread and publishes them to
 * observers, and loads single brush bitmaps by path. Each load runs its blocking work on the
 * computation scheduler and hands the result to a companion extension function on the UI
 * scheduler, which posts it to live data or events. Bitmaps come from CreatorBitmapPool when
 * cached, and are written back to it before imageLoaded announces the path. Every subscription
 * sits in one CompositeDisposable, which onCleared clears.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.line

import android.graphics.Bitmap
import app.typographic.typographic.entities.ui.BrushUI
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BrushLineViewModel : BindViewModel() {

    val colors = ILiveData<List<ColorUI.Item>>()

    val images = ILiveData<List<BrushUI.Image>>()

    val position = ILiveData<Int>()

    val mode = ILiveData<BrushLineFragment.BrushPattern>()

    val loaded = ILiveEvent<Void>()

    val imageLoaded = ILiveEvent<String>()

    private val disposables = CompositeDisposable()

    private var imageDisposable: Disposable? = null

    fun loadColors() {
        disposables.add(
            Single.fromCallable { loadColorsAndImages() }
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({ onColorsAndImagesLoaded(it) }, { LineStyleErrorHandler(it) })
        )
    }

    fun loadImage(imagePath: String) {
        // Drops any pending image load before starting the new load
        imageDisposable?.let { disposables.remove(it) }
        // The bitmap fetch may block, so it runs on the computation scheduler, and the result is
        // delivered on the UI scheduler.
        val next = Observable.fromCallable { fetchBitmap(imagePath) }
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(
                { bitmap -> onImageLoaded(imagePath, bitmap) },
                { LineWidthErrorHandler(it) }
            )
        // The reference is kept so that the next loadImage call can remove this subscription from
        // the composite; CompositeDisposable.remove also disposes it.
        imageDisposable = next
        disposables.add(next ?: return)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending load, so no callback posts to live data after the view
        // model is gone.
        disposables.clear()
    }

    companion object LoadDataSteps {

        @JvmStatic
        fun loadColorsAndImages(): Pair<List<ColorUI.Item>, List<BrushUI.Image>> {
            // Both blocking calls run one after the other on the calling computation thread, and
            // the pair is ordered colors first, images second. A failure in either call fails the
            // Single and goes to LineStyleErrorHandler.
            return CommonUIDataHelper.getColorItemsAsync().blockingGet() to CommonUIDataHelper.getBrushImagesCustom().blockingGet()
        }

        /**
         * Runs on the UI scheduler. Both lists are posted before loaded, so the loaded event
         * follows the data it signals.
         */
        fun BrushLineViewModel.onColorsAndImagesLoaded(values: Pair<List<ColorUI.Item>, List<BrushUI.Image>>) {
            val (colors, images) = values
            this.colors.post(colors)
            this.images.post(images)
            loaded.post()
        }

        @JvmStatic
        fun LineStyleErrorHandler(e: Throwable) {
            e.printStackTrace()
        }

        // Uses the cached bitmap when present, otherwise loads it
        fun fetchBitmap(imagePath: String): Bitmap {
            // blockingFirst waits for the loader's first emission. This is fine only because
            // fetchBitmap is called on the computation scheduler.
            return CreatorBitmapPool.getBitmap(imagePath)
                ?: BitmapLoader.loadAsync(imagePath).blockingFirst()!!
        }

        fun BrushLineViewModel.onImageLoaded(imagePath: String, bitmap: Bitmap) {
            // The bitmap is put into the pool before the path is posted, so an observer of
            // imageLoaded can read it back by that path. A bitmap that came from the pool is
            // simply stored again.
            CreatorBitmapPool.putBitmap(imagePath, bitmap)
            imageLoaded.post(imagePath)
        }

        @JvmStatic
        fun LineWidthErrorHandler(e: Throwable) {
            e.printStackTrace()
        }
    }
}
