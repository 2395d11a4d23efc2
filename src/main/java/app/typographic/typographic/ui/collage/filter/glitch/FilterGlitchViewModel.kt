/*
 * Loads glitch filter items for an image and produces glitch-processed bitmaps. Each Rx chain runs
 * on computationScheduler and delivers results on uiScheduler. Every subscription goes into one
 * CompositeDisposable that onCleared empties, so no callback posts after the ViewModel is cleared.
 * Item lists reach observers through items; loadItems fires itemsLoaded, but reloadItems does not.
 * Each applyGlitch outcome arrives as a GlitchResult event.
 */
package app.typographic.typographic.ui.collage.filter.glitch

import android.graphics.Bitmap
import app.typographic.typographic.filters.GlitchFilter
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.FilterRepository
import app.typographic.typographic.ui.collage.p223w0.ImageCollageBitmapUseCase
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class FilterGlitchViewModel : BindViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Built on the first applyGlitch call and reused for later ones.
     */
    private val processor by lazy {
        ImageCollageBitmapUseCase()
    }

    /**
     * Failure carries no data, so observers learn only that the load failed, not why.
     */
    sealed class GlitchResult {
        data class Success(
            val data: Bitmap,
            val type: GlitchFilter
        ) : GlitchResult()

        object Failure : GlitchResult()
    }

    val items = ILiveData<List<BaseEntity>>()
    val itemsLoaded = ILiveEvent<Void>()

    val glitchResult = ILiveEvent<GlitchResult>()

    fun loadItems(imageFilePath: String) {

        disposables.add(
            CommonUIDataHelper
                .getGlitchFilterItems(imageFilePath)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    {
                        items.post(it)
                        // Follows items.post, so the event comes after the new list has been
                        // posted.
                        itemsLoaded.post()
                    },
                    { it.printStackTrace() }
                )
        )
    }

    /**
     * Only imagePath and value go to the bitmap load; glitchFilter is copied into Success so
     * observers can pair the bitmap with its filter.
     */
    fun applyGlitch(imagePath: String, glitchFilter: GlitchFilter, value: Int) {

        disposables.add(
            processor
                .loadCollageBitmap(imagePath, value)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    { resultBitmap ->
                        glitchResult.post(
                            GlitchResult.Success(
                                data = resultBitmap,
                                type = glitchFilter
                            )
                        )
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        // The error is posted as Failure rather than dropped, so a failed call
                        // still yields a result event.
                        glitchResult.post(GlitchResult.Failure)
                    }
                )
        )
    }

    /**
     * andThen subscribes to the item load only after setGlitchProgress completes, so the list
     * reflects the saved progress. If the write fails, the load never runs and only the stack
     * trace is printed.
     */
    fun reloadItems(id: String, value: Int, imageFilePath: String) {
        disposables.add(
            FilterRepository
                .setGlitchProgress(id, value)
                .andThen(
                    CommonUIDataHelper.getGlitchFilterItems(imageFilePath)
                )
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    {
                        items.post(it)
                    },
                    { it.printStackTrace() }
                )
        )
    }

    override fun onCleared() {
        // clear disposes the current subscriptions but keeps the container usable.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        @JvmStatic fun logLoadError(e: Throwable) = e.printStackTrace()
        @JvmStatic fun logRestoreError(e: Throwable) = e.printStackTrace()
    }
}
