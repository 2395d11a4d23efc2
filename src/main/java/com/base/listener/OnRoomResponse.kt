/*
 * Query callbacks; only success, with nullable data, must be implemented.
 */
package com.base.listener

interface OnRoomResponse<T> {

    fun onQuerySuccess(data: T?)

    fun onQueryComplete() { }

    fun onQueryEmpty() { }

    fun onQueryError(throwable: Throwable) { }
}
