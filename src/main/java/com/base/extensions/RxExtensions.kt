/*
 * Subscribes RxJava sources and sends each Rx event to one method of a listener interface. The
 * returned Disposable is what cancels the subscription.
 */
package com.base.extensions

import com.base.listener.OnRetrofitResponse
import com.base.listener.OnRoomResponse
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

fun <T : Any> Observable<T>.subscribeRetrofit(callback: OnRetrofitResponse<T>): Disposable = subscribeBy(
    onError = { callback.onError(it) },
    onComplete = { callback.onComplete() },
    onNext = { callback.onNext(it) }
)

/**
 * A Maybe ends in exactly one of success, empty completion or error, so only one callback fires.
 */
fun <T : Any> Maybe<T>.subscribeRoom(callback: OnRoomResponse<T>): Disposable = subscribeBy(
    onError = { callback.onQueryError(it) },
    onSuccess = { callback.onQuerySuccess(it) },
    onComplete = { callback.onQueryEmpty() }
)

fun <T : Any> Single<T>.subscribeRoom(callback: OnRoomResponse<T>): Disposable = subscribeBy(
    onError = { callback.onQueryError(it) },
    onSuccess = { callback.onQuerySuccess(it) }
)

/**
 * Each emitted item goes to onQuerySuccess. onQueryComplete runs only if the stream ends without
 * error.
 */
fun <T : Any> Flowable<T>.subscribeRoom(callback: OnRoomResponse<T>): Disposable = subscribeBy(
    onError = { callback.onQueryError(it) },
    onNext = { callback.onQuerySuccess(it) },
    onComplete = { callback.onQueryComplete() }
)
