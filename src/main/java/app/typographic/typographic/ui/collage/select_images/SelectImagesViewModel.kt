/*
 * Loads the gallery items and any preselected images on the IO scheduler, then publishes them to
 * observable fields on the UI scheduler. loadImages moves `state` from load to main, or to error
 * if loading fails. addSelectedImage and removeSelectedImage edit `selectedImages` by posting a
 * changed copy of its current list. processSelectedImages turns a selection into a list of URI
 * strings, shows loading while it runs and ends with a Success or Failed on `resultEvent`. Every
 * subscription goes into one CompositeDisposable, which onCleared clears.
 */
package app.typographic.typographic.ui.collage.select_images

import app.typographic.typographic.entities.ui.SelectImagesUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * ViewModel for the select_images screen.
 */
class SelectImagesViewModel : BindViewModel() {

    /**
     * Values posted to `state`, which starts as STATE_LOAD.
     */
    companion object {
        const val STATE_LOAD = "stateLoad"
        const val STATE_MAIN = "stateMain"
        const val STATE_ERROR = "stateError"
    }

    private val disposables = CompositeDisposable()

    val galleryItems = ILiveData<List<BaseEntity>>()
    val selectedImages = ILiveData<List<SelectImagesUI.SelectItem>>()
    val state = ILiveData(STATE_LOAD)
    val loadingEvent = ILiveEvent<Boolean>()
    val resultEvent = ILiveEvent<ImagesResult>()

    fun loadImages(data: SelectedImagesTransitionData?) {
        // Null transition data is treated the same as having no preselected images.
        val single = CommonUIDataHelper.getSelectImagesState(data?.images ?: emptyList())
        disposables.add(
            single
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .doOnSubscribe { postLoadState(it) }
                .subscribe(
                    { loadData -> publishLoaded(loadData) },
                    { e -> publishLoadError(e) }
                )
        )
    }

    fun addSelectedImage(selectItem: SelectImagesUI.SelectItem) {
        // Works on a copy, or an empty list if nothing is set yet, so each post carries a new list
        // instead of changing the observed one.
        val current = selectedImages.get()?.toMutableList() ?: mutableListOf()
        // Duplicates are not checked, so adding the same item twice lists it twice.
        current.add(selectItem)
        selectedImages.post(current)
    }

    fun removeSelectedImage(item: SelectImagesUI.SelectItem) {
        val current = selectedImages.get()?.toMutableList() ?: mutableListOf()
        // Only the first equal element is dropped; if the item is absent, the same contents are
        // still posted again.
        current.remove(item)
        selectedImages.post(current)
    }

    fun processSelectedImages(listData: List<SelectImagesUI.SelectItem>) {
        // fromCallable defers toResultData to the IO scheduler, so its empty-list exception
        // reaches the error callback instead of being thrown here.
        val single = Single.fromCallable { toResultData(listData) }
        disposables.add(
            single
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .doOnSubscribe { showLoading(it) }
                .doAfterTerminate { hideLoading() }
                .subscribe(
                    { resultData -> postSuccess(resultData) },
                    { e -> postFailure(listData, e) }
                )
        )
    }

    sealed class ImagesResult {
        data class Success(val resultData: ResultSelectImagesData) : ImagesResult()
        /**
         * count is the size of the submitted list; for example, an empty selection gives Failed(0,
         * IllegalStateException).
         */
        data class Failed(val count: Int, private val exception: Throwable) : ImagesResult()
    }

    data class ImageDataLoad(
        val galleryItems: List<BaseEntity>,
        val selectedImages: List<SelectImagesUI.SelectItem>
    )

    private fun postLoadState(disposable: Disposable) {
        state.post(STATE_LOAD)
    }

    private fun publishLoaded(loadData: ImageDataLoad) {
        galleryItems.post(loadData.galleryItems)
        selectedImages.post(loadData.selectedImages)
        state.post(STATE_MAIN)
    }

    private fun publishLoadError(e: Throwable) {
        e.printStackTrace()
        state.post(STATE_ERROR)
    }

    private fun toResultData(images: List<SelectImagesUI.SelectItem>): ResultSelectImagesData {
        // An empty selection is turned into a failure, which postFailure reports.
        if (images.isEmpty()) throw IllegalStateException()
        return ResultSelectImagesData(images.map { it.data.uriString })
    }

    private fun showLoading(disposable: Disposable) {
        loadingEvent.post(true)
    }

    private fun hideLoading() {
        loadingEvent.post(false)
    }

    private fun postSuccess(resultData: ResultSelectImagesData) {
        resultEvent.post(ImagesResult.Success(resultData))
    }

    private fun postFailure(images: List<SelectImagesUI.SelectItem>, e: Throwable) {
        resultEvent.post(ImagesResult.Failed(images.size, e))
    }

    override fun onCleared() {
        // Disposing the pending subscriptions stops their callbacks from posting after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
