/*
 * Loads the color choices for the dash brush and holds the progress values that BrushDashFragment
 * posts when it restores a brush. loadColors fetches the colors on the computation scheduler, then
 * on the UI scheduler posts the list before firing colorsLoaded, so observers of the event can
 * read colors. Only the latest subscription is kept, and onCleared disposes it.
 */
package app.typographic.typographic.ui.creator.hand_draw.p234r.p236c

import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.Disposable

class BrushDashViewModel : BindViewModel() {

    val colors = ILiveData<List<ColorUI.Item>>()

    val sizeProgress = ILiveData<Int>()
    val widthProgress = ILiveData<Int>()
    val spaceProgress = ILiveData<Int>()

    val colorsLoaded = ILiveEvent<Void>()

    private var disposable: Disposable? = null

    fun loadColors() {
        disposable = CommonUIDataHelper.getColorItemsAsync()
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(::onColorsLoaded, { logColorsError(it) })
    }

    private fun onColorsLoaded(list: List<ColorUI.Item>) {
        colors.post(list)

        colorsLoaded.post()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    companion object {
        /**
         * Failures are only printed, so colorsLoaded never fires and the fragment does not restore
         * the brush.
         */
        @JvmStatic
        fun logColorsError(throwable: Throwable) = throwable.printStackTrace()
    }
}
