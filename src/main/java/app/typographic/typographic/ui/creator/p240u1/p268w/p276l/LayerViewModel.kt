/*
 * Loads the layer categories and imports a gallery image as a draft layer, then hands the results
 * to observers through live data and one-shot events. Both operations do their work on the IO
 * scheduler and deliver results on the UI scheduler. Their subscriptions share one
 * CompositeDisposable, which onCleared clears so that pending work stops when the view model goes
 * away. loadCategories switches loading on and off around its request, while importImage reports
 * only ImportEvent values.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p276l

import app.typographic.typographic.edit_helper.p196c.p201w.PrepareDraftLayerForEditUseCase
import app.typographic.typographic.entities.ui.LayerUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class LayerViewModel : BindViewModel() {
    /**
     * One-shot outcomes of importImage, posted once per import attempt.
     */
    sealed class ImportEvent {
        data class Success(
            val id: String,
            val filePath: String
        ) : ImportEvent()

        object ImportFailed : ImportEvent()
    }

    private val categories = ILiveData<List<LayerUI.Category>>()
    /**
     * Starts as true, so observers see a busy state even before loadCategories is first called.
     */
    private val loading = ILiveData<Boolean>(true)
    private val events = ILiveEvent<ImportEvent>()
    private val useCase by lazy { PrepareDraftLayerForEditUseCase() }
    private var disposables = CompositeDisposable()

    fun getEvents(): ILiveEvent<ImportEvent> {
        return events
    }

    fun getCategories(): ILiveData<List<LayerUI.Category>> {
        return categories
    }

    fun getLoading(): ILiveData<Boolean> {
        return loading
    }

    private fun provideUseCase(): PrepareDraftLayerForEditUseCase {
        return useCase
    }

    /**
     * doAfterTerminate runs after both success and error, so loading returns to false either way.
     * On error the trace is only printed and categories keeps its previous value.
     */
    fun loadCategories() {
        disposables.add(
            CommonUIDataHelper.getLayerCategoriesAsync()
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .doOnSubscribe {
                    loading.post(true)
                }
                .doAfterTerminate {
                    loading.post(false)
                }
                .subscribe(
                    {
                        categories.post(it)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
    }

    /**
     * clear() disposes every subscription added by loadCategories and importImage, so no callback
     * posts after the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * A successful import always carries the fixed id "gallery_image_id" together with the
     * absolute path of the prepared file. Any error posts ImportFailed once.
     */
    fun importImage(path: String) {
        disposables.add(
            provideUseCase()
                .prepareDraftLayer(path)
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(
                    { fileDraft ->
                        events.post(
                            ImportEvent.Success(
                                id = "gallery_image_id",
                                filePath = fileDraft.absolutePath
                            )
                        )
                    },
                    {
                        it.printStackTrace()
                        events.post(ImportEvent.ImportFailed)
                    }
                )
        )
    }
}
