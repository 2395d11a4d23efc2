/*
 * Loads background store categories from BGStoreRepository and reports progress as state strings
 * on stateLiveData. It posts "stateLoad" on subscribe, then "stateEmpty", "stateMain" (after
 * posting the list to categoriesLiveData) or "stateError". Results arrive on the UI scheduler.
 */
package app.typographic.typographic.ui.store.background.p290d.p292d

import app.typographic.typographic.entities.data.BackgroundStore
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.BGStoreRepository
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.Disposable

class BGStoreOnlineViewModel : BindViewModel() {

    val stateLiveData = ILiveData<String>()
    val categoriesLiveData = ILiveData<List<BackgroundStore>>()

    /**
     * Holds the most recent load subscription; onCleared disposes it.
     */
    private var disposable: Disposable? = null

    private fun onSubscribeStarted(value: Disposable) {
        stateLiveData.post("stateLoad")
    }

    private fun onCategoriesLoaded(value: List<BackgroundStore>) {
        // An empty result leaves categoriesLiveData unchanged, so any list posted earlier stays.
        if (value.isEmpty()) {
            stateLiveData.post("stateEmpty")
        } else {
            // The list is posted before "stateMain", so the data is in place when the main state
            // shows.
            categoriesLiveData.post(value)
            stateLiveData.post("stateMain")
        }
    }

    private fun onLoadFailed(throwable: Throwable) {
        throwable.printStackTrace()
        stateLiveData.post("stateError")
    }

    fun loadCategories() {
        // The repository work runs on the I/O scheduler, and both result callbacks run on the UI
        // scheduler.
        this.disposable = BGStoreRepository
            .getStores()
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe { onSubscribeStarted(it) }
            .subscribe(
                { onCategoriesLoaded(it) },
                { onLoadFailed(it) }
            )
    }

    override fun onCleared() {
        this.disposable?.dispose()
        super.onCleared()
    }
}
