package app.typographic.typographic.ui.collage.feature

import app.typographic.typographic.entities.type.CollageFeature
import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

/**
 * view model for the main feature fragment
 */
class CollageFeatureViewModel : BindViewModel() {

    /**
     * main feature list live data
     */
    val mainFeatures = ILiveData<List<CollageFeatureUI.MainFeature>>()


    /**
     * disposable for featore list loading.
     * if view model cleared, cancel feature list loading job.
     */
    private val disposables = CompositeDisposable()

    /**
     * loads main features asynchrounysly
     */
    fun loadFeatures() {
        // The list is built on the io scheduler and delivered on the main scheduler, and the
        // subscription is kept so onCleared can cancel it.
        disposables.add(
            Single
                .fromCallable(CreateMainFeaturesCallable())
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.mainScheduler())
                .subscribe(
                    FeaturesLoadedConsumer(mainFeatures),
                    ErrorConsumer()
                )
        )
    }

    /**
     * clear view model and disposables.
     * disposables clearence cancel any running asynchrounys job,
     * so that avoid memory leaks.
     */
    override fun onCleared() {
        // clear disposes the pending load but leaves the container usable for later adds.
        disposables.clear()

        super.onCleared()
    }

    companion object {
        @JvmStatic fun createMainFeatures() = CreateMainFeaturesCallable().call()
        @JvmStatic fun logError(t: Throwable) = ErrorConsumer().accept(t)

        /**
         * create callable for creating main features.
         * callable run asynchronouysly to avoid main thread run.
         */
        private class CreateMainFeaturesCallable : Callable<List<CollageFeatureUI.MainFeature>> {

            /**
             * One MainFeature per enum constant, in declaration order, so the grid order follows
             * the enum.
             */
            @Throws(Exception::class)
            override fun call() =
                CollageFeature
                    .values()
                    .map { feature ->
                        CollageFeatureUI.MainFeature(
                            feature
                        )
                    }
        }

        /**
         * consumer that applied when feature loading successfully completed
         */
        private class FeaturesLoadedConsumer(private val liveData: ILiveData<List<CollageFeatureUI.MainFeature>>) :
            Consumer<List<CollageFeatureUI.MainFeature>> {

            @Throws(Exception::class)
            override fun accept(t: List<CollageFeatureUI.MainFeature>) {
                liveData.post(t)
            }
        }

        /**
         * error consumer that called if any error occurs while feature loading job
         */
        private class ErrorConsumer : Consumer<Throwable?> {

            @Throws(Exception::class)
            override fun accept(t: Throwable?) {
                // Errors are only printed, and mainFeatures keeps its previous value.
                t?.printStackTrace()
            }
        }
    }
}
