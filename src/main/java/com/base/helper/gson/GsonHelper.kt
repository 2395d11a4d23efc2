package com.base.helper.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonHelper {
    private val gson: Gson by lazy { createGson() }

    /**
     * A fresh builder, so callers can register their own adapters before building.
     */
    @JvmStatic
    fun createGsonBuilder(): GsonBuilder = GsonBuilder()

    @JvmStatic
    fun createGson(): Gson = createGsonBuilder().create()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    /**
     * Parses json as the full type given (usually a TypeToken's list type) and returns it as T.
     */
    @JvmStatic
    fun <T> fromJsonList(json: String?, type: Type): T = gson.fromJson(json, type)
}
