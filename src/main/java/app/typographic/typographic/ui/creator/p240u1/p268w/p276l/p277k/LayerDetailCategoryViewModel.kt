/*
 * Loads one layer category by id and prepares draft layer files, publishing results to observers.
 * Category lookup runs on the IO scheduler and delivers on the UI scheduler, where the category
 * and its item list are posted to two live data holders. File preparation goes through a lazily
 * built use case and ends as a one-shot Success or Failure event. Every subscription is added to
 * one CompositeDisposable, which is cleared when the view model is cleared.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k

import app.typographic.typographic.edit_helper.p196c.p201w.PrepareDraftLayerForEditUseCase
import app.typographic.typographic.entities.ui.LayerUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable

import java.io.File

class LayerDetailCategoryViewModel : BindViewModel() {

    sealed class ExportEvent {
        data class Success(val id: String, val filePath: String) : ExportEvent()
        object Failure : ExportEvent()
    }

    val categoryData = ILiveData<LayerUI.Category>()
    val itemsData = ILiveData<List<LayerUI.Item>>()
    val pendingUnlockData = ILiveData<PendingUnLockItem>()

    val events = ILiveEvent<ExportEvent>()

    private val disposables = CompositeDisposable()

    fun loadCategory(categoryId: String) {

        // Searches the full category list for the first entry whose id matches; the map step runs
        // on the IO scheduler set below.
        val layerCategory = CommonUIDataHelper.getLayerCategoriesAsync().map {
            it.find { category ->
                category.id == categoryId
            } ?: run {
                // Log where a missing category was requested
                Exception().printStackTrace()
                null
            }
        }

        layerCategory
            .subscribeOn(RxSchedulerHelper.getIoScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(
                { category ->
                    onCategoryLoaded(category)
                }, { error ->
                    printError(error)
                }
            )?.let {
                // Tracking the subscription lets onCleared stop a lookup that is still running.
                disposables.add(it)
            }
    }

    /**
     * The use case is only constructed on the first prepareFile call, through the factory object
     * below.
     */
    private val useCase: PrepareDraftLayerForEditUseCase by lazy(PrepareDraftLayerFactory)

    fun prepareFile(layerFilePath: String) {
        val file = useCase.prepareDraftLayer(layerFilePath)

        file.subscribeOn(RxSchedulerHelper.getIoScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(
                { file ->
                    onFileReady(layerFilePath, file)
                },
                { error ->
                    onFileError(error)
                }
            )?.let {
                disposables.add(it)
            }
    }

    /**
     * A null category posts nothing, so observers keep whatever they last received.
     */
    private fun onCategoryLoaded(category: LayerUI.Category?) {
        category?.let {
            categoryData.post(it)
            itemsData.post(it.content.items)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending work so no callback posts after the view model is gone, and it
        // leaves the container usable.
        disposables.clear()
    }

    private fun onFileReady(path: String, file: File) {
        // The id carried by Success is the requested source path, so the receiver can match the
        // result to its request; filePath is the prepared file's absolute path.
        events.post(ExportEvent.Success(path, file.absolutePath))
    }

    private fun onFileError(t: Throwable) {
        printError(t)
        events.post(ExportEvent.Failure)
    }

    private fun printError(t: Throwable) {
        t.printStackTrace()
    }

    fun setPendingUnlock(item: PendingUnLockItem?) {
        // A null item is posted as is.
        this.pendingUnlockData.post(item)
    }

    data class PendingUnLockItem(val item: BaseEntity, val position: Int)

    /**
     * Acts as the lazy initializer for useCase, returning a new use case when invoked.
     */
    private object PrepareDraftLayerFactory : () -> PrepareDraftLayerForEditUseCase {
        override fun invoke() = PrepareDraftLayerForEditUseCase()
    }

}
