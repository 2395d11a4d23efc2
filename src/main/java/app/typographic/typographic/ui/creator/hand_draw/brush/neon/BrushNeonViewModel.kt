/*
 * Loads the color list on the computation scheduler, then on the UI thread posts it to colors and
 * fires resetEvent, which the fragment uses to restore its neon brush. brushSize and blurRadius
 * hold seek bar progress posted by the fragment. onCleared disposes the one load subscription.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.neon

import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.Disposable

class BrushNeonViewModel : BindViewModel() {

	val colors = ILiveData<List<ColorUI.Item>>()

	val brushSize = ILiveData<Int>()

	val blurRadius = ILiveData<Int>()

	val resetEvent = ILiveEvent<Void>()

	private var loadDisposable: Disposable? = null

	fun loadColors() {
		loadDisposable = CommonUIDataHelper.getColorItemsAsync()
			.subscribeOn(RxSchedulerHelper.getComputationScheduler())
			.observeOn(RxSchedulerHelper.getUiScheduler())
			.subscribe({ onColorsLoaded(it) }, { NeonErrorHandler(it) })
	}

	override fun onCleared() {
		super.onCleared()
		loadDisposable?.dispose()
	}

	companion object NeonColorsLoading {
		fun BrushNeonViewModel.onColorsLoaded(list: List<ColorUI.Item>) {
			colors.post(list)
			// The reset is posted after the colors so that the restore can find the brush color's
			// index in the list.
			resetEvent.post()
		}

		@JvmStatic
		fun NeonErrorHandler(e: Throwable) {
			e.printStackTrace()
		}
	}
}
