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

class TextColorGradientViewModel : BindViewModel() {

    private val gradients = ILiveData<List<BaseEntity>>()
    private val pathEvent = ILiveEvent<String>()
    private val disposables = CompositeDisposable()

    fun loadGradientImage(assetFilePath: String) {
        // Clearing disposes every subscription still in flight, including an earlier image load,
        // so only the latest requested path is posted.
        disposables.clear()
        disposables.add(
            BitmapLoader.loadBitmap(assetFilePath)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({
                    CreatorBitmapPool.putBitmap(assetFilePath, it)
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
                }, { it.printStackTrace() })
        )
    }

    override fun onCleared() {
        // Pending loads are disposed so no result is posted after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

}
