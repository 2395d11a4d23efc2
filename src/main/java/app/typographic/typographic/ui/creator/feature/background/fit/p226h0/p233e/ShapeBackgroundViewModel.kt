/*
 * Holds the list of cutout shapes and loads a chosen shape's bitmap in the background, reporting
 * the outcome as a Success or Failure event. Both loads run off the UI thread and deliver their
 * results on the UI scheduler. Every subscription is tracked in one CompositeDisposable, which
 * onCleared clears.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p233e

import android.graphics.Bitmap
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.utils.BitmapLoader
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ShapeBackgroundViewModel : BindViewModel() {

    //region Model
    val shapeItems = ILiveData<List<BaseEntity>>()
    /**
     * Nothing in this class writes it. The fragment posts the progress it derives from the current
     * image's size.
     */
    val selectedProgress = ILiveData<Int>()
    val event = ILiveEvent<ShapeBackgroundEvent>()
    //endregion

    //region Disposables
    private val disposables = CompositeDisposable()
    //endregion

    fun loadShapes() {
        val single = CommonUIDataHelper.getShapeCutoutItems()
        disposables.add(
            single
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(
                    Consumer { shapeItems.post(it) },
                    Consumer<Throwable> { logError(it) }
                )
        )
    }

    //region Load Cutout
    fun loadCutout(path: String) {
        // Each call adds a new subscription without cancelling earlier ones, so results arrive in
        // the order the loads complete.
        val observable = BitmapLoader.instance.loadAsync(path)
        disposables.add(
            observable.subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(
                    Consumer<Bitmap?> { bitmap ->
                        event.post(
                            ShapeBackgroundEvent.Success(
                                path,
                                bitmap!!
                            )
                        )
                    },
                    Consumer<Throwable> {
                        it.printStackTrace()
                        // A failed load posts Failure, which the fragment turns into an error
                        // toast.
                        event.post(ShapeBackgroundEvent.Failure)
                    }
                )
        )
    }
    //endregion

    override fun onCleared() {
        // Clearing disposes pending loads so they no longer post to shapeItems or event once the
        // view model is gone.
        disposables.clear()
        super.onCleared()
    }

    //region Events
    sealed class ShapeBackgroundEvent {
        data class Success(val path: String, val bitmap: Bitmap) : ShapeBackgroundEvent()
        object Failure : ShapeBackgroundEvent()
    }
    //endregion

    companion object {
        @JvmStatic
        fun logError(throwable: Throwable) = throwable.printStackTrace()
    }
}
