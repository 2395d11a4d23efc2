/*
 * Supplies the border editor with its color entries and generates the bordered bitmap. loadBorders
 * fetches the entries for StateConst.BORDER on the computation scheduler and posts them to
 * borders. generateBorderBitmap runs the use case on the bounded pool and posts the result to
 * generatedBitmapEvent on the UI scheduler. A bitmap passed to setSourceBitmap is read when
 * generateBorderBitmap is called, so it must be set first, and a successful result clears it.
 */
package app.typographic.typographic.ui.creator.border

import android.graphics.Bitmap

import app.typographic.typographic.edit_helper.p196c.GenerateBorderBitmapUseCase
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.StateConst

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.Disposable

class BorderBitmapViewModel : BindViewModel() {

    val borderSize = ILiveData<Int>()

    /**
     * Optional second input to the use case, captured when generateBorderBitmap builds its chain
     * and reset to null after each success, so one source bitmap feeds at most one successful
     * generation.
     */
    private var sourceBitmap: Bitmap? = null

    val borders = ILiveData<List<BaseEntity>>()
    val generatedBitmapEvent = ILiveEvent<GenerateBorderBitmapUseCase.ResultKt>()

    private var loadDisposable: Disposable? = null
    private var generateDisposable: Disposable? = null

    /** Lazy: chỉ init khi đụng tới. */
    private val useCase: GenerateBorderBitmapUseCase by lazy { GenerateBorderBitmapUseCase() }

    // region consumers
    private fun onBordersLoaded(list: List<BaseEntity>) = borders.post(list)
    private fun onLoadError(e: Throwable) = e.printStackTrace()
    private fun onBorderGenerated(result: GenerateBorderBitmapUseCase.ResultKt) {
        // Clearing here means the next generateBorderBitmap call passes null unless
        // setSourceBitmap is called again.
        sourceBitmap = null
        generatedBitmapEvent.post(result)
    }

    private fun onGenerateError(e: Throwable) = e.printStackTrace()
    // endregion

    fun cancelGeneration() {
        // Disposing drops any pending result, so onBorderGenerated never runs for it and
        // sourceBitmap stays set for a later attempt.
        generateDisposable?.dispose()
        generateDisposable = null
    }

    fun loadBorders() {
        loadDisposable = CommonUIDataHelper.getColorsFor(StateConst.BORDER)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::onBordersLoaded, ::onLoadError)
    }

    fun generateBorderBitmap(originalBitmap: Bitmap, borderSizePx: Int, outputSize: Int) {
        // Disposing the previous chain first keeps a single generation live, so an older result
        // cannot arrive after a newer request.
        generateDisposable?.dispose()
        generateDisposable = useCase
            .createBorderBitmap(originalBitmap, sourceBitmap, borderSizePx, outputSize)
            .subscribeOn(RxSchedulerHelper.getBoundedPoolScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::onBorderGenerated, ::onGenerateError)
    }

    /**
     * Disposing both chains stops the consumers from posting once the ViewModel is gone, and the
     * bitmap reference is released.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        generateDisposable?.dispose()
        sourceBitmap = null
        super.onCleared()
    }

    fun setSourceBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
    }
}
