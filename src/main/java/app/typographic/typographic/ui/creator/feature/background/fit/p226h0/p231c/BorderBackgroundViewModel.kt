/*
 * Loads the border color list on the computation scheduler and publishes it to colorsData on the
 * UI scheduler. It also carries the width progress that the border fragment posts. Each loadColors
 * call adds its subscription to a disposable set, which is cleared when the view model is cleared.
 * Load errors are only printed.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p231c

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.StateConst
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class BorderBackgroundViewModel : BindViewModel() {

    val colorsData = ILiveData<List<BaseEntity>>()
    val radiusData = ILiveData<Int>()

    private val disposables = CompositeDisposable()

    fun setRadius(radius: Int) {
        radiusData.post(radius)
    }

    fun loadColors() {
        val disposable = CommonUIDataHelper.getColorsFor(StateConst.BORDER)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                        this::onColorsLoaded,
                        { onLoadError(it) }
                )
        // Every call adds a new subscription, so calling it on each view creation loads the list
        // again.
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes all pending loads so no result is posted after clearing.
        disposables.clear()
        super.onCleared()
    }

    private fun onColorsLoaded(
            list: List<BaseEntity>
    ) {
        colorsData.post(list)
    }

    companion object {
    @JvmStatic
    fun onLoadError(ex: Throwable) {
        ex.printStackTrace()
    }
    }
}
