/*
 * Holds the state of a shape cutout screen: the image path, the list of shapes, the decoded bitmap
 * of the chosen shape and a loading flag. initFromTransition posts the path and loads the shape
 * list on the computation scheduler. When the list arrives it is posted, and the first shape's
 * asset is decoded on the io scheduler and sent as shapeEvent. Every subscription goes into one
 * CompositeDisposable, which onCleared clears.
 */
package app.typographic.typographic.ui.creator.shape_crop

import android.graphics.Bitmap
import app.typographic.typographic.entities.ui.ShapeCutoutUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.utils.BitmapLoader
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ShapeCutoutViewModel : BindViewModel() {

    /**
     * Read-only view of shapesData, so only this class posts the list.
     */
    val shapes: ILiveData<List<ShapeCutoutUI.Item>> get() = shapesData
    private val shapesData = ILiveData<List<ShapeCutoutUI.Item>>()
    val imagePath = ILiveData<String>()
    val shapeEvent = ILiveEvent<PrepareShapeData>()

    val loadingEvent = ILiveEvent<Boolean>()

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The loading flag goes true on subscribe and false after success or error, because
     * doAfterTerminate runs on both paths.
     */
    fun initFromTransition(transition: ShapeCutoutDataTransition.NewEditTransition) {
        imagePath.post(transition.imageFilePath)
        CommonUIDataHelper.getShapeCutoutSource()
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe(::showLoading)
            .doAfterTerminate(::hideLoading)
            .subscribe(::onShapesLoaded, ::logError)
            .let { disposables.add(it) }
    }

    /**
     * The Disposable parameter is only there to match the consumer type doOnSubscribe expects.
     */
    private fun showLoading(disposable: Disposable) {
        loadingEvent.post(true)
    }

    private fun hideLoading() {
        loadingEvent.post(false)
    }

    /**
     * The list is posted first, then the first item's asset is decoded. This needs a non-empty
     * list, since first() throws on an empty one.
     */
    private fun onShapesLoaded(items: List<ShapeCutoutUI.Item>) {
        shapesData.post(items)
        loadShapeBitmap(items.first().data.assetFilePath)
    }

    /**
     * Both handlers only print the stack trace: logError is used for the list load and logFailure
     * for bitmap loads.
     */
    companion object {
        @JvmStatic
        fun logError(error: Throwable) {
            error.printStackTrace()
        }

        @JvmStatic
        fun logFailure(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * clear() disposes every pending load, so no result is posted after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each call starts its own load and does not cancel earlier ones, so results reach shapeEvent
     * in the order they finish.
     */
    fun loadShapeBitmap(path: String) {
        Single.fromCallable { createShapeData(path) }
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(::postShapeData, ::logFailure)
            .let { disposables.add(it) }
    }

    /**
     * A null bitmap becomes an exception, which fromCallable routes to logFailure.
     */
    private fun createShapeData(path: String): PrepareShapeData {
        return BitmapLoader.loadFile(path)?.let(::PrepareShapeData)
            ?: throw IllegalStateException("Can't create shape from path: $path")
    }

    private fun postShapeData(preparedData: PrepareShapeData) {
        shapeEvent.post(preparedData)
    }

    /**
     * Wraps the decoded bitmap so it can be sent as a single event.
     */
    data class PrepareShapeData(
        val bitmap: Bitmap
    )
}
