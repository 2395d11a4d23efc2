/*
 * Loads preset filter items for an image path on computationScheduler, then on uiScheduler posts
 * the list to items and fires itemsLoaded. A failure only prints its stack trace and posts
 * nothing. Subscriptions collect in one CompositeDisposable that onCleared empties.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p212k.p213d.p215b

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class FilterNormalViewModel : BindViewModel() {

    private val disposables = CompositeDisposable()

    val items = ILiveData<List<BaseEntity>>()
    val itemsLoaded = ILiveEvent<Void>()

    fun loadItems(imageFilePath: String) {
        // A new call does not cancel earlier loads; each posts its list when it finishes.
        disposables.add(
            CommonUIDataHelper
                .getPresetFilterItems(imageFilePath)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    {
                        items.post(it)
                        itemsLoaded.post()
                    },
                    { it.printStackTrace() }
                )
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        @JvmStatic fun logLoadError(e: Throwable) = e.printStackTrace()
    }

}
