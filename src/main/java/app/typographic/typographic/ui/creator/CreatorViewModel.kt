/*
 * Holds the creator screen's state as live data and runs the slow edits as Rx jobs whose results
 * are posted back on the UI scheduler. Background setters post the new state, ask for an undo step
 * through requestRefresh when pushUndo is true, and for image backgrounds rebuild the shown bitmap
 * with render, which applies the transform and then the rotation and flips to the raw image. Undo
 * pushes and undo or redo diffs run on singleThreadScheduler against one CreatorUndoDataHelper,
 * after which canUndo and canRedo are read from it again. Every job is added to one
 * CompositeDisposable that onCleared clears.
 */
package app.typographic.typographic.ui.creator

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Size
import androidx.fragment.app.Fragment
import app.typographic.typographic.edit_helper.p196c.BackgroundUseCase
import app.typographic.typographic.edit_helper.p196c.ParseExternalSharedUriUseCase
import app.typographic.typographic.edit_helper.p196c.RotateFlipBGImageUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.CloneStickerUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.GetBGFrameUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.GetBGLayerUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.GetBitmapByTextGeneratorLayoutUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.p202d0.PushUndoStepUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.p202d0.UndoRedoDiffHelper
import app.typographic.typographic.edit_helper.p196c.p201w.p202d0.UndoRedoStepUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.GetBrushDataForHandDrawActivityUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.GetDataForHandDrawStickerUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.StickerDataUseCase
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.helpers.p165p1.toRenderColor
import app.typographic.typographic.helpers.p167r1.CreatorUndoDataHelper
import app.typographic.typographic.provider.Brush
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.provider.StickerProvider
import app.typographic.typographic.provider.Template
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateBackgroundBlackWhite
import app.typographic.typographic.state.entities.StateBackgroundFrame
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.state.entities.StateBackgroundPerspective
import app.typographic.typographic.state.entities.StateBackgroundRotation
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.state.entities.StateTransform
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.ui.creator.feature.FeatureOption
import app.typographic.typographic.ui.creator.hand_draw.HandDrawTransitionData
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import p382f.p448g.p449a.p452j.Sticker

/**
 * State of the creator screen, shared by CreatorActivity and every feature panel (through
 * BindCreatorFeatureFragment.creatorViewModel). The background parts are bound to the canvas by
 * activity_creator; the events are one-off requests the activity carries out on the sticker view.
 */
class CreatorViewModel : BindViewModel() {

    // Background of the design, bound to IBackgroundImageView
    val currentBackground = ILiveData<StateBackground>()
    /**
     * Current filter, blur or adjustment; render reads it when an image background is loaded, so a
     * new image gets the existing transform.
     */
    val transformState = ILiveData<StateTransform>()
    /**
     * Starts at a default rotation; render also falls back to a fresh default when this holds
     * null.
     */
    val rotationState = ILiveData(StateBackgroundRotation())
    val blackWhiteState = ILiveData(StateBackgroundBlackWhite())
    val perspectiveState = ILiveData(StateBackgroundPerspective())
    val frameState = ILiveData<StateBackgroundFrame>()
    val currentLayer = ILiveData<StateBackgroundLayer>()

    // Screen state
    val selectedSticker = ILiveData<Sticker?>()
    val currentTab = ILiveData(CreatorTab.FEATURE)
    val canUndo = ILiveData(false)
    val canRedo = ILiveData(false)
    val canvasVisible = ILiveData(false)
    val toolbarEnabled = ILiveData(true)
    val featureVisible = ILiveData(false)
    val loading = ILiveData(false)
    val brushLoading = ILiveData(false)
    val stringListEvent = ILiveData<List<String>>()

    // Requests to the activity
    val errorState = ILiveEvent<String>()
    val premiumEvent = ILiveEvent<Void>()
    val featureOptionEvent = ILiveEvent<FeatureOption>()
    val stickerProviderEvent = ILiveEvent<StickerProvider>()
    val textEvent = ILiveEvent<ITextSticker>()
    val brushEvent = ILiveEvent<Brush>()
    val templateEvent = ILiveEvent<Template>()
    val undoEvent = ILiveEvent<Void>()
    val refreshEvent = ILiveEvent<Void>()
    val stickersChangedEvent = ILiveEvent<Void>()
    val finishEvent = ILiveEvent<Void>()
    val resetEvent = ILiveEvent<Void>()
    val stickerCloneEvent = ILiveEvent<Sticker>()
    val stickerUpdatedEvent = ILiveEvent<Sticker>()
    val stickerListEvent = ILiveEvent<StickerListResult>()
    val textBitmapEvent = ILiveEvent<TextBitmapResult>()
    val undoRedoDiffEvent = ILiveEvent<List<UndoRedoDiffHelper.UndoRedoDiff>>()
    val handDrawDataEvent = ILiveEvent<GetDataForHandDrawStickerUseCase.ResultKt>()
    val handDrawEvent = ILiveEvent<List<BrushData>>()
    val uriEvent = ILiveEvent<Uri?>()
    val croppedPathEvent = ILiveEvent<String?>()
    val colorPaletteEvent = ILiveEvent<ColorPalette>()

    /** True for the transparent background, which is kept as colour 0. */
    val isTransparentColorBackground: Boolean
        get() = (currentBackground.get() as? ColorBackground)?.color == 0

    private val disposables = CompositeDisposable()
    /**
     * The pending image load of setBackground; the next setBackground call removes it from
     * disposables, which also disposes it, so an older, slower load can't post over the newer
     * background.
     */
    private var backgroundDisposable: Disposable? = null
    /**
     * The one history both undo use cases work on; updateUndoRedo reads the undo and redo flags
     * from it.
     */
    private val undoDataHelper = CreatorUndoDataHelper()
    private val pushUndoStepUseCase by lazy { PushUndoStepUseCase(undoDataHelper) }
    private val undoRedoStepUseCase by lazy { UndoRedoStepUseCase(undoDataHelper) }
    private val backgroundUseCase by lazy { BackgroundUseCase() }
    private val cloneStickerUseCase by lazy { CloneStickerUseCase() }
    private val textBitmapUseCase by lazy { GetBitmapByTextGeneratorLayoutUseCase() }
    /**
     * Declared as the interface type and filled with StickerDataUseCase.
     */
    private val handDrawStickerUseCase: GetDataForHandDrawStickerUseCase by lazy { StickerDataUseCase() }
    private val handDrawLayersUseCase by lazy { GetBrushDataForHandDrawActivityUseCase() }

    /**
     * Checks only the background's type, not whether its bitmap has loaded.
     */
    fun isImageBackground(): Boolean = currentBackground.get() is ImageBackground

    /**
     * Opens a panel in the feature area. With clearBackStack the panels above the default feature
     * grid are closed first; otherwise the panel is pushed on top of the current one.
     */
    fun showFeature(provider: FragmentProvider, clearBackStack: Boolean = false) {
        featureOptionEvent.post(FeatureOption(provider, clearBackStack))
    }

    fun showFeature(fragment: Fragment) {
        // The provider returns this same fragment instance each time it is asked.
        showFeature(FragmentProvider { fragment })
    }

    /** Redraws the canvas after a sticker was changed in place. */
    fun triggerUndoEvent() {
        undoEvent.post()
    }

    /** Records the canvas as an undo step (the activity builds the state) after an edit. */
    fun requestRefresh() {
        refreshEvent.post()
        stickersChangedEvent.post()
    }

    /**
     * Loads the bitmap of an image background, with the current transform applied, before it is
     * shown; colour backgrounds are shown at once.
     */
    fun setBackground(background: StateBackground?, pushUndo: Boolean = true) {
        // A null background is ignored: nothing is posted and no undo step is asked for.
        background ?: return
        // Cancelled for colour backgrounds too, so an image still loading can't replace a colour
        // chosen after it.
        backgroundDisposable?.let(disposables::remove)
        if (background !is ImageBackground) {
            currentBackground.post(background)
            if (pushUndo) requestRefresh()
            return
        }
        // Cleared in doFinally, which runs after success, error or disposal, so loading does not
        // stay on.
        loading.post(true)
        disposables.add(
            backgroundUseCase.loadBackground(background.imageFilePath)
                .flatMap { raw ->
                    background.rawBitmap = raw
                    // rawBitmap keeps the untransformed image, so setTransform and setRotation can
                    // render again from it without reading the file.
                    render(raw, transformState.get())
                }
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .doFinally { loading.post(false) }
                .subscribe({ bitmap ->
                    background.currentBitmap = bitmap
                    // Posted only after currentBitmap holds the rendered image, and only on
                    // success is an undo step requested.
                    currentBackground.post(background)
                    if (pushUndo) requestRefresh()
                }, ::onBackgroundError)
                .also { backgroundDisposable = it }
        )
    }

    /** Applies a filter, blur or adjustment to the image background. */
    fun setTransform(transform: StateTransform?, pushUndo: Boolean = true) {
        // Posted first, so the transform is kept even when there is no image to render, e.g. with
        // a colour background.
        transformState.post(transform)
        val background = currentBackground.get() as? ImageBackground
        val raw = background?.rawBitmap
        // Covers a colour background and an image whose raw bitmap hasn't loaded yet: only the
        // undo step is requested.
        if (background == null || raw == null) {
            if (pushUndo) requestRefresh()
            return
        }
        loading.post(true)
        disposables.add(
            render(raw, transform)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .doFinally { loading.post(false) }
                .subscribe({ bitmap ->
                    background.currentBitmap = bitmap
                    // As in setBackground, the undo step is requested only once the new bitmap is
                    // shown.
                    currentBackground.post(background)
                    if (pushUndo) requestRefresh()
                }, ::onBackgroundError)
        )
    }

    /** The transform, then the rotation and flips, applied to the raw image: the bitmap the canvas shows. */
    private fun render(raw: Bitmap, transform: StateTransform?, rotation: StateBackgroundRotation? = rotationState.get()) =
        backgroundUseCase.applyTransform(raw, transform).flatMap { bitmap ->
            val turn = rotation ?: StateBackgroundRotation()
            // A flip is applied only where flipH or flipV is -1; e.g. rotation 90 with flipH -1
            // and flipV 1 turns the image by 90 and mirrors it horizontally. A null rotation
            // counts as a default one.
            RotateFlipBGImageUseCase().rotateFlipBitmap(bitmap, turn.rotation.toFloat(), turn.flipH == -1, turn.flipV == -1).toObservable()
        }

    fun setRotation(rotation: StateBackgroundRotation, pushUndo: Boolean = true) {
        rotationState.post(rotation)
        // Here the undo step is requested before the image is redrawn, and the redraw shows no
        // loading indicator.
        if (pushUndo) requestRefresh()
        // The image is drawn again, turned and flipped.
        val background = currentBackground.get() as? ImageBackground ?: return
        // Nothing to redraw until the raw image has loaded; later renders still pick up the new
        // rotation through rotationState.
        val raw = background.rawBitmap ?: return
        // The new rotation is passed in directly rather than read back from rotationState.
        disposables.add(
            render(raw, transformState.get(), rotation)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe({ bitmap ->
                    background.currentBitmap = bitmap
                    // No undo request here, since setRotation has already made it.
                    currentBackground.post(background)
                }, ::onBackgroundError)
        )
    }

    fun setBlackWhite(blackWhite: StateBackgroundBlackWhite, pushUndo: Boolean = true) {
        // Only the state is posted; no bitmap is rendered for black and white here.
        blackWhiteState.post(blackWhite)
        if (pushUndo) requestRefresh()
    }

    fun setPerspective(perspective: StateBackgroundPerspective, pushUndo: Boolean = true) {
        perspectiveState.post(perspective)
        if (pushUndo) requestRefresh()
    }

    fun setFrame(frame: StateBackgroundFrame?, pushUndo: Boolean = true) {
        // A null frame is posted as is, and the call ends after the undo request.
        frameState.post(frame)
        if (pushUndo) requestRefresh()
        // The frame image is loaded off the main thread, then drawn.
        frame ?: return
        // The loaded drawable is stored on the frame object, and the same object is posted again
        // so observers draw it.
        disposables.add(GetBGFrameUseCase().loadFrameAsync(frame.filePath)
            .subscribeOn(RxSchedulerHelper.ioScheduler).observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ frame.drawable = it; frameState.post(frame) }, ::onBackgroundError))
    }

    fun setLayer(layer: StateBackgroundLayer?, pushUndo: Boolean = true) {
        currentLayer.post(layer)
        if (pushUndo) requestRefresh()
        // The layer image (or colour) is loaded off the main thread, then drawn.
        val type = layer?.layerType ?: return
        // A null layer, or one with a null layerType, stops before loading; otherwise the drawable
        // is filled in and the layer posted again, as with frames.
        disposables.add(GetBGLayerUseCase().loadLayerAsync(type)
            .subscribeOn(RxSchedulerHelper.ioScheduler).observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ layer.drawable = it; currentLayer.post(layer) }, ::onBackgroundError))
    }

    /** Changes the opacity of the current overlay layer; without a layer nothing happens. */
    fun setLayerOpacity(opacity: Int) {
        // Changes the layer object in place and posts it again, without asking for an undo step.
        val layer = currentLayer.get() ?: return
        layer.opacity = opacity
        currentLayer.post(layer)
    }

    /** Replaces the stickers on the canvas (an undo or redo step). */
    fun showStickers(stickers: List<Sticker>) {
        // Only the success case is ever posted from this class.
        stickerListEvent.post(StickerListResult.StickerListSuccess(stickers))
    }

    /**
     * After each push the undo and redo flags are read again from the shared helper; failures go
     * to CreatorUndoErrorConsumer and leave the flags as they were.
     */
    fun pushUndoStep(state: StateWrapper) {
        disposables.add(
            pushUndoStepUseCase.pushUndoStep(state)
                .subscribeOn(RxSchedulerHelper.singleThreadScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(::updateUndoRedo, CreatorUndoErrorConsumer.INSTANCE)
        )
    }

    /**
     * Moves one step back (undo true) or forward in the history; the differences between the
     * current canvas and that step come out on undoRedoDiffEvent.
     */
    fun saveUndoState(state: StateWrapper, stickers: MutableList<Sticker>, undo: Boolean) {
        // updateUndoRedo runs in doFinally, after success or failure; an empty diff list posts
        // nothing, so a step with no changes leaves the canvas alone.
        disposables.add(
            undoRedoStepUseCase.getDiffs(state, stickers, undo)
                .subscribeOn(RxSchedulerHelper.singleThreadScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .doFinally(::updateUndoRedo)
                .subscribe({ diffs ->
                    if (diffs.isNotEmpty()) undoRedoDiffEvent.post(diffs)
                }, CreatorSaveErrorConsumer.INSTANCE)
        )
    }

    fun cloneStickerAction(sticker: Sticker) {
        // The copy is built on the computation scheduler and handed to the activity through
        // stickerCloneEvent.
        disposables.add(
            cloneStickerUseCase.cloneStickerAsync(sticker)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(stickerCloneEvent::post, CreatorLoadErrorConsumer.INSTANCE)
        )
    }

    /** Renders a text design again, e.g. with new words or a new colour. */
    fun generateTextBitmap(
        text: String,
        seed: Long,
        stateTextColor: StateTextColor,
        generators: TextDesignGenerators,
        isInvert: Boolean,
        space: Float
    ) {
        // toRenderColor gives null for a colour it can't turn into a render colour; then a failure
        // is posted and no thumbnail is made.
        val renderColor = stateTextColor.toRenderColor() ?: run {
            textBitmapEvent.post(TextBitmapResult.TextBitmapFailure(IllegalArgumentException("Not supported")))
            return
        }
        // Success posts every input along with the bitmap, so a receiver can store the same
        // parameters to render it again.
        disposables.add(
            textBitmapUseCase.createThumbnail(text, seed, renderColor, generators, isInvert, space)
                .subscribeOn(RxSchedulerHelper.singleThreadScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe({ bitmap ->
                    textBitmapEvent.post(
                        TextBitmapResult.TextBitmapSuccess(
                            bitmap!!, text, seed, stateTextColor, generators, isInvert, space
                        )
                    )
                }, { textBitmapEvent.post(TextBitmapResult.TextBitmapFailure(it)) })
        )
    }

    /** Turns the strokes drawn on the hand-draw screen into the data of the selected sticker. */
    fun loadHandDrawSticker(resultData: HandDrawTransitionData.ResultHandDraw, stickerViewSize: Size) {
        // Strokes are mapped to the sticker view's size on the computation scheduler; the result
        // arrives on handDrawDataEvent.
        disposables.add(
            handDrawStickerUseCase.getDataForSticker(resultData.listBrushData, stickerViewSize)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(handDrawDataEvent::post, CreatorRecoverErrorConsumer.INSTANCE)
        )
    }

    /** Brings a hand-draw sticker's strokes back to screen coordinates to edit them again. */
    fun restoreHandDrawLayers(brushData: List<BrushData>, matrix: Matrix, stickerViewSize: Size) {
        // Uses the sticker's matrix to place the strokes; the result arrives on handDrawEvent.
        disposables.add(
            handDrawLayersUseCase.transformBrushes(brushData, matrix, stickerViewSize)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(handDrawEvent::post, CreatorHistoryErrorConsumer.INSTANCE)
        )
    }

    /** Copies an image shared into the app to a temp file, then asks for it to be cropped. */
    fun parseSharedUri(uri: Uri) {
        // On failure uriEvent gets null, so the activity hears back either way.
        disposables.add(
            ParseExternalSharedUriUseCase.parseSharedUri(uri)
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(uriEvent::post) { uriEvent.post(null) }
        )
    }

    fun handleCropResult(intent: Intent?) {
        // The path from the crop result is posted unchanged.
        croppedPathEvent.post(CropHelper.getPathFromIntent(intent))
    }

    /**
     * Reads both flags from the helper; called after each push and each undo or redo step.
     */
    private fun updateUndoRedo() {
        canUndo.post(undoDataHelper.canUndo())
        canRedo.post(undoDataHelper.canRedo())
    }

    /**
     * Posts the message, or the throwable's text when the message is null, so errorState always
     * gets a string.
     */
    private fun onBackgroundError(throwable: Throwable) {
        throwable.printStackTrace()
        errorState.post(throwable.message ?: throwable.toString())
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every running job, so no result is posted after the view model is gone.
        disposables.clear()
    }

    sealed class StickerListResult {
        data class StickerListSuccess(val stickers: List<Sticker>) : StickerListResult()
        data class StickerListFailure(val throwable: Throwable) : StickerListResult()
    }

    sealed class TextBitmapResult {
        data class TextBitmapSuccess(
            val bitmap: Bitmap,
            val text: String,
            val seed: Long,
            val color: StateTextColor,
            val type: TextDesignGenerators,
            val invert: Boolean,
            val lineSpace: Float
        ) : TextBitmapResult()

        /**
         * Carries the exception from the render, or IllegalArgumentException when the colour isn't
         * supported.
         */
        data class TextBitmapFailure(val throwable: Throwable) : TextBitmapResult()
    }

    /**
     * These helpers only print the stack trace; they post nothing to the screen.
     */
    companion object {
        @JvmStatic
        fun logBrushError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logCloneError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logHandDrawError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logUndoDiffError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun logUndoStepError(throwable: Throwable) = throwable.printStackTrace()
    }
}
