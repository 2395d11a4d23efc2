/*
 * Holds the adjust screen's shared state: it loads the adjust items on the computation scheduler,
 * delivers them on the UI scheduler and then fires loadFinished. schedulePreview sets loading to
 * true for a 500 ms delay and fires previewReady when the delay ends. effectEvents carries the
 * AdjustEvent values that ProgressFragment posts. Every subscription goes into one
 * CompositeDisposable, which onCleared clears so that pending loads and timers stop delivering.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust

import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class AdjustViewModel : BindViewModel() {
    val adjustItems = ILiveData<List<FilterUI.AdjustItem>>()
    val loadFinished = ILiveEvent<Void>()
    val loading = ILiveData(false)
    val effectEvents = ILiveEvent<AdjustEvent>()
    val previewReady = ILiveEvent<Void>()

    private val disposables = CompositeDisposable()

    fun loadAdjustItems() {
        // doAfterTerminate runs after either the success callback or the error callback, so
        // loadFinished fires once for each load even when loading fails.
        disposables.add(CommonUIDataHelper.getAdjustFilterItems()
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .doAfterTerminate { loadFinished.post() }
                .subscribe({ adjustItems.post(it) }, AdjustPreviewErrorHandler.INSTANCE))
    }

    override fun onCleared() {
        // Clearing here disposes any running load or preview timer before the view model is torn
        // down.
        disposables.clear()
        super.onCleared()
    }

    fun schedulePreview() {
        // Each call starts its own independent 500 ms timer and adds it to disposables.
        disposables.add(Single.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .doOnSubscribe { loading.post(true) }
                .doAfterTerminate { loading.post(false) }
                .subscribe({ previewReady.post() }, AdjustSaveErrorHandler.INSTANCE))
    }

    /**
     * ProgressFragment sends the live drag position as a preview, the bar's position on apply, the
     * filter's stored progress on cancel and the type's default on reset.
     */
    sealed class AdjustEvent {
        data class EffectApplied(val progress: Int) : AdjustEvent()

        data class EffectCanceled(val progress: Int) : AdjustEvent()

        data class EffectPreviewProgressChanged(val progress: Int) : AdjustEvent()

        data class EffectReset(val progress: Int) : AdjustEvent()
    }

    companion object {
        @JvmStatic
        fun logError(t: Throwable) = t.printStackTrace()

        @JvmStatic
        fun ignoreError(t: Throwable) {}
    }
}
