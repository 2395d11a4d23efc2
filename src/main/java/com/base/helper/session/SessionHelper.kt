/*
 * Holds process-wide in-memory values by key; put stores them, and get and getNotNull cast them
 * back unchecked.
 */
package com.base.helper.session

object SessionHelper {

    private val hasData = mutableMapOf<String, Any>()

    /**
     * An empty key clears all entries; any other key removes only that entry.
     */
    fun clear(key: String = "") {
        if (key.isNotEmpty()) {
            hasData.remove(key)
        } else {
            hasData.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String) : T? = hasData[key] as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getNotNull(key: String, def: T) : T = if (hasData.containsKey(key)) hasData[key] as T else def

    fun put(key: String, data: Any) {
        hasData[key] = data
    }
}
