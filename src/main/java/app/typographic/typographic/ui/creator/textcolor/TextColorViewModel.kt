/*
 * Loads the color entries for one StateConst kind and exposes them through colors. loadColors
 * builds the list on the computation scheduler and posts it on the UI scheduler, and errors are
 * only printed. onCleared disposes the subscription, so a load still running then never posts.
 */
package app.typographic.typographic.ui.creator.textcolor

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.StateConst

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.Disposable

class TextColorViewModel : BindViewModel() {

    val colors = ILiveData<List<BaseEntity>>()

    private var loadDisposable: Disposable? = null

    // region consumers
    private fun onColorsLoaded(list: List<BaseEntity>) = colors.post(list)
    companion object { @JvmStatic fun onLoadError(e: Throwable) = e.printStackTrace() }
    // endregion

    fun loadColors(type: StateConst) {
        // Each call overwrites loadDisposable with the newest subscription.
        loadDisposable = CommonUIDataHelper.getColorsFor(type)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::onColorsLoaded, ::onLoadError)
    }

    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }
}
