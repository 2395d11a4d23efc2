/*
 * Loads the decoration categories off the UI thread and publishes them in categories for
 * DecoratorFragment. Only one load is kept at a time: a new call disposes the previous one, and
 * onCleared disposes the last. Errors are only printed, so categories keeps whatever it held
 * before.
 */
package app.typographic.typographic.ui.creator.p240u1.p283z

import app.typographic.typographic.entities.ui.DecoratorUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.Disposable

class DecoratorViewModel : BindViewModel() {
    /**
     * Holds the current load and is null before the first call.
     */
    private var subscription: Disposable? = null
    val categories = ILiveData<List<DecoratorUI.Category>>()

    private fun onCategoriesLoaded(categories: List<DecoratorUI.Category>) {
        this.categories.post(categories)
    }

    fun loadCategories() {
        // The earlier load is disposed first, so repeated calls, such as after the view is
        // recreated, cannot post a stale list later.
        subscription?.dispose()
        // The work runs on the computation scheduler and results are observed on the UI scheduler,
        // so post is called on the UI thread.
        subscription = CommonUIDataHelper.getDecoratorCategories()
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(
                { onCategoriesLoaded(it) },
                { logLoadError(it) }
            )
    }

    companion object {
        @JvmStatic
        fun logLoadError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onCleared() {
        // Stops any pending load once the view model is cleared.
        subscription?.dispose()
        super.onCleared()
    }
}
