/*
 * Loads the gradient list and renders a selected color or image gradient to a bitmap off the UI
 * thread, then reports each result as a one-shot event. gradients feeds the fragment's adapter,
 * and event carries Success or Error. At most one render subscription is live at a time, and
 * onCleared disposes both that subscription and the list load. state holds the fragment's entry
 * snapshot, which cancel uses.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p229h

import android.graphics.Bitmap
import app.typographic.typographic.edit_helper.p196c.p204y.GetFitBackgroundGradientColorUseCase
import app.typographic.typographic.edit_helper.p196c.p204y.GetFitBackgroundGradientImageUseCase
import app.typographic.typographic.entities.data.ColorGradient
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundState
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GradientViewModel : BindViewModel() {
    val gradients = ILiveData<List<BaseEntity>>()

    val event = ILiveEvent<GradientAction>()

    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest render and is kept apart from disposables, so a new selection can
     * cancel it alone.
     */
    private var disposable: Disposable? = null
    /**
     * Both use cases are created on first use.
     */
    private val colorUseCase by lazy { GetFitBackgroundGradientColorUseCase() }
    private val imageUseCase by lazy { GetFitBackgroundGradientImageUseCase() }

    var state: FitBackgroundState? = null

    fun selectColor(colorGradient: ColorGradient) {
        // Disposing the earlier render first means that after rapid taps only the last tap's
        // result is posted.
        disposable?.dispose()
        disposable = colorUseCase.gradientColorBackground(colorGradient)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe({
                // Only dataGradient is set, so the fragment builds a GradientColorsState preview
                // from it.
                event.post(GradientAction.Success(it!!, dataGradient = colorGradient))
            }, {
                it.printStackTrace()
                event.post(GradientAction.Error)
            })
    }

    fun selectImage(imageFilePath: String) {
        disposable?.dispose()
        disposable = imageUseCase.gradientImageBackground(imageFilePath)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe({
                // Only imageGradient is set, so the fragment builds a GradientImageState preview
                // from it.
                event.post(GradientAction.Success(it!!, imageGradient = imageFilePath))
            }, {
                it.printStackTrace()
                event.post(GradientAction.Error)
            })
    }

    fun loadGradients() {
        // A load failure is only logged, so gradients stays unposted and no Error event reaches
        // the UI.
        disposables.add(
            CommonUIDataHelper.getGradientItemsAsync(false)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({
                    gradients.post(it)
                }, {
                    logError(it)
                })
        )
    }

    override fun onCleared() {
        // clear disposes the subscriptions it holds, but the container stays usable afterwards.
        disposables.clear()
        disposable?.dispose()
        // Dropping state means a fresh view model starts with no snapshot.
        state = null
        super.onCleared()
    }

    sealed class GradientAction {
        /**
         * bitmap is the rendered result, and the select methods fill exactly one of the two source
         * fields.
         */
        data class Success(
            val bitmap: Bitmap,
            val dataGradient: ColorGradient? = null,
            val imageGradient: String? = null
        ) : GradientAction()

        object Error : GradientAction()
    }

    companion object {
        @JvmStatic
        fun logError(throwable: Throwable) = throwable.printStackTrace()
    }
}
