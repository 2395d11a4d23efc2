/*
 * Loads the glitch filter list for an image and reapplies it after a glitch setting changes,
 * publishing results through filterList. Both loads run on the computation scheduler and report on
 * the UI scheduler, and every subscription goes into one CompositeDisposable that onCleared
 * empties. A first load also fires loadedEvent so observers can react once data exists. After an
 * apply, only the list is re-posted.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape.action.delete

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.FilterRepository

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class FilterLoadViewModel : BindViewModel() {

    private val disposables = CompositeDisposable()
    val filterList = ILiveData<List<BaseEntity>>()
    val loadedEvent = ILiveEvent<Void>()

    private val loadFilterOnSuccess: Consumer<List<BaseEntity>> = Consumer {
        filterList.post(it)
        loadedEvent.post()
    }
    private val loadFilterOnError: Consumer<Throwable> = Consumer {
        onLoadError(it)
    }
    /**
     * Unlike the load callback, this fires no loadedEvent, so observers of that event react only
     * to loadFilters.
     */
    private val applyFilterOnSuccess: Consumer<List<BaseEntity>> = Consumer {
        filterList.post(it)
    }
    private val applyFilterOnError: Consumer<Throwable> = Consumer {
        onApplyError(it)
    }

    fun loadFilters(
            imageFilePath: String
    ) {
        disposables.add(CommonUIDataHelper.getGlitchFilterItems(imageFilePath)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(loadFilterOnSuccess, loadFilterOnError))
    }

    fun applyFilter(
            id: String,
            value: Int,
            imageFilePath: String
    ) {
        // andThen fetches the list only after setGlitchProgress completes; if it fails, no list is
        // fetched and the error reaches applyFilterOnError.
        disposables.add(FilterRepository.setGlitchProgress(id, value)
                .andThen(CommonUIDataHelper.getGlitchFilterItems(imageFilePath))
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(applyFilterOnSuccess, applyFilterOnError))
    }

    override fun onCleared() {
        // CompositeDisposable.clear disposes every pending load or apply, so no callback posts
        // after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun onLoadError(t: Throwable) = t.printStackTrace()

        @JvmStatic
        fun onApplyError(t: Throwable) = t.printStackTrace()
    }

}
