/*
 * Loads background entries for one category and prepares a chosen image file for use as a collage
 * background. loadBackgrounds fetches the items from CommonUIDataHelper on the io scheduler and
 * posts them to backgroundData on the ui scheduler. saveImage runs prepareImageFile and reports
 * the prepared path, or a failure, through resultEvent. Subscriptions live in disposables and are
 * cleared in onCleared.
 */
package app.typographic.typographic.ui.collage.p208u0.p209b.p210d

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.ui.collage.p208u0.p209b.BackgroundPageAdapter
import app.typographic.typographic.ui.collage.p223w0.PrepareCollageImageFileUseCaseImpl

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable

class CollageBackgroundItemViewModel : BindViewModel() {

    val backgroundData = ILiveData<List<BaseEntity>>()
    val resultEvent = ILiveEvent<BackgroundResult>()

    private val disposables = CompositeDisposable()

    /**
     * Created lazily, so no use case exists until the first saveImage call.
     */
    private val imageStore by lazy { BackgroundImageStoreFactory() }

    fun loadBackgrounds(backgroundType: BackgroundPageAdapter.BackgroundCategory) {
        // On error the trace is only printed and backgroundData keeps its previous value.
        disposables.add(CommonUIDataHelper.getBackgroundItems(backgroundType)
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ onBackgroundsLoaded(it) }, { logError(it) }))
    }

    fun saveImage(imagePath: String) {
        // The Success path is the one returned by prepareImageFile, which may differ from
        // imagePath.
        disposables.add(imageStore.prepareImageFile(imagePath)
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ onImageSaved(it) }, { onImageSaveFailed(it) }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Success carries the prepared file path, and Failure carries no cause.
     */
    sealed class BackgroundResult {
        data class Success(val imagePath: String) : BackgroundResult()
        object Failure : BackgroundResult()
    }

    companion object {

        private fun BackgroundImageStoreFactory(): PrepareCollageImageFileUseCaseImpl =
            PrepareCollageImageFileUseCaseImpl()

        private fun CollageBackgroundItemViewModel.onBackgroundsLoaded(
            list: List<BaseEntity>
        ) {
            backgroundData.post(list)
        }

        @JvmStatic fun logError(e: Throwable) {
            e.printStackTrace()
        }

        private fun CollageBackgroundItemViewModel.onImageSaved(data: String) {
            resultEvent.post(BackgroundResult.Success(data))
        }

        private fun CollageBackgroundItemViewModel.onImageSaveFailed(e: Throwable) {
            e.printStackTrace()
            // The error is reduced to Failure after its trace is printed, so observers learn only
            // that saving failed.
            resultEvent.post(BackgroundResult.Failure)
        }
    }
}
