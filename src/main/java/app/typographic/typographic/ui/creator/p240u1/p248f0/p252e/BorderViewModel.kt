/*
 * Loads the border choices for the border editor and exposes them as live data. loadBorders
 * fetches the entities for StateConst.BORDER on the computation scheduler and posts them on the UI
 * scheduler; a failure is only printed. position, loading and error can also be reached through
 * their LiveData-named getters, which return the same objects.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p252e

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.StateConst

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.Disposable

class BorderViewModel : BindViewModel() {

    private val borders = ILiveData<List<BaseEntity>>()

    /**
     * Starts at 0, so observers get a position before any choice is made.
     */
    val position = ILiveData<Int>(0)
    val loading = ILiveData<Boolean>()
    val error = ILiveData<Boolean>()

    private var disposable: Disposable? = null

    val positionLiveData: ILiveData<Int>
        get() = position

    fun getBorders(): ILiveData<List<BaseEntity>> = borders

    val errorLiveData: ILiveData<Boolean>
        get() = error

    val loadingLiveData: ILiveData<Boolean>
        get() = loading

    fun loadBorders() {
        disposable = CommonUIDataHelper.getColorsFor(StateConst.BORDER)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::postBorders, ::logError)
    }

    private fun postBorders(entities: List<BaseEntity>) {
        borders.post(entities)
    }

    companion object {
        @JvmStatic
        fun logError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Disposes the load subscription if loadBorders was called.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
