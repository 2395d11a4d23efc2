/*
 * Extensions that replace a collection's contents in one call, query lists and maps with boolean
 * or nullable results instead of exceptions, walk lists backward, and copy entity lists by
 * converting them to JSON and parsing them back.
 */
package com.base.extensions

import com.base.entities.BaseEntity
import com.base.helper.gson.GsonHelper
import com.google.gson.Gson
import java.lang.reflect.Type

fun <T> MutableList<T>.addNeedClear(list: List<T>) {
    clear()
    addAll(list)
}

fun <T> MutableList<T>.addNeedClear(list: Array<T>) {
    clear()
    addAll(list)
}

fun <T> MutableList<T>.addNeedClear(obj: T) {
    clear()
    add(obj)
}

fun <T, V> MutableMap<T, V>.addNeedClear(key: T, value: V) {
    clear()
    put(key, value)
}

fun <T, V> Map<T, V>.first(): Map.Entry<T, V>? {
    for (element in entries) {
        return element
    }
    return null
}

fun <T> List<T>.has(index: Int): Boolean {
    // On an empty list the range is 0..-1, so every index gives false.
    return index in 0..size - 1
}

fun <T> List<T>.has(value: T): Boolean {
    return indexOf(value) != -1
}

fun <T> List<T>.container(value: T): Boolean {
    return indexOf(value) != -1
}

/**
 * Searches the list's joined text, so a substring also matches: ["abc"].has("b") is true.
 */
fun List<String>.has(key: String): Boolean {
    return toString().contains(key)
}

/**
 * Going from the last index down lets action remove the current element without shifting any index
 * still to be visited.
 */
inline fun <T> List<T>.forEachDownIndexed(action: (index: Int, T) -> Unit) {
    var index = size - 1
    while (index >= 0) {
        action.invoke(index, get(index))
        index--
    }
}

/**
 * A key that is mapped to null counts as absent, so the given value overwrites it.
 */
fun <T, V> HashMap<T, V>.getNotNull(key: T, value: V): V? {
    val result = get(key)
    return if (result == null) {
        put(key, value)
        value
    } else {
        result
    }
}

// Deep-copies each entity through a JSON round trip
inline fun <reified T : BaseEntity> copyList(src: List<T>, out: MutableList<T>) {
    // des is built before out is cleared, so out may be the same list as src.
    val des = src.map {
        val json = GsonHelper.toJson(it)
        return@map GsonHelper.createGson().fromJson(json, T::class.java)
    }
    out.addNeedClear(des)
}

fun <T> cloneListEntity(src: List<T>, type: Type): List<T> {
    return Gson().fromJson<List<T>>(Gson().toJson(src), type)
}
