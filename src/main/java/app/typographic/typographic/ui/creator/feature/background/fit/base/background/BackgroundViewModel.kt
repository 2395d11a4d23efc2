/*
 * Loads the background list items off the main thread and exposes them to the fragment as
 * observable data. It also holds a NONE, BLUR or MOSAIC effect flag, which starts at NONE.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.base.background

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class BackgroundViewModel : BindViewModel() {

    val items = ILiveData<List<BaseEntity>>()
    val effect = ILiveData(BackgroundEffect.NONE)

    private val disposables = CompositeDisposable()

    private fun onItemsLoaded(result: List<BaseEntity>) {
        items.post(result)
    }

    companion object {
    @JvmStatic
    fun onLoadError(t: Throwable) {
        t.printStackTrace()
    }
    }

    /**
     * Builds the items on the computation scheduler and delivers them into items on the UI
     * scheduler. A failure only prints its stack trace, and items keeps its old value. Each
     * subscription is held until onCleared disposes it.
     */
    fun loadItems() {
        val disposable = CommonUIDataHelper
            .getFitBackgroundItems()
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::onItemsLoaded, ::onLoadError)

        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    enum class BackgroundEffect {
        NONE, BLUR, MOSAIC
    }
}
