/*
 * Supplies the store background list by parsing JSON, preferring text stored under the
 * background_store key when it is valid JSON and otherwise reading the bundled raw resource.
 * loadBackgroundStores defers that read and parse until the Observable is subscribed.
 */
package app.typographic.typographic.helpers.p161l1

import app.typographic.typographic.App
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.BackgroundStore
import app.typographic.typographic.utils.FileUtils
import app.typographic.typographic.utils.PremiumHelperUtils

import com.base.helper.gson.GsonHelper
import com.base.utils.JsonUtils
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable

import java.io.InputStream
import java.lang.reflect.Type

class BackgroundStoreRepository : BGStoreCacheHelper {
  override fun loadBackgroundStores(): Observable<List<BackgroundStore>?> {
    return Observable.fromCallable({ loadBackgrounds() })
  }

  /**
   * Subclassing TypeToken keeps the generic List<BackgroundStore> type available at runtime, so
   * Gson knows the element type to build.
   */
  class BackgroundStoreListType : TypeToken<List<BackgroundStore>>()

  companion object {

    // Uses the stored JSON if valid, otherwise the bundled raw resource
    @JvmStatic
    fun loadBackgrounds(): List<BackgroundStore>? {
      var jsonText = PremiumHelperUtils.getString("background_store", "")
      if (!JsonUtils.isJSONValid(jsonText)) {
        val `is`: InputStream = App.instance.getResources().openRawResource(R.raw.background_store)
        jsonText = FileUtils.readStreamText(`is`)
      }
      val type: Type = BackgroundStoreListType().getType()
      return GsonHelper.fromJsonList(jsonText, type)
    }
  }
}
