/*
 * Parses a raw JSON resource into T using the Type each subclass passes in; getRemote runs this
 * lazily inside a Single, which BaseDataRetriever caches on success.
 */
package app.typographic.typographic.repo.data.dataretriever

import app.typographic.typographic.App
import app.typographic.typographic.manager.GsonManager
import app.typographic.typographic.utils.FileUtils
import io.reactivex.Single
import java.lang.reflect.Type

abstract class BaseFileDataRetriever<T>(
    private val remoteConfigKey: String,
    private val jsonResId: Int,
    val type: Type
) : BaseDataRetriever<T>() {

    private val localData: T
        get() {
            val inputStream = App.instance.resources.openRawResource(jsonResId)
            val json = FileUtils.readStreamText(inputStream)
            // A null parse result becomes an exception, so the Single errors and nothing is
            // cached.
            return GsonManager.fromJson<T>(json, type)
                ?: throw IllegalStateException("No data in local")
        }

    override fun getRemote(): Single<T> {
        return Single.fromCallable { localData }
    }
}
