/*
 * Runs the work for the creator's feature screen off the main thread and hands the results back
 * through live data. Each load method builds an RxJava chain from a lazily built use case, picks a
 * background scheduler, observes on the main scheduler and posts the outcome to one of four
 * observable fields. Items are kept as data, while stickers, brushes and renders go out as
 * one-shot events. Every subscription goes into one shared CompositeDisposable, which is cleared
 * when the ViewModel is cleared. Sticker loading and text rendering report failure as sealed-class
 * results, while brush and item errors are only printed.
 */
package app.typographic.typographic.ui.creator.feature

import android.graphics.Bitmap
import android.util.Size
import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCase
import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCaseImpl
import app.typographic.typographic.edit_helper.usecase.brushdata.GetDataForHandDrawStickerUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.StickerDataUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.GetBitmapByTextGeneratorLayoutUseCase
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.helpers.p165p1.toRenderColor
import app.typographic.typographic.provider.Brush
import app.typographic.typographic.provider.StickerProvider
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.sysutils.ScreenDimens
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.ui.creator.hand_draw.HandDrawTransitionData
import app.typographic.typographic.utils.BitmapLoader
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class FeatureViewModel : BindViewModel() {
    val itemsData = ILiveData<List<FeatureUI.Item>>()
    val stickerEvent = ILiveEvent<LoadResult>()
    val brushEvent = ILiveEvent<Brush>()
    val renderEvent = ILiveEvent<RenderResult>()
    /**
     * Holds every subscription started by the load methods so that onCleared can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each use case is wrapped in lazy, so it is built only the first time its getter is read and
     * is then reused by later calls.
     */
    private val textLayoutUseCaseLazy =
        lazy { GetBitmapByTextGeneratorLayoutUseCase() }

    private val textLayoutUseCase: GetBitmapByTextGeneratorLayoutUseCase
        get() = textLayoutUseCaseLazy.value

    private val draftImageUseCaseLazy =
        lazy { PrepareDraftImageForEditUseCaseImpl() }

    private val draftImageUseCase: PrepareDraftImageForEditUseCase
        get() = draftImageUseCaseLazy.value

    private val handDrawUseCaseLazy =
        lazy { StickerDataUseCase() }

    private val handDrawUseCase: GetDataForHandDrawStickerUseCase
        get() = handDrawUseCaseLazy.value

    /**
     * Fits the drawn brush data to the sticker view size on the computation scheduler, then posts
     * it as a Brush on the main thread; on error nothing is posted.
     */
    fun loadBrushData(resultHandDraw: HandDrawTransitionData.ResultHandDraw, stickerViewSize: Size) {
        disposables.add(
            handDrawUseCase
                .getDataForSticker(resultHandDraw.listBrushData, stickerViewSize)
                .subscribeOn(RxSchedulerHelper.computation())
                .observeOn(RxSchedulerHelper.main())
                .subscribe(
                    { (brushData, listBrush, matrix) ->
                        brushEvent.post(Brush(brushData, listBrush, matrix))
                    },
                    Throwable::printStackTrace
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the pending chains so that no result is posted after the screen is
        // gone, and the container itself stays usable.
        disposables.clear()
    }

    /**
     * Fetches the feature items on the io scheduler and stores them in itemsData, which holds the
     * latest list rather than firing once.
     */
    fun loadItems() {
        disposables.add(
            CommonUIDataHelper.getFeatureItems()
                .subscribeOn(RxSchedulerHelper.io())
                .observeOn(RxSchedulerHelper.main())
                .subscribe(itemsData::post, Throwable::printStackTrace)
        )
    }

    /**
     * The prepared draft image file is turned into a StickerProvider inside the io-scheduled
     * chain, so the decoding also runs off the main thread. If no bitmap can be decoded, the
     * mapper throws an IllegalStateException, which reaches the error callback and is posted as
     * LoadResult.Failed carrying that exception.
     */
    fun loadStickerFromPath(path: String) {
        disposables.add(
            draftImageUseCase
                .prepareDraftImage(path)
                .map(loadStickerProvider)
                .subscribeOn(RxSchedulerHelper.io())
                .observeOn(RxSchedulerHelper.main())
                .subscribe(
                    { stickerEvent.post(LoadResult.Success(it)) },
                    { stickerEvent.post(LoadResult.Failed(it)) }
                )
        )
    }

    /**
     * Lets the observer tell a loaded sticker from a failure and get either the provider or the
     * cause.
     */
    sealed class LoadResult {
        data class Success(val provider: StickerProvider) : LoadResult()
        data class Failed(val throwable: Throwable) : LoadResult()
    }

    /**
     * Renders a thumbnail of the text on the single scheduler, so renders run one after another on
     * one background thread.
     */
    fun renderText(
        text: String,
        seed: Long,
        color: StateTextColor,
        type: TextDesignGenerators,
        invert: Boolean,
        lineSpace: Float
    ) {
        disposables.add(
            textLayoutUseCase
                .createThumbnail(
                    text = text,
                    templateSeed = seed,
                    renderColor = color.toRenderColor() ?: run {
                        // When the colour cannot be converted, the failure is posted at once, and
                        // the return leaves renderText before any chain is built or added to
                        // disposables.
                        renderEvent.post(RenderResult.RenderFailure)
                        return
                    },
                    type = type,
                    withShadow = invert,
                    layoutCoef = lineSpace
                )
                .subscribeOn(RxSchedulerHelper.single())
                .observeOn(RxSchedulerHelper.main())
                .subscribe(
                    {
                        // The success result repeats every input beside the bitmap so the observer
                        // knows which settings produced it.
                        renderEvent.post(
                            RenderResult.Success(
                                text = text,
                                seed = seed,
                                color = color,
                                type = type,
                                invert = invert,
                                lineSpace = lineSpace,
                                bitmap = it!!
                            )
                        )
                    },
                    {
                        // Render errors are printed and reported as a plain RenderFailure, which
                        // carries no cause.
                        it.printStackTrace()
                        renderEvent.post(RenderResult.RenderFailure)
                    }
                )
        )
    }

    sealed class RenderResult {
        data class Success(
            val text: String,
            val seed: Long,
            val color: StateTextColor,
            val type: TextDesignGenerators,
            val invert: Boolean,
            val lineSpace: Float,
            val bitmap: Bitmap
        ) : RenderResult()

        /**
         * A singleton is enough because a failure holds no data.
         */
        object RenderFailure : RenderResult()
    }

    companion object {
        /**
         * JvmStatic makes these companion functions callable as static methods from Java.
         */
        @JvmStatic
        fun logItemsError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logError(throwable: Throwable) = throwable.printStackTrace()

        /**
         * Delegates to the file-level lambda of the same name, so Java callers and the sticker
         * chain share one decoding rule.
         */
        @JvmStatic
        fun loadStickerProvider(file: File): StickerProvider =
            app.typographic.typographic.ui.creator.feature.loadStickerProvider(file)
    }
}

// Decodes the prepared draft image into a sticker, failing when no bitmap can be created.
private val loadStickerProvider: (File) -> StickerProvider = { file ->
    val path = file.absolutePath

    val bitmap = BitmapLoader.loadFile(
        path, ScreenDimens.getHalfScreenWidth(), ScreenDimens.getHalfScreenWidthSecond()
    ) ?: error("Can't create drawable from path: $path")

    StickerProvider(
        false,
        true,
        path,
        false,
        bitmap
    )
}
