/*
 * Holds activity-scoped state shared by the store's fragments: the category name posted as a
 * query, and the fragment providers the activity turns into screens.
 */
package app.typographic.typographic.ui.store.background

import app.typographic.typographic.provider.FragmentProvider
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel

class BackgroundStoreViewModel : BindViewModel() {

   private val queryLiveData = ILiveData<String>()

   private val providerLiveData = ILiveData<FragmentProvider>()

   fun setQuery(query:String){
      queryLiveData.post(query)
   }

   fun getProviderLiveData():ILiveData<FragmentProvider>{
      return providerLiveData
   }

   fun getQueryLiveData(): ILiveData<String> {
      return queryLiveData
   }


}
