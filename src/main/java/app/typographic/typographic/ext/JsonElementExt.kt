/*
 * Extension functions that read a JSON element as an Int, Float, String or JsonArray by handing
 * the receiver and defaultValue to ExtHelper, with defaultValue null unless the caller gives one.
 */
package app.typographic.typographic.ext

import com.google.gson.JsonArray
import com.google.gson.JsonElement

// Kotlin forms of the ExtHelper readers, as the migration code calls them.
fun JsonElement.getTheJsonAsInteger(defaultValue: Int? = null): Int? = ExtHelper.getJsonAsInteger(this, defaultValue)

/**
 * Goes through getJsonAsFloatV, while the other three call the reader named after their own type.
 */
fun JsonElement.getTheJsonAsFloat(defaultValue: Float? = null): Float? = ExtHelper.getJsonAsFloatV(this, defaultValue)

fun JsonElement.getTheJsonAsString(defaultValue: String? = null): String? = ExtHelper.getJsonAsString(this, defaultValue)

fun JsonElement.getTheJsonAsJsonArray(defaultValue: JsonArray? = null): JsonArray? = ExtHelper.getJsonAsJsonArray(this, defaultValue)
