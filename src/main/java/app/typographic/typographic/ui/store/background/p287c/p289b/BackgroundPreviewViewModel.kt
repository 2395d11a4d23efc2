/*
 * Holds the download, crop-result and preview state for the background preview screen. The
 * fragment posts an initial state with postPreviewState, calls download for remote items and
 * forwards crop results through onCropResult. Outcomes return as DownloadState values on
 * stateLiveData and as a path on imagePathEvent. The download subscribes on the I/O scheduler and
 * reports on the UI scheduler, and onCleared disposes the stored subscription.
 */
package app.typographic.typographic.ui.store.background.p287c.p289b

import android.content.Intent

import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.helpers.p161l1.BGStoreDownloader

import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.Disposable

class BackgroundPreviewViewModel : BindViewModel() {
    // region Properties

    private var disposable: Disposable? = null

    val downloadSuccessLiveData: ILiveData<Boolean> = ILiveData()
    /**
     * Starts in IdleState. SuccessState and ErrorState come from download; DownloadedState and
     * IdleState come from postPreviewState.
     */
    val stateLiveData = ILiveData<DownloadState>(DownloadState.IdleState)

    val imagePathEvent = ILiveEvent<String>()

    // endregion

    // region Private methods

    private fun onDownloadSuccess(imagePath: String) {
        stateLiveData.post(DownloadState.SuccessState(imagePath))
    }

    private fun onDownloadError(error: Throwable) {
        // The error itself is dropped; the fragment only needs to know that the download failed.
        stateLiveData.post(DownloadState.ErrorState)
    }

    // endregion

    // region Public methods

    fun download(previewItem: BackgroundPreviewFragment.PreviewItem.RemotePreviewItem) {
        disposable = BGStoreDownloader.downloadBackground(
            previewItem.path, previewItem.itemId, previewItem.category
        )
            .subscribeOn(RxSchedulerHelper.getIoScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::onDownloadSuccess, ::onDownloadError)
    }

    fun onCropResult(result: Intent) {
        val newImagePath = CropHelper.getPathFromIntent(result)
        imagePathEvent.post(newImagePath)
    }

    fun postPreviewState(fullSizePath: String, isLocalPath: Boolean) {
        // Example: a local file path yields DownloadedState(path), which cropDownloadedImage can
        // crop, while a remote URL yields IdleState because nothing is on disk yet.
        val downloadState = if (isLocalPath) {
            DownloadState.DownloadedState(fullSizePath)
        } else {
            DownloadState.IdleState
        }
        stateLiveData.post(downloadState)
    }

    // endregion

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    // region States

    sealed class DownloadState {
        /**
         * Marks a file already on disk when the preview loads, whereas SuccessState marks one just
         * downloaded; only SuccessState makes the fragment start a crop on its own.
         */
        data class DownloadedState(val path: String) : DownloadState() {
            override fun toString(): String = "Downloaded(path=$path)"
        }

        data class SuccessState(val path: String) : DownloadState() {
            override fun toString(): String = "Success(path=$path)"
        }

        object IdleState : DownloadState()

        object ErrorState : DownloadState()
    }

    // endregion
}
