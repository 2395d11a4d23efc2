package app.typographic.typographic.ui.creator.p240u1.p248f0.p260k

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.StateConst

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class NeonColorViewModel : BindViewModel() {
    val radiusLiveData: ILiveData<Int> = ILiveData()

    val colorsLiveData: ILiveData<List<BaseEntity>> = ILiveData()

    private var disposable: Disposable? = null

    fun loadColors() {
        // The colours are built on the computation scheduler and posted on the UI thread.
        disposable = CommonUIDataHelper.getColorsFor(StateConst.NEON)
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(colorsLiveData::post, Consumer { logError(it) })
    }

    override fun onCleared() {
        // Stops posting colours once the ViewModel is cleared.
        disposable?.dispose()
        super.onCleared()
    }

    companion object {
        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
