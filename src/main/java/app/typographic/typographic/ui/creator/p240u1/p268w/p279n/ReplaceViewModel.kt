/*
 * Turns a CreatorBackgroundType into a StateBackground with PrepareBackgroundFileForEditUseCase,
 * running the work on the IO scheduler. The result is delivered on the UI scheduler through event,
 * which ReplaceFragment observes. Every subscription is held in disposables and cleared in
 * onCleared, so unfinished work stops with the view model.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p279n

import app.typographic.typographic.edit_helper.p196c.p201w.PrepareBackgroundFileForEditUseCase
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.state.entities.StateBackground
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class ReplaceViewModel: BindViewModel() {
    val event = ILiveEvent<StateBackground>()
    private val disposables = CompositeDisposable()

    fun loadBackground(type: CreatorBackgroundType){
        // Each call adds a new subscription and does not cancel earlier ones, so several loads can
        // post results in the order they finish.
        disposables.add(
            PrepareBackgroundFileForEditUseCase.instance.observeBackgroundFile(type)
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({ stateBackground -> postBackground(this, stateBackground)}, {error -> printError(error)})
        )
    }

    companion object{
        private  fun printError(throwable: Throwable){
            throwable.printStackTrace()
        }

        private fun postBackground(viewModel: ReplaceViewModel, background: StateBackground){
            viewModel.event.post(background)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes all held subscriptions but leaves the container usable.
        disposables.clear()
    }
}
