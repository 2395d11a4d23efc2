/*
 * Holds the font store list for one screen. loadCategory fetches a category's items off the main
 * thread, keeps them in allItems and publishes the subset whose category matches the fragment's
 * current family. loadFamily re-filters that cached list for another filter without fetching
 * again, so it only has data after a loadCategory has succeeded. Both publish to fontItems on the
 * UI scheduler, and every subscription goes into disposables, which onCleared clears.
 */
package app.typographic.typographic.ui.store.style.p293o

import app.typographic.typographic.entities.ui.FontStyleStoreUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.FontCategory
import app.typographic.typographic.sysutils.FontCategoryFilter

import com.base.extensions.addNeedClear
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class FontStoreItemViewModel : BindViewModel() {

  val fontItems: ILiveData<List<FontStyleStoreUI.Item>> = ILiveData()
  /**
   * Starts as "stateMain"; only the non-ALL path of loadFamily changes it.
   */
  val state: ILiveData<String> = ILiveData("stateMain")

  private val events: ILiveEvent<Void> = ILiveEvent()
  /**
   * Unfiltered result of the last successful loadCategory. It is written in doOnSuccess on the UI
   * scheduler and read by loadFamily.
   */
  private val allItems: MutableList<FontStyleStoreUI.Item> = mutableListOf()
  private val disposables: CompositeDisposable = CompositeDisposable()

  fun getEvents(): ILiveEvent<Void> = events

  public override fun onCleared() {
    // Disposing pending loads here keeps their callbacks from posting to the LiveData after the
    // ViewModel is gone.
    disposables.clear()
    super.onCleared()
  }

  fun loadCategory(fontCategory: FontCategory) {
    // The inner it in map shadows the list, so the filter reads allItems against the fragment's
    // currentFontFamily as it is when the result arrives.
    disposables.add(CommonUIDataHelper.getFontStoreItems(fontCategory)
      .subscribeOn(RxSchedulerHelper.computationScheduler)
      .observeOn(RxSchedulerHelper.uiScheduler)
      .doOnSuccess { allItems.addNeedClear(it) }
      .map { allItems.filter { it.data.category == FontStoreItemFragment.currentFontFamily.value } }
      .subscribe({
        // On success, events is posted before fontItems. On failure neither is posted, and the
        // error is only printed.
        events.post()
        fontItems.post(it)
      }, FontStoreItemFailureConsumer))
  }

  fun loadFamily(fontFamily: FontCategoryFilter) {
    // ALL posts a copy of allItems, with no filtering and no switch to "stateLoad".
    if (fontFamily == FontCategoryFilter.ALL) {
      fontItems.post(allItems.toList())
      return
    }
    // Copied on the calling thread so that the filter on the computation scheduler never reads
    // allItems while a later loadCategory refills it.
    val snapshot = allItems.toList()
    disposables.add(Single
      .fromCallable { snapshot.filter { it.data.category == fontFamily.value } }
      .subscribeOn(RxSchedulerHelper.computationScheduler)
      .observeOn(RxSchedulerHelper.uiScheduler)
      .doOnSubscribe { state.post("stateLoad") }
      .doAfterTerminate { state.post("stateMain") }
      .subscribe({ fontItems.post(it) }, FontStoreItemFailureConsumer))
  }

  companion object {
    @JvmStatic fun logCategoryError(e: Throwable) = e.printStackTrace()
    @JvmStatic fun logLoadError(e: Throwable) = e.printStackTrace()
    /**
     * Shared error handler for both loads. It only prints the stack trace and leaves fontItems and
     * events untouched.
     */
    private val FontStoreItemFailureConsumer: Consumer<in Throwable> = Consumer {
      it.printStackTrace()
    }
  }
}
