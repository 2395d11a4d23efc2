/*
 * Loads the preset filter list for an image and publishes it to the fragment through filterList
 * and loadedEvent. The work runs on the computation scheduler and the result arrives on the UI
 * scheduler. Pending loads are held in a CompositeDisposable that onCleared empties.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape.action.edit

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class FilterListViewModel : BindViewModel() {

    val filterList = ILiveData<List<BaseEntity>>()
    val loadedEvent = ILiveEvent<Void>()
    private val disposables = CompositeDisposable()
    /**
     * The list is posted before the event, so an observer of loadedEvent can read the new list.
     */
    private val loadFilterOnSuccess: Consumer<List<BaseEntity>> = Consumer { filters ->
        filterList.post(filters)
        loadedEvent.post()
    }
    private val loadFilterOnError: Consumer<Throwable> = Consumer { error ->
        onLoadError(error)
    }

    fun loadFilters(imageFilePath: String) {
        // Each call adds one more subscription; an earlier load is not cancelled, so results post
        // in completion order.
        disposables.add(CommonUIDataHelper
                .getPresetFilterItems(imageFilePath)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(loadFilterOnSuccess, loadFilterOnError))
    }

    override fun onCleared() {
        // Clearing stops in-flight loads from posting after the ViewModel is destroyed.
        this.disposables.clear()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun onLoadError(error: Throwable) = error.printStackTrace()
    }

}
