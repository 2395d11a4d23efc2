/*
 * Loads the gradient list and gradient image bitmaps on the computation scheduler and delivers
 * results on the UI scheduler. The list goes out through the gradients live data and image paths
 * through a path event. A loaded bitmap is stored in CreatorBitmapPool before its path is posted.
 * All subscriptions are held in one CompositeDisposable that onCleared clears.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p259j

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

class TextColorGradientViewModel : BindViewModel() {

    private val gradients = ILiveData<List<BaseEntity>>()
    private val pathEvent = ILiveEvent<String>()
    private val disposables = CompositeDisposable()
    /**
     * Kept inside disposables, so clearing them also disposes an image load still in flight.
     */
    private val imageLoad = SerialDisposable().also { disposables.add(it) }

    fun loadGradientImage(assetFilePath: String) {
        // Setting a new image load disposes an earlier image load still in flight,
        // so only the latest requested path is posted.
        imageLoad.set(
            BitmapLoader.loadAsync(assetFilePath)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({
                    // Pooling the bitmap under its path lets a later tap on the same item skip
                    // reloading, since the fragment checks the pool first.
                    CreatorBitmapPool.putBitmap(assetFilePath, it!!)
                    getPathEvent().post(assetFilePath)
                }, { getPathEvent().post("") })
        )
    }

    fun getPathEvent() = pathEvent

    fun getGradients() = gradients

    fun loadGradients() {
        disposables.add(
            CommonUIDataHelper.getGradientItemsAsync()
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({
                    getGradients().post(it)
                }, ::logError)
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun logError(throwable: Throwable) = throwable.printStackTrace()
    }

}
