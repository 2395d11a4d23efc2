/*
 * Loads the shadow color list off the UI thread and publishes it on the UI scheduler through
 * colorListLiveData, which ShadowColorFragment both hands to its adapter and observes. The offset
 * and blur live data receive seek bar progress values posted by the fragment. The load
 * subscription is kept so onCleared can dispose it.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p263n

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.StateConst
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.Disposable

class ShadowColorViewModel : BindViewModel() {

    private var disposable: Disposable? = null
    val colorListLiveData = ILiveData<List<BaseEntity>>()

    val offsetXLiveData = ILiveData<Int>()
    val offsetYLiveData = ILiveData<Int>()
    val blurLiveData = ILiveData<Int>()

    fun loadColors() {
        // Colors are always requested for StateConst.SHADOW, whatever colorType the fragment was
        // given.
        disposable = CommonUIDataHelper.getColorsFor(StateConst.SHADOW)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe({ colors ->
                onColorsLoaded(colors)
            }, ::onLoadError)
    }

    private fun onColorsLoaded(colors: List<BaseEntity>) {
        colorListLiveData.post(colors)
    }

    companion object {
        // Loading errors are ignored.
        @JvmStatic
        fun onLoadError(throwable: Throwable) {
        }
    }

    /**
     * Disposing stops a pending load from posting into the live data after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
