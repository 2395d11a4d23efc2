/*
 * Holds one background bitmap and turns user choices into fit-background states (blur, mosaic,
 * solid color, loaded image) and UI events, running work on background schedulers and posting
 * results on the UI scheduler. Blur, mosaic, color and image loading share effectDisposable, so
 * starting one cancels a pending one and a late result from an earlier effect is not posted. Blur
 * and mosaic only act once originalBitmap has been set by init, initBlur, initBlurValue or
 * loadImage. executeTask and saveImage report through resultEvent and savedPathEvent, and
 * onCleared releases the subscriptions and the bitmap.
 */
package app.typographic.typographic.ui.creator.feature.background.fit

import android.graphics.Bitmap
import app.typographic.typographic.edit_helper.p196c.p204y.BlurFitBackgroundUseCase
import app.typographic.typographic.edit_helper.p196c.p204y.CalculateFitBackgroundRatioUseCase
import app.typographic.typographic.edit_helper.p196c.p204y.FitBackgroundRatioProvider
import app.typographic.typographic.edit_helper.p196c.p204y.GetFitBackgroundColorUseCase
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.MinimumDelayTransformer
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

class FitBackgroundViewModel : BindViewModel() {

    val stateData: ILiveData<FitBackgroundState> = ILiveData()

    val adjustData: ILiveData<FitBorder> = ILiveData()

    val imageData: ILiveData<FitShape> = ILiveData()

    val featureTabData: ILiveData<FeatureTab> = ILiveData()

    val ratioEvent: ILiveEvent<CalculateFitBackgroundRatioUseCase> = ILiveEvent()

    val loadingEvent: ILiveEvent<Boolean> = ILiveEvent()

    val savedPathEvent: ILiveEvent<String> = ILiveEvent()

    val adjustEvent: ILiveEvent<AdjustEvent> = ILiveEvent()

    val backgroundEvent: ILiveEvent<BackgroundAction> = ILiveEvent()

    val resultEvent: ILiveEvent<ResultState> = ILiveEvent()

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Source image for blur and mosaic. It is null until one of the init methods or loadImage sets
     * it, and onCleared clears it.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * Shared by blurBackground, applyBlurValue, applyColor and loadImage. It is not added to
     * disposables, so onCleared disposes it separately.
     */
    private var effectDisposable: Disposable? = null
    private var executeDisposable: Disposable? = null

    private val blurUseCase: BlurFitBackgroundUseCase by lazy { BlurFitBackgroundUseCase() }
    private val colorUseCase: GetFitBackgroundColorUseCase by lazy { GetFitBackgroundColorUseCase() }
    private val ratioUseCase: FitBackgroundRatioProvider by lazy { FitBackgroundRatioProvider() }

    /**
     * Sets the bitmap first so the blur at value 12 started at the end has a source. It also
     * selects the FitTabFour tab and requests the 1:1 ratio.
     */
    fun init(backgroundBitmap: Bitmap) {
        originalBitmap = backgroundBitmap
        selectTab(FeatureTab.FitTabFour)
        loadRatio(AspectRatio.ASPECT_INS_1_1)
        blurBackground(12f)
    }

    fun sendAdjustEvent(event: AdjustEvent) {
        adjustEvent.post(event)
    }

    /**
     * Each call adds a new subscription to disposables, and earlier ratio requests are not
     * cancelled. Every successful result posts its own ratioEvent.
     */
    fun loadRatio(aspectRatio: AspectRatio) {
        disposables.add(
            ratioUseCase.calculateFitRatio(aspectRatio)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(
                    { ratioUseCase -> ratioEvent.post(ratioUseCase) },
                    { logRatioError(it) }
                )
        )
    }

    fun blurBackground(blurValue: Float) {
        effectDisposable?.dispose()
        // With no bitmap the method returns here, after the previous effect was already disposed.
        // Nothing new starts and effectDisposable still holds the disposed subscription.
        effectDisposable = blurUseCase.blurBackground(originalBitmap
                ?: return, blurValue)
            .subscribeOn(RxSchedulerHelper.getBoundedPoolScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(
                {
                    // Stores the blurred bitmap together with the blur value that produced it.
                    stateData.post(
                        FitBackgroundState.ImageState(
                            it!!,
                            FitBackgroundState.ImageState.BackgroundEffect.BlurEffect(blurValue)
                        )
                    )
                },
                { logBlurError(it) }
            )
    }

    fun initBlur(backgroundBitmap: Bitmap, value: Float) {
        originalBitmap = backgroundBitmap
        blurBackground(value)
    }

    /**
     * Runs no background work and posts the unmodified original bitmap tagged with a MosaicEffect
     * of the given value. It still disposes any pending effect, so an in-flight blur or color
     * result cannot overwrite this state afterwards.
     */
    fun applyBlurValue(value: Float) {
        effectDisposable?.dispose()
        stateData.post(
            FitBackgroundState.ImageState(
                originalBitmap ?: return,
                FitBackgroundState.ImageState.BackgroundEffect.MosaicEffect(
                    value
                )
            )
        )
    }

    fun initBlurValue(backgroundBitmap: Bitmap, value: Float) {
        originalBitmap = backgroundBitmap
        applyBlurValue(value)
    }

    /**
     * Unlike blur and mosaic, this does not read originalBitmap, so it works before any bitmap is
     * set.
     */
    fun applyColor(color: Int) {
        effectDisposable?.dispose()
        effectDisposable =
            colorUseCase.colorBackground(color)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(
                    { stateData.post(FitBackgroundState.ColorState(it!!, color)) },
                    { logColorError(it) }
                )
    }

    /**
     * A new task cancels the previous one. A failure prints the stack trace and posts
     * ResultState.Error instead of rethrowing.
     */
    fun executeTask(execute: Single<Bitmap>) {
        executeDisposable?.dispose()
        executeDisposable =
            execute
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({
                    resultEvent.post(ResultState.Success(it))
                }, {
                    it.printStackTrace()
                    resultEvent.post(ResultState.Error)
                })
        // Also tracked in the composite so onCleared disposes it. Replaced subscriptions that were
        // disposed earlier stay in the composite until it is cleared.
        disposables.add(executeDisposable ?: return)
    }

    /**
     * loadingEvent goes true on subscribe, and doFinally sets it false on success, error or
     * disposal. Starting another effect mid-load therefore also ends the loading indicator.
     */
    fun loadImage(imagePath: String) {
        effectDisposable?.dispose()
        effectDisposable = BitmapLoader.loadAsync(imagePath)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .doOnSubscribe { loadingEvent.post(true) }
            .doFinally { loadingEvent.post(false) }
            .subscribe(
                {
                    // Replaces the source bitmap, so later blur or mosaic calls work on the loaded
                    // image.
                    originalBitmap = it
                    // A null effect marks the image as shown without any background effect.
                    stateData.post(FitBackgroundState.ImageState(it!!, null))
                },
                { logImageError(it) }
            )
    }

    /**
     * clear() disposes every subscription in the composite but leaves it usable. effectDisposable
     * is disposed on its own because it was never added to the composite.
     */
    override fun onCleared() {
        effectDisposable?.dispose()
        disposables.clear()
        originalBitmap = null
        super.onCleared()
    }

    fun selectTab(tab: FeatureTab) {
        featureTabData.post(tab)
    }

    fun postAdjust(value: Int, borderWidth: Float) {
        adjustData.post(FitBorder(value, borderWidth))
    }

    fun postState(backgroundState: FitBackgroundState) {
        stateData.post(backgroundState)
    }

    fun postBackgroundEvent(backgroundType: BackgroundAction) {
        backgroundEvent.post(backgroundType)
    }

    fun showImage(imagePath: String, imageAlpha: Float, bitmap: Bitmap) {
        imageData.post(FitShape(imagePath, imageAlpha, bitmap))
    }

    fun updateImageAlpha(alpha: Float) {
        // Changes the current FitShape in place by writing alpha into its size field, then reposts
        // the same object. When no shape has been posted, this does nothing.
        val fitShapeData = imageData.get() ?: return
        fitShapeData.size = alpha
        imageData.post(fitShapeData)
    }

    fun clearImage() {
        // Posts an empty FitShape rather than null, so observers always receive a value.
        imageData.post(FitShape())
    }

    /**
     * The stream is composed with MinimumDelayTransformer(500L) and subscribed on the IO
     * scheduler. Every emitted File posts its absolute path, and loadingEvent brackets the whole
     * operation.
     */
    fun saveImage(observable: Observable<File>) {
        disposables.add(observable
            .compose(MinimumDelayTransformer(500L))
            .subscribeOn(RxSchedulerHelper.getIoScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .doOnSubscribe { loadingEvent.post(true) }
            .doFinally { loadingEvent.post(false) }
            .subscribe(
                { savedPathEvent.post(it.absolutePath) },
                { logError(it) }
            ))
    }

    /**
     * Every variant carries only a progress value, which sendAdjustEvent relays without looking at
     * it.
     */
    sealed class AdjustEvent {
        data class AdjustReset(val progress: Int) : AdjustEvent()
        data class AdjustPreview(val progress: Int) : AdjustEvent()
        data class AdjustCanceled(val progress: Int) : AdjustEvent()
        data class AdjustApplied(val progress: Int) : AdjustEvent()
    }

    /**
     * Wraps a FitBackgroundState with the user's preview, cancel or apply decision, relayed
     * through postBackgroundEvent.
     */
    sealed class BackgroundAction {
        data class Preview(val backgroundType: FitBackgroundState) : BackgroundAction()
        data class Canceled(val backgroundType: FitBackgroundState) : BackgroundAction()
        data class Applied(val backgroundType: FitBackgroundState) : BackgroundAction()
    }

    /**
     * Outcome of executeTask: the resulting bitmap on success, or a single Error value with no
     * details.
     */
    sealed class ResultState {
        data class Success(val bitmap: Bitmap) : ResultState()
        object Error : ResultState()
    }

    /**
     * Every logger only prints the stack trace. Each failure source still has its own entry point.
     */
    companion object {
        @JvmStatic
        fun logRatioError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logBlurError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logColorError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logImageError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logError(throwable: Throwable) = throwable.printStackTrace()
    }
}
