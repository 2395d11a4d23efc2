/*
 * Turns an image path into PieceData for the collage in two chained steps. First,
 * PrepareCollageImageFileUseCaseImpl prepares the file and yields a result path. Second,
 * ImageCollageDrawableUseCase loads a Drawable from that path for the given index, and the
 * drawable is paired with the prepared path. The work runs on the io scheduler, and the outcome is
 * posted to liveEvent on the main scheduler. Each subscription is kept in disposables until
 * onCleared.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p216l

import android.graphics.drawable.Drawable
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.ui.collage.state.PieceData
import app.typographic.typographic.ui.collage.p223w0.ImageCollageDrawableUseCase
import app.typographic.typographic.ui.collage.p223w0.PrepareCollageImageFileUseCaseImpl
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable

class CollageImageReplaceViewModel : BindViewModel() {
    /**
     * Success carries the loaded piece. Failure is a single shared object, so every error looks
     * the same to observers.
     */
    sealed class Result {
        data class Success(val data: PieceData) : Result()
        object Failure : Result()
    }

    private val disposables = CompositeDisposable()
    /**
     * The use cases are created lazily, on the first loadImage call.
     */
    private val repository: PrepareCollageImageFileUseCaseImpl by lazy {
        PrepareCollageImageFileUseCaseImpl()
    }

    private val processor: ImageCollageDrawableUseCase by lazy {
        ImageCollageDrawableUseCase()
    }

    /**
     * The PieceData keeps the prepared path rather than the path the caller passed in.
     */
    private fun processImage(index: Int, resultImagePath: String) =
        processor.loadImageDrawable(
            resultImagePath,
            index
        ).map { toImageData(resultImagePath, it) }

    private fun toImageData(resultImagePath: String, it: Drawable): PieceData {
        return PieceData(it, resultImagePath)
    }

    private fun publishSuccess(data: PieceData) {
        liveEvent.post(Result.Success(data))
    }

    /**
     * Any error from either step ends up here and is reduced to Result.Failure.
     */
    private fun publishError(e: Throwable) {
        e.printStackTrace()
        liveEvent.post(Result.Failure)
    }

    val liveEvent = ILiveEvent<Result>()

    /**
     * Each call starts its own chain without cancelling earlier ones. If calls overlap, results
     * are posted in the order they complete.
     */
    fun loadImage(imagePath: String, index: Int) {
        val single = repository.prepareImageFile(imagePath).flatMap { resultImagePath ->
            processImage(index, resultImagePath)
        }
        val disposable = single
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.mainScheduler())
            .subscribe({
                publishSuccess(it)
            }, {
                publishError(it)
            })
        disposables.add(disposable)
    }

    /**
     * Clearing disposables stops loads still in flight, so they post nothing after the view model
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
