/*
 * Hands out shared RxJava schedulers, each created on its first request and then reused. The io,
 * computation and main-thread schedulers come from RxJava and RxAndroid. The single-thread,
 * thread-pool and bounded-pool schedulers wrap executors created here, each of which runs its
 * queued tasks on one thread in submission order. Several getters return the same instance under
 * different names, so code calling io() and code calling getIoScheduler() share one scheduler.
 */
package app.typographic.typographic.helpers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object RxSchedulerHelper {
    fun getComputationScheduler() = computationScheduler
    /**
     * threadPoolScheduler is a plain Lazy rather than a delegated property, so its value is read
     * explicitly. No public property exposes it.
     */
    fun getThreadPoolScheduler() = threadPoolScheduler.value
    fun getIoScheduler() = ioScheduler
    fun getBoundedPoolScheduler() = boundedPoolScheduler
    fun getSingleThreadScheduler() = singleThreadScheduler
    fun getUiScheduler() = uiScheduler

    // Short names some callers use for the same schedulers.
    fun io() = ioScheduler
    fun computation() = computationScheduler
    fun main() = uiScheduler
    fun mainScheduler() = uiScheduler
    fun single() = singleThreadScheduler

    /**
     * The JvmName annotations are needed because each property's default JVM getter, such as
     * getIoScheduler(), would clash with the Kotlin function of the same name.
     */
    @get:JvmName("ioScheduler") val ioScheduler: Scheduler by lazy(IoScheduler)
    private object IoScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = Schedulers.io()
    }


    @get:JvmName("computationScheduler") val computationScheduler: Scheduler by lazy(ComputationScheduler)
    private object ComputationScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = Schedulers.computation()
    }


    @get:JvmName("uiScheduler") val uiScheduler: Scheduler by lazy(MainScheduler)
    private object MainScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = AndroidSchedulers.mainThread()
    }

    @get:JvmName("singleThreadScheduler") val singleThreadScheduler: Scheduler by lazy(SingleThreadScheduler)
    private object SingleThreadScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    }

    private val threadPoolScheduler = lazy(ThreadPoolScheduler)
    private object ThreadPoolScheduler : () -> Scheduler {
        // With a core size of 0, a maximum of 1 and an unbounded queue, the queue never fills and
        // the pool never grows past one thread. That thread ends after 60 seconds idle and is
        // started again by the next task.
        override operator fun invoke(): Scheduler = Schedulers.from(
            ThreadPoolExecutor(
                0, 1,
                60L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>()
            )
        )
    }

    /**
     * This has the same settings as the thread-pool scheduler but its own executor, so work queued
     * on one never waits behind work on the other.
     */
    @get:JvmName("boundedPoolScheduler") val boundedPoolScheduler: Scheduler by lazy(BoundedPoolScheduler)
    private object BoundedPoolScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = Schedulers.from(
            ThreadPoolExecutor(
                0, 1,
                60L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>()
            )
        )
    }
}
