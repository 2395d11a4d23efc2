/*
 * Fetches the list of downloaded background entries off the main thread and publishes it with a
 * state name that the screen switches on. loadItems first posts the loading state, then posts
 * either the list with "stateEmpty" or "stateMain", or else "stateError". deleteItem removes a
 * file and then refetches the full list through the same success logic, without posting a loading
 * state first.
 */
package app.typographic.typographic.ui.store.background.home.downloaded

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.BGStoreRepository
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class BGStoreDownloadedViewModel : BindViewModel() {
    /**
     * Starts at "stateLoad", so loading shows before any fetch has finished.
     */
    val stateLiveData = ILiveData<String>("stateLoad")
    val itemsLiveData = ILiveData<List<BaseEntity>>()

    /**
     * Holds only the latest subscription; every subscription is also added to disposables, and
     * onCleared disposes of both.
     */
    private var downloadDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * For example, a refetch of zero entries posts "stateEmpty", while one of five entries posts
     * "stateMain".
     */
    private fun onDownloadSuccess(items: List<BaseEntity>) {
        itemsLiveData.post(items)
        stateLiveData.post(if (items.isEmpty()) "stateEmpty" else "stateMain")
    }

    private fun onLoadSuccess(items: List<BaseEntity>) {
        itemsLiveData.post(items)
        stateLiveData.post(if (items.isEmpty()) "stateEmpty" else "stateMain")
    }

    private fun onLoadError(e: Throwable) {
        e.printStackTrace()
        stateLiveData.post("stateError")
    }

    fun deleteItem(filePath: String) {
        // The delete completes without a value, so toSingleDefault turns it into true and the
        // mapper swaps that for a fresh list; a failure in either step is only printed, and the
        // state stays as it was.
        downloadDisposable =
            BGStoreRepository.deleteFile(filePath)
                .toSingleDefault(true)
                .flatMap(BGStoreDownloadedBooleanMapper)
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(::onDownloadSuccess, BGStoreDownloadedErrorConsumer)
                .also { disposables.add(it) }
    }

    fun loadItems() {
        stateLiveData.post("stateLoad")
        downloadDisposable =
            CommonUIDataHelper
                .getBackgroundStoreItems()
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(::onLoadSuccess, ::onLoadError)
                .also { disposables.add(it) }
    }

    override fun onCleared() {
        downloadDisposable?.dispose()
        disposables.dispose()
        super.onCleared()
    }
}

/**
 * Ignores the Boolean and refetches the list, so a deletion yields the current remaining items.
 */
object BGStoreDownloadedBooleanMapper :
    Function<Boolean, SingleSource<List<BaseEntity>>> {
    override fun apply(it: Boolean): SingleSource<List<BaseEntity>> =
        CommonUIDataHelper.getBackgroundStoreItems()
}

object BGStoreDownloadedErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
