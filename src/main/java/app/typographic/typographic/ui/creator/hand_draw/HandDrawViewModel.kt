/*
 * Holds the shared state of the hand-drawing screen: undo and redo availability, the brush type,
 * the background, the rotation, and one-shot events for brush data, brush size, brush lists,
 * loading and the final result. onTransitionData first posts the incoming background and rotation.
 * It then turns any brush data attached to an edit into brush objects on the computation scheduler
 * and delivers them on the UI scheduler, with a loading flag set around the work.
 * loadTransitionFromBrushes goes the other way, turning brushes back into data wrapped in a result
 * event. Both subscriptions go into one CompositeDisposable that is cleared with the view model.
 */
package app.typographic.typographic.ui.creator.hand_draw

import app.typographic.typographic.edit_helper.usecase.brushdata.BrushToDataUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.DataToBrushUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.GetBrushDataUseCase
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.type.BrushType
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.p297h.IBrush
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class HandDrawViewModel : BindViewModel() {
    val undoAvailable = ILiveData<Boolean>()
    val redoAvailable = ILiveData<Boolean>()
    val brushType = ILiveData(BrushType.LINE)
    val backgroundType = ILiveData<CreatorBackgroundType>()
    val state = ILiveData<Rotation>()
    val brushDataEvent = ILiveEvent<BrushData>()
    val brushSizeEvent = ILiveEvent<Float>()
    val transitionEvent = ILiveEvent<HandDrawTransitionData.ResultHandDraw>()
    val brushListEvent = ILiveEvent<List<IBrush>>()
    val loadingEvent = ILiveEvent<Boolean>()
    /**
     * Last saved brush data per brush type, written directly by the brush fragments; the bloom
     * fragment stores its BLOOM entry here and seeds a default when the entry is missing.
     */
    val brushDataByType = HashMap<BrushType, BrushData>()

    private val disposables = CompositeDisposable()
    private val brushDataUseCase: GetBrushDataUseCase by lazy { BrushToDataUseCase() }

    private fun postTransitionState(transitionData: HandDrawTransitionData) {
        // Transition kinds other than new and edit post nothing and return early.
        val dataPair: Pair<CreatorBackgroundType, Rotation?> = when (transitionData) {
            is HandDrawTransitionData.NewHandDraw -> transitionData.backgroundType to transitionData.rotation
            is HandDrawTransitionData.EditHandDraw -> transitionData.backgroundType to transitionData.rotation
            else -> return
        }
        // The rotation may be null and is posted as is.
        state.post(dataPair.second)
        backgroundType.post(dataPair.first)
    }

    private fun loadTransitionBrushes(transitionData: HandDrawTransitionData) {
        // A new drawing, or any non-edit transition, converts an empty list.
        val listBrushData =
            (transitionData as? HandDrawTransitionData.EditHandDraw)?.listBrushData ?: emptyList()

        DataToBrushUseCase().getBrushes(listBrushData)
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe {
                // Set before the conversion starts; both the success and error branches reset it
                // to false, so the loading state ends either way.
                loadingEvent.post(true)
            }
            .subscribe({
                brushListEvent.post(it)
                loadingEvent.post(false)
            }, {
                loadingEvent.post(false)
                it.printStackTrace()
            })
            .also(disposables::add)
    }

    /**
     * Background and rotation are posted before the brush conversion starts, so observers receive
     * them first.
     */
    fun onTransitionData(transitionData: HandDrawTransitionData) {
        postTransitionState(transitionData)
        loadTransitionBrushes(transitionData)
    }

    companion object {
        @JvmStatic
        fun Throwable.logError() = printStackTrace()

        @JvmStatic
        fun mapList(list: List<BrushData>) = HandDrawTransitionData.ResultHandDraw(list)
    }

    /**
     * The brush-to-data conversion runs off the main thread; only the wrapped ResultHandDraw
     * reaches transitionEvent, and errors are just printed.
     */
    fun loadTransitionFromBrushes(listBrush: List<IBrush>) {
        brushDataUseCase.getBrushData(listBrush)
            .map { mapList(it) }
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ transitionEvent.post(it) }, { it.logError() })
            .also(disposables::add)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending conversions so none of them post to observers after the view model is
        // gone.
        disposables.clear()
    }
}
