/*
 * Loads gallery entries and deletes images for FolderActivity, publishing results through
 * LiveData. loadItems and deleteImage do their work on the io scheduler and deliver on the UI
 * thread, and every subscription goes into one CompositeDisposable that is cleared with the
 * ViewModel. A load posts the count, the entries and one of the states stateLoad, stateEmpty,
 * stateMain or stateError; a successful delete reloads and fires deleteEvent.
 */
package app.typographic.typographic.ui.folder

import android.net.Uri

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.GalleryRepository

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FolderViewModel : BindViewModel() {

    /**
     * Starts at stateLoad so loading shows before the first result.
     */
    val stateLiveData = ILiveData("stateLoad")

    val itemsLiveData = ILiveData<List<BaseEntity>>()

    val itemCountLiveData = ILiveData(0)

    val progressLiveData = ILiveEvent<Boolean>()

    val deleteEvent = ILiveEvent<Void>()

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun deleteImage(fileUri: Uri) {
        disposables.add(
            GalleryRepository.deleteImage(fileUri)
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(::onDeleteSuccess, ::logDeleteError)
        )
    }

    /**
     * isResume is true for reloads after a delete: the loading state is not posted, so the current
     * list stays on screen.
     */
    fun loadItems(isResume: Boolean) {
        disposables.add(CommonUIDataHelper.getGalleryItems()
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe { loading ->
                showLoadingState(isResume, loading)
            }
            .subscribe({
                handleLoadResult(it)
            }, ::handleLoadError)
        )
    }

    private fun onDeleteSuccess() {
        loadItems(true)
        deleteEvent.post()
    }

    private fun showLoadingState(isResume: Boolean, loading: Disposable) {
        if (isResume.not()) stateLiveData.post("stateLoad")
    }

    private fun handleLoadResult(result: Pair<Int, List<BaseEntity>>) {
        val (count, items) = result
        itemCountLiveData.post(count)
        // An empty result leaves itemsLiveData at its previous value and changes only the state.
        if (items.isEmpty()) stateLiveData.post("stateEmpty")
        else {
            itemsLiveData.post(items)
            stateLiveData.post("stateMain")
        }
    }

    private fun handleLoadError(error: Throwable) {
        error.printStackTrace()
        stateLiveData.post("stateError")
    }

    companion object {
    @JvmStatic fun logDeleteError(error: Throwable) {
        error.printStackTrace()
    }
    }

}
