/*
 * Holds the color list and one-shot results for the color picker, running both loads on the
 * computation scheduler and delivering them on the UI scheduler. loadColors adds its subscription
 * to a composite. loadColorBitmap keeps only the latest bitmap request and disposes the earlier
 * one, so an older result cannot arrive after a newer pick. Each bitmap request ends as either
 * Success, with the bitmap and the requested color, or Failure. onCleared disposes both and drops
 * the saved state.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g

import android.graphics.Bitmap
import app.typographic.typographic.edit_helper.p196c.p204y.GetFitBackgroundColorUseCase
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundState
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ColorViewModel : BindViewModel() {

    /**
     *
     * LiveData
     */

    val colors = ILiveData<List<BaseEntity>>()

    val events = ILiveEvent<ColorResult>()

    /**
     * Snapshot of the shared background state, set by the fragment; it is null before that and
     * again after onCleared.
     */
    var state: FitBackgroundState? = null

    /**
     *
     * Variable
     */

    private val useCase by lazy(ColorUseCaseFactory)

    /**
     * Only the newest bitmap request; each loadColorBitmap call replaces it.
     */
    private var disposable: Disposable? = null

    /**
     * Holds color-list loads; every loadColors call adds another subscription here.
     */
    private val disposables = CompositeDisposable()

    fun loadColorBitmap(color: Int) {
        // Disposing first means that tapping swatch A and then B delivers only B's result.
        disposable?.dispose()
        disposable = useCase.colorBackground(color)
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(
                { events.post(ColorResult.Success(it!!, color)) },
                {
                    // Errors are logged and turned into Failure, which the fragment shows as a
                    // toast.
                    it.printStackTrace()
                    events.post(ColorResult.Failure)
                }
            )
    }

    fun loadColors() {
        disposables.add(CommonUIDataHelper.getRecommendedAndOtherColors()
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ colors.post(it) }, { printError(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposables.clear()

        state = null
    }

    /**
     * Function object passed to lazy, so the use case is built on the first loadColorBitmap call.
     */
    private object ColorUseCaseFactory : () -> GetFitBackgroundColorUseCase {
        override fun invoke(): GetFitBackgroundColorUseCase = GetFitBackgroundColorUseCase()
    }

    sealed class ColorResult {

        /**
         * color returns the requested value, so the preview state pairs the bitmap with the swatch
         * that produced it.
         */
        data class Success(val bitmap: Bitmap, val color: Int) : ColorResult()

        object Failure : ColorResult()
    }

    companion object {
        @JvmStatic
        fun printError(throwable: Throwable) = throwable.printStackTrace()
    }
}
