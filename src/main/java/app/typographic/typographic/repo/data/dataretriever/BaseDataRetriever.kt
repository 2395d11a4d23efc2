/*
 * Caches the first successful getRemote result for later getData calls.
 */
package app.typographic.typographic.repo.data.dataretriever

import io.reactivex.Single

abstract class BaseDataRetriever<T> {

    private var data: T? = null
    private fun storeData(data: T?) {
        this.data = data
    }

    abstract fun getRemote(): Single<T>

    // Loads once, then serves the cached value
    fun getData(): Single<T> {
        // The check runs when getData is called, not on subscribe, so calls before a first
        // success, or after a failure, fetch again.
        return if (data == null) getRemote().doOnSuccess(this::storeData) else Single.just(data!!)
    }
}
