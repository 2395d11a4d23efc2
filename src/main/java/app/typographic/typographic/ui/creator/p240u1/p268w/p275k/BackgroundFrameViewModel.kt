/*
 * Loads the frame category list and turns a chosen frame path into a file ready for editing,
 * reporting both through observable holders. Category loading runs on the computation scheduler
 * and posts the list to categories. prepareBackground runs the draft-preparation use case on the
 * IO scheduler and posts either Success, carrying the caller's id and the file's absolute path, or
 * Failure to events. Every subscription is added to one CompositeDisposable, which is cleared when
 * the view model is cleared.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p275k

import app.typographic.typographic.edit_helper.p196c.p201w.PrepareDraftFrameForEditUseCase
import app.typographic.typographic.entities.ui.FrameUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper

import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable

import java.io.File

class BackgroundFrameViewModel : BindViewModel() {
    var selection: BackgroundSelection? = null

    val categories = ILiveData<List<FrameUI.Category>>()
    val events = ILiveEvent<FileResult>()

    private val disposables = CompositeDisposable()
    /**
     * Created on the first prepareBackground call, so opening the panel alone never builds it.
     */
    private val useCase by lazy { PrepareDraftFrameForEditUseCase() }

    fun loadCategories() {
        disposables.add(
            CommonUIDataHelper.getFrameCategories()
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({ categories.post(it) }, { it.printStackTrace() })
        )
    }

    fun prepareBackground(id: String, path: String) {
        disposables.add(
            useCase.prepareDraftFrame(path)
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({ postFileReady(id, it) }, ::onFileError)
        )
    }

    private fun postFileReady(id: String, file: File) {
        events.post(FileResult.Success(id, file.absolutePath))
    }

    private fun onFileError(error: Throwable) {
        error.printStackTrace()
        events.post(FileResult.Failure)
    }

    override fun onCleared() {
        // Disposing before super stops pending callbacks from posting to holders after the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    data class BackgroundSelection(
        val categoryId: String,
        val basePath: String,
        val item: FrameUI.Item?
    )

    sealed class FileResult {
        data class Success(val id: String, val filePath: String) : FileResult()

        /**
         * Failure carries no id, so observers cannot tell which request failed.
         */
        object Failure : FileResult()
    }
}
