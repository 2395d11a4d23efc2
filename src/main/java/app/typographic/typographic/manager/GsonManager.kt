/*
 * Holds a single Gson instance that GsonHelper builds on first use, and parses a string into the
 * caller's reflective Type, returning it unchecked as T.
 */
package app.typographic.typographic.manager

import com.base.helper.gson.GsonHelper
import com.google.gson.Gson
import java.lang.reflect.Type

object GsonManager {
    private val gsonLazy = lazy {
        GsonHelper.createGson()
    }

    private val gson: Gson get() = gsonLazy.value

    fun <T> fromJson(
        data: String,
        type: Type
    ): T? {
        return gson.fromJson(data, type)
    }
}
