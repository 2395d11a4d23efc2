/*
 * Turns a chosen image path into a prepared background on the IO scheduler and hands it to the
 * background panel through backgroundEvent. messageEvent is posted by the panel's own guard
 * branches. Subscriptions are held in a composite that is cleared when the view model is
 * destroyed.
 */
package app.typographic.typographic.ui.creator.background

import app.typographic.typographic.edit_helper.p196c.p201w.PrepareBackgroundFileForEditUseCase
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.state.entities.StateBackground
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BackgroundViewModel : BindViewModel() {

    val messageEvent = ILiveEvent<String>()
    val backgroundEvent = ILiveEvent<StateBackground>()
    val showEvent = ILiveEvent<Boolean>()

    private val disposables = CompositeDisposable()

    private var imageLoad: Disposable? = null

    /**
     * File preparation runs on the IO scheduler and posts the result on the UI scheduler. Each
     * call disposes the previous load, so only the latest selection is posted.
     */
    fun loadImage(imageFilePath: String) {
        // CompositeDisposable.remove also disposes the earlier subscription, so a slow older load
        // cannot post after a newer one.
        imageLoad?.let { disposables.remove(it) }
        disposables.add(
            PrepareBackgroundFileForEditUseCase.instance
                .observeBackgroundFile(CreatorBackgroundType.Image(imageFilePath))
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(
                    ::onBackgroundPrepared,
                    ::logError
                ).also { imageLoad = it }
        )
    }

    private fun onBackgroundPrepared(background: StateBackground) {
        backgroundEvent.post(background)
    }

    /**
     * Errors are only printed, with no event posted, so a failed load leaves the current
     * background as it is.
     */
    fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any load still running, so nothing is posted after the view model is gone.
        disposables.clear()
    }
}
