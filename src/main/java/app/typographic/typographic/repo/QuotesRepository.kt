/*
 * Reads the quote data from a bundled JSON asset once and keeps it in memory. It returns the
 * category names together with the category map. A deferred Observable makes the same call when
 * subscribed.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.Quotes
import app.typographic.typographic.utils.FileUtils
import com.base.helper.gson.GsonHelper
import io.reactivex.Observable

object QuotesRepository {

    private var cachedQuotes: Quotes? = null

    fun fetchQuoteCategories(): Observable<Pair<List<String>, Map<String, List<Quotes.Item>>>> {
        return Observable.fromCallable { loadQuoteCategories() }
    }

    @JvmStatic
    fun loadQuoteCategories(): Pair<List<String>, Map<String, List<Quotes.Item>>> {
            // Parses only while the cache is empty. If parsing yields null, the next call parses
            // the asset again.
            when {
                cachedQuotes == null -> {
                    cachedQuotes = GsonHelper
                            .createGson()
                            .fromJson(
                                    FileUtils.readAssetText("quotes/data.json"),
                                    Quotes::class.java
                            )
                }
            }

            // With no data or no category field, this is an empty map, so both parts of the pair
            // come back empty.
            val category: Map<String, List<Quotes.Item>> = cachedQuotes?.category ?: emptyMap()

            // Names follow the map's iteration order.
            val categoryNames: List<String> = category.map {
                it.key
            }

            return Pair<List<String>, Map<String, List<Quotes.Item>>>(categoryNames, category)
    }

}
