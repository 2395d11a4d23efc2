/*
 * Wraps a subclass's getLocal Single so each successful value is also kept in a private field on
 * its way to subscribers.
 */
package app.typographic.typographic.repo.data.dataretriever

import io.reactivex.Single

abstract class BaseAssetDataRetriever<T> {

    private var data: T? = null
    private fun storeData(data: T?) {
        this.data = data
    }

    fun loadData(): Single<T> {
        return getLocal().doOnSuccess(this::storeData)
    }

    abstract fun getLocal(): Single<T>
}
