/*
 * onNext, which takes nullable data, is required; the completion and error callbacks default to
 * empty.
 */
package com.base.listener

interface OnRetrofitResponse<T> {

    fun onNext(data: T?)

    fun onComplete() { }

    fun onError(e: Throwable) { }
}
