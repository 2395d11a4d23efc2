/*
 * Fetches quote categories on an I/O thread and delivers them on the main thread. The category
 * names are published through categories, and each category's quotes are kept in a map that
 * getQuotes reads. The activity observes the LiveData fields and disposes the stored subscription
 * when it is destroyed.
 */
package app.typographic.typographic.ui.creator.add_text

import app.typographic.typographic.entities.data.Quotes
import app.typographic.typographic.repo.QuotesRepository
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AddTextViewModel : BindViewModel() {

    val categories = ILiveData<List<String>>()

    val hideKeyboardRequest = ILiveData<Boolean>()

    val text = ILiveData<String>()

    var disposable: Disposable? = null

    private val quotesByCategory: MutableMap<String, List<Quotes.Item>> = mutableMapOf()

    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
    private val ioScheduler: Scheduler = Schedulers.io()

    /**
     * Returns an empty list for an unknown category or before the load has finished.
     */
    fun getQuotes(category: String): List<Quotes.Item> = quotesByCategory[category] ?: emptyList()

    fun loadQuotes() {
        QuotesRepository
                .fetchQuoteCategories()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onQuotesLoaded, AddTextErrorHandler)
                .let { disposable = it }
    }

    private fun onQuotesLoaded(data: Pair<List<String>, Map<String, List<Quotes.Item>>>) {
        categories.post(data.first)
        // putAll merges into the map: a repeated load replaces quotes for matching category names
        // and keeps the others.
        quotesByCategory.putAll(data.second)
    }

    companion object {
        @JvmStatic
        fun logError(t: Throwable) = t.printStackTrace()
    }

    private object AddTextErrorHandler : Consumer<Throwable> {

        override fun accept(t: Throwable?) {
            // Errors are only printed, so categories stay unset and no tabs appear.
            logError(t!!)
        }
    }
}
