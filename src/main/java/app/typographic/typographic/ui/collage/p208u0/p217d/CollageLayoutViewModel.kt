/*
 * Loads the collage layout items for a maximum piece count from CommonUIDataHelper on the io
 * scheduler and posts them to layouts on the main scheduler. loading is set to true on subscribe
 * and back to false after the request ends. An error posts an empty list, so observers still
 * receive a value.
 */
package app.typographic.typographic.ui.collage.p208u0.p217d

import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CollageLayoutViewModel : BindViewModel() {


    private val disposables = CompositeDisposable()

    val layouts = ILiveData<List<CollageFeatureUI.Layout>>()

    val loading = ILiveData<Boolean>()

    /**
     * The disposable is not used. Only the loading flag changes.
     */
    private fun showLoading(it: Disposable) {
        loading.post(true)
    }

    private fun hideLoading() {
        loading.post(false)
    }

    private fun onLayoutsLoaded(it: List<CollageFeatureUI.Layout>) {
        layouts.post(it)
    }

    /**
     * Posting an empty list lets the fragment clear its grid and selection instead of keeping
     * stale items.
     */
    private fun onLayoutsError(it: Throwable) {
        layouts.post(
            emptyList()
        )
        it.printStackTrace()
    }

    /**
     * doAfterTerminate runs after either success or error, so the loading flag is reset in both
     * cases.
     */
    fun loadLayouts(maxPieces: Int) {
        val disposable = CommonUIDataHelper.getCollageLayoutItems(maxPieces)
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.mainScheduler())
            .doOnSubscribe {
                showLoading(it)
            }
            .doAfterTerminate {
                hideLoading()
            }
            .subscribe({
                onLayoutsLoaded(it)
            }, {
                onLayoutsError(it)
            })
        disposables.add(disposable)
    }

    /**
     * Clearing stops a load still in flight, so it posts nothing after the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
