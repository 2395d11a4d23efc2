package app.typographic.typographic.helpers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object RxSchedulerHelper {
    /**
     * Each scheduler is created on its first get call and then shared. Kotlin's default lazy makes
     * that creation thread-safe.
     */
    fun getComputationScheduler() = computationScheduler.value
    fun getThreadPoolScheduler() = threadPoolScheduler.value
    fun getIoScheduler() = ioScheduler.value
    fun getBoundedPoolScheduler() = boundedPoolScheduler.value
    fun getSingleThreadScheduler() = singleThreadScheduler.value
    fun getUiScheduler() = uiScheduler.value

    private val ioScheduler = lazy(IoScheduler)
    private object IoScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = Schedulers.io()
    }


    private val computationScheduler = lazy(ComputationScheduler)
    private object ComputationScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = Schedulers.computation()
    }


    private val uiScheduler = lazy(MainScheduler)
    private object MainScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = AndroidSchedulers.mainThread()
    }

    private val singleThreadScheduler = lazy(SingleThreadScheduler)
    private object SingleThreadScheduler : () -> Scheduler {
        // The executor's single thread is never shut down, and tasks run one at a time in
        // submission order.
        override operator fun invoke(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    }

    private val threadPoolScheduler = lazy(ThreadPoolScheduler)
    private object ThreadPoolScheduler : () -> Scheduler {
        override operator fun invoke(): Scheduler = Schedulers.from(
            ThreadPoolExecutor(
                0, 1,
                60L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>()
            )
        )
    }

    private val boundedPoolScheduler = lazy(BoundedPoolScheduler)
    private object BoundedPoolScheduler : () -> Scheduler {
        // Same configuration as the thread pool scheduler, but with its own executor, so work here
        // never queues behind that one.
        override operator fun invoke(): Scheduler = Schedulers.from(
            ThreadPoolExecutor(
                0, 1,
                60L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>()
            )
        )
    }
}
