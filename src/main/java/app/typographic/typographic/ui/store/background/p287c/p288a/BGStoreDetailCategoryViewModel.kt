/*
 * Loads the store list from BGStoreRepository on the IO scheduler, keeps the items of the category
 * at the given index and posts them on the UI scheduler. The fragment's grid observes these items.
 * Errors are swallowed, so a failed load posts nothing.
 */
package app.typographic.typographic.ui.store.background.p287c.p288a

import app.typographic.typographic.entities.data.BackgroundStore
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.BGStoreRepository
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.Disposable

class BGStoreDetailCategoryViewModel : BindViewModel() {


   private val itemsLiveData = ILiveData<List<BackgroundStore.Item>>()

   private var disposable: Disposable? = null


   private fun selectCategory(index: Int, stores: List<BackgroundStore>): List<BackgroundStore.Item> {
      // An index outside the list, or a store with null data, gives an empty list. For example,
      // index 5 with three stores posts no items.
      val store = stores.elementAtOrNull(index)
      return store?.data ?: emptyList()
   }

   private fun postItems(items: List<BackgroundStore.Item>) {
      itemsLiveData.post(items)
   }

   companion object {
   @JvmStatic fun ignoreError(error: Throwable) {
      //Do nothing...
   }
   }

   fun getItemsLiveData(): ILiveData<List<BackgroundStore.Item>> {
      return itemsLiveData
   }

   fun loadItems(index: Int) {
      BGStoreRepository
         .getStores()
         .map {
            selectCategory(index, it)
         }
         .subscribeOn(RxSchedulerHelper.getIoScheduler())
         .observeOn(RxSchedulerHelper.getUiScheduler())
         .subscribe(this::postItems, ::ignoreError)
         ?.let { disposable = it }
   }

   override fun onCleared() {
      super.onCleared()
      disposable?.dispose()
   }
}
