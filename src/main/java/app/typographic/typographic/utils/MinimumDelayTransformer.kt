/*
 * An RxJava transformer that delays items so that none is emitted sooner than delayMillis after
 * subscription. The subscription time sits in a LongRef shared by the doOnSubscribe and flatMap
 * lambdas, so there is one slot for each apply call.
 */
package app.typographic.typographic.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class MinimumDelayTransformer<Upstream>(private val delayMillis: Long) :
    ObservableTransformer<Upstream, Upstream> {

    companion object {
        private fun <T> keepValue(value: T, delay: Long): T = value
    }

    override fun apply(upstream: Observable<Upstream>): ObservableSource<Upstream> {
        val subscribeTime = Ref.LongRef()
        return upstream.doOnSubscribe { subscribeTime.element = System.currentTimeMillis() }
            .flatMap { data ->
                val elapsed = System.currentTimeMillis() - subscribeTime.element
                // For example, with delayMillis 500, an item that arrives 200 ms after subscribing
                // waits on a 300 ms timer.
                if (elapsed >= delayMillis) {
                    Observable.just(data)
                } else {
                    Observable.timer(delayMillis - elapsed, TimeUnit.MILLISECONDS)
                        .map {
                            keepValue(data, it)
                        }
                }
            }
    }
}
