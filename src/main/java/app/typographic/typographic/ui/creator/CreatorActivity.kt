/*
 * Runs the sticker editor screen. It turns a launch request (a shared image, a chosen background,
 * an existing project or a blank start) into a StateWrapper, loads it into the view model and the
 * sticker view, and then starts auto-save. Handlers registered in observeViewModel and the sticker
 * view's listener drive the UI: they add stickers, swap feature fragments, show progress and apply
 * undo/redo diffs. Text, text-design and hand-draw edits go out to other activities and come back
 * through onActivityResult; text that arrives before the restore finishes is held in pendingData.
 * Export resizes the sticker view, renders it to an image file, writes the state next to it and
 * opens the save screen.
 */
package app.typographic.typographic.ui.creator

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ConfirmCloneStickerDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteStickerDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmSaveDialog
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.edit_helper.dialogs.ErrorRestoreStateDialog
import app.typographic.typographic.edit_helper.dialogs.SelectSizeDialog
import app.typographic.typographic.edit_helper.usecase.brushdata.GetDataForHandDrawStickerUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.CleanupEditTempFileUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.LoadNewEditStateWrapperUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.RestoreEditStateWrapperFromProjectUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.p202d0.ApplyUndoRedoHelper
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.ext.postCompletable
import app.typographic.typographic.ext.setLayoutSize
import app.typographic.typographic.ext.toBitmapObservable
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.helpers.p162m1.FeatureFragmentHelper
import app.typographic.typographic.helpers.p164o1.RestoreStickerHelper
import app.typographic.typographic.helpers.p165p1.CreatorBackgroundMapper
import app.typographic.typographic.helpers.p165p1.CreatorBackgroundRotationMapper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.monetization.Ads
import app.typographic.typographic.provider.Brush
import app.typographic.typographic.provider.StickerProvider
import app.typographic.typographic.provider.Template
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.AutoSaveStateFactory
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.statelisteners.SimpleStickerListener
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.text_helper.EditableSticker
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.ui.creator.add_text.AddTextActivity
import app.typographic.typographic.ui.creator.hand_draw.HandDrawActivity
import app.typographic.typographic.ui.creator.feature.FeatureFragment
import app.typographic.typographic.ui.creator.feature.FeatureLifecycle
import app.typographic.typographic.ui.creator.feature.FeatureOption
import app.typographic.typographic.ui.creator.p240u1.p247e0.StickerLayerFragment
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.ui.save.SaveActivity
import app.typographic.typographic.ui.save.SaveTransitionData
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.ClickableUtils
import app.typographic.typographic.utils.DevAlertUtils
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.OutOfMemoryException
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.utils.hasScheme
import app.typographic.typographic.utils.recycleSafely

import com.base.listener.OnDialogListener
import com.base.permission.RequestPermissionActivity
import com.base.permission.helper.Permissions
import com.base.utils.FragmentUtils
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils
import com.google.android.material.appbar.AppBarLayout

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_creator.*

import p382f.p448g.p449a.p452j.Sticker

/**
 * Binds activity_creator to a CreatorViewModel through the base class. Setup happens in the
 * onViewReady override rather than in onCreate. Editor state lives in two places:
 * background-related values in the view model, and stickers plus the selection in stickerView.
 * buildCurrentState is the one place that joins them into a snapshot.
 */
class CreatorActivity : IBindingActivity<CreatorViewModel>(R.layout.activity_creator,
    CreatorViewModel::class.java) {
    /**
     * Holds results that arrive while stateReady is false. Each field is used once:
     * resolveBackground and applyPendingText set the field back to null after applying it, so a
     * later restore does not apply it again.
     */
    data class PendingData(
        var stickerText: String? = null,
        var background: StateBackground? = null,
        var textDesignText: String? = null
    )

    companion object {
        /**
         * Extra key for the Parcelable CreatorTransitionData. onCreate, onViewReady and
         * onNewIntent read it; the start* helpers write it.
         */
        private const val EXTRAS_TRANSITION_DATA = "extrasTransitionData"

        /**
         * Key for the edited text in result intents. Both the plain-text flow and the text-design
         * flow read it in onActivityResult.
         */
        private const val EXTRAS_TEXT = "extrasText"

        /**
         * Request codes that onActivityResult dispatches on. Routing only needs them to differ
         * from one another.
         */
        private const val REQUEST_CODE_HAND_DRAW = 118

        private const val REQUEST_CODE_TEXT_DESIGN = 122

        private const val REQUEST_CODE_TEXT = 1111

        private const val REQUEST_CODE_CROP_IMAGE = 1717

        /**
         * Placeholder until onCreate replaces it with the localized string, which happens before
         * super.onCreate. getDoubleTapHint exposes the current value to other code.
         */
        private var doubleTapHint: String = "Double tap to edit text"

        /**
         * Set to the newest instance in onCreate, after super.onCreate. Reading it before any
         * instance has been created throws UninitializedPropertyAccessException, as lateinit
         * requires.
         */
        lateinit var context: Context

        /**
         * Also serves as the observer for the view model's errorState in observeViewModel.
         */
        @JvmStatic
        fun showToastMessage(message: String) {
            ToastUtils.showToast(message)
        }

        /**
         * blockingAwait blocks the calling thread until the cleanup completes. If the cleanup
         * fails, blockingAwait rethrows the error and finish is not reached.
         * SaveDialogListener.onConfirm calls this.
         */
        private fun cleanupAndFinish(activity: CreatorActivity) {
            CleanupEditTempFileUseCase.cleanup().blockingAwait()

            activity.finish()
        }

        /**
         * Deliberately empty. In subscribeRestore it sits in doOnError, so errors still pass on to
         * handleRestoreError.
         */
        @JvmStatic
        fun ignoreError(t: Throwable) {}

        /**
         * Runs on the io scheduler inside exportStickerAsBitmap. It always writes to the same temp
         * export file, so each export replaces the previous one. The bitmap is recycled right
         * after saving, so the caller must not use it again.
         */
        private fun exportBitmapToFile(mimeType: ExportMimeType, bitmap: Bitmap): String {
            val file = LocalFileManager.tempImageForExportFile

            BitmapLoader.saveBitmap(file, bitmap, mimeType.toCompressFormat())

            val filePath = file.absolutePath

            bitmap.recycleSafely()

            return filePath
        }

        /**
         * Rebuilds Sticker objects from a saved state and pairs them with the saved selected
         * index. The index is not range-checked here; callers use getOrNull and getStickerAt's
         * nullable result, so a bad index selects nothing.
         */
        @JvmStatic
        fun buildStickerSelection(state: StateWrapper): Pair<List<Sticker>, Int> {
            val stickers = RestoreStickerHelper()
                .restoreStickers(state)
            return stickers to state.selectedStickerIndex
        }

        fun getDoubleTapHint(): String = doubleTapHint

        /**
         * Puts the URI in EXTRA_STREAM instead of transition data. onViewReady therefore takes the
         * shared-URI branch, and the restore waits until a cropped path arrives in
         * onCropPathReceived.
         */
        fun startWithImageUri(context: Context, uri: Uri) {
            Intent(context, CreatorActivity::class.java).apply {
                putExtra(Intent.EXTRA_STREAM, uri)

                context.startActivity(this)
            }
        }

        /**
         * Each start* helper stores exactly one CreatorTransitionData variant. restoreState later
         * chooses its loader from that variant.
         */
        fun startWithBackground(
            context: Context,
            creatorBackgroundType: CreatorBackgroundType
        ) {
            Intent(context, CreatorActivity::class.java).apply {
                putExtra(EXTRAS_TRANSITION_DATA, CreatorTransitionData.NewBackground(
                    creatorBackgroundType))

                context.startActivity(this)
            }
        }

        fun startWithProject(context: Context, project: PhotoProject) {
            Intent(context, CreatorActivity::class.java).apply {
                putExtra(EXTRAS_TRANSITION_DATA, CreatorTransitionData.NewFromExistingProject(
                    project))

                context.startActivity(this)
            }
        }

        /**
         * NewBlankProject makes restoreState load through AutoSaveStateFactory.loadStateObservable
         * rather than build a fresh state.
         */
        fun startFromScratch(context: Context) {
            Intent(context, CreatorActivity::class.java).apply {
                putExtra(EXTRAS_TRANSITION_DATA, CreatorTransitionData.NewBlankProject)

                context.startActivity(this)
            }
        }
    }

    /**
     * Created in onViewReady. toggleProgressDialog and onDestroy access it, so both depend on
     * onViewReady having run first.
     */
    private lateinit var progressDialog: LoadingDialog

    /**
     * Handle to the current auto-save. scheduleAutoSave replaces it. onPause and exportAndSave
     * dispose it. scheduleAutoSave runs again after a restore, a failed or empty export, and in
     * onResume once the state is ready.
     */
    private var autoSaveDisposable: Disposable? = null

    /**
     * Set to false when a restore subscribes and to true when it terminates, on success or error.
     * While it is false, incoming text is parked in pendingData and onResume does not start
     * auto-save.
     */
    private var stateReady = false

    /**
     * The current launch request. onViewReady, onNewIntent and onCropPathReceived replace it.
     * openSaveScreen reads it again to pass an existing project to the save screen.
     */
    private var transitionData: CreatorTransitionData? = null

    /**
     * Holds the restore and export subscriptions. onDestroy clears it, and so does every export,
     * which also cancels a restore that is still running.
     */
    private val disposables = CompositeDisposable()

    val pendingData = PendingData()

    /**
     * On first access, createLoadingView inflates the overlay and attaches it to patternFl. The
     * first loading event therefore adds the overlay to the layout.
     */
    val loadingView: View by lazy { this.createLoadingView() }

    /**
     * The sticker view's current on-screen size. exportStickerAsBitmap saves it before resizing so
     * it can resize back. The size dialog receives it as the base size.
     */
    val stickerViewSize: Size
        get() = Size(
            stickerView.width,
            stickerView.height
        )

    private fun createProgressDialog() {
        progressDialog = LoadingDialog(this)
    }

    /**
     * Sizes the zoom container once the coordinator has real dimensions. If layout is still
     * pending, ContainerSizeListener does the same calculation after the next pass. Height is
     * coordinator height minus navigatorMinHeight. Minimum height is the larger of the width and
     * that height minus headerCollapseGap. Example: a 1080x2000 coordinator with dimens of 200 and
     * 100 px gives height 1800 and minimum height max(1080, 1700) = 1700.
     */
    private fun setupLayout() {
        val coordinator = this.coordinatorLayout

        if (!coordinator.isLaidOut || coordinator.isLayoutRequested) {
            coordinator.addOnLayoutChangeListener(ContainerSizeListener())
        } else {
            val navigatorMinHeight = ResourceUtils.getDimenPixelOffsetResource(R.dimen.navigatorMinHeight)
            val containerHeight = coordinator.height - navigatorMinHeight
            val minHeight = Math.max(
                coordinator.width,
                containerHeight - ResourceUtils.getDimenPixelOffsetResource(R.dimen.headerCollapseGap)
            )

            this.zoomableLayoutContainer.minimumHeight = minHeight

            this.zoomableLayoutContainer.setLayoutSize(height = containerHeight)
        }

        // As the header collapses, the canvas offset is updated through onAppBarOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            this.onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
    }

    private fun setupStickerListener() {
        stickerView.setStickerListener(CreatorStickerListener())
    }

    /**
     * Connects each view-model stream to its handler, with this activity as owner. onViewReady
     * calls it before it starts a restore or handles a shared URI.
     */
    private fun observeViewModel() {
        viewModel.errorState.observe(this, ::showToastMessage)
        viewModel.premiumEvent.observe(this, ::onPremiumRequested)

        viewModel.featureOptionEvent.observe(this, ::onFeatureOptionChanged)
        viewModel.stickerProviderEvent.observe(this, ::addStickerFromProvider)
        viewModel.textEvent.observe(this, ::addTextSticker)
        viewModel.brushEvent.observe(this, ::addBrushSticker)
        viewModel.templateEvent.observe(this, ::addTemplateSticker)
        viewModel.undoEvent.observe(this, ::refreshStickerView)

        viewModel.brushLoading.observe(this, ::toggleProgressDialog)

        viewModel.loading.observe(this, ::updateLoadingOverlay)
        viewModel.selectedSticker.observe(this, ::onStickerSelected)
        viewModel.featureVisible.observe(this, ::animatePanelVisibility)
        viewModel.handDrawDataEvent.observe(this, ::applyHandDrawData)
        viewModel.handDrawEvent.observe(this, ::openHandDrawEditor)
        viewModel.currentTab.observe(this, ::onTabChanged)
        viewModel.resetEvent.observe(this, ::showCloneConfirmation)
        viewModel.stickerCloneEvent.observe(this, ::onStickerAdded)
        viewModel.textBitmapEvent.observe(this, ::handleTextEvent)
        viewModel.refreshEvent.observe(this, ::refreshStateSnapshot)
        // Undo/redo diffs are applied by a helper that works on the view model directly, not
        // through a method of this class.
        viewModel.undoRedoDiffEvent.observe(this) { diffTypes ->
            ApplyUndoRedoHelper.applyDiffs(viewModel, diffTypes)
        }
        viewModel.stickerListEvent.observe(this, ::onStickerLayerUpdate)
        viewModel.uriEvent.observe(this, ::onImageUriReceived)
        viewModel.croppedPathEvent.observe(this, ::onCropPathReceived)
    }

    /**
     * Disposes the previous auto-save before starting a new one, so starting twice does not leave
     * two running. The lambda builds a new StateWrapper from the live view every time the factory
     * calls it.
     */
    private fun scheduleAutoSave() {
        autoSaveDisposable?.dispose()

        autoSaveDisposable = AutoSaveStateFactory.startAutoSave {
            buildCurrentState()
        }
    }

    /**
     * Used when a shared or cropped image cannot be obtained. It opens MainActivity and closes
     * this screen.
     */
    private fun returnToMain() {
        Intent(this, MainActivity::class.java)
            .let(::startActivity)

        finish()
    }

    private fun setStateReady() {
        stateReady = true
    }

    fun isStateReady(): Boolean = stateReady

    /**
     * Chooses where the state comes from. The auto-save backup is used for a blank project, or
     * when the activity is recreated and a backup exists. An existing project is rebuilt from that
     * project. A new background builds a fresh state. In any other case, including a null
     * transitionData, the method returns after clearing the stickers and leaves stateReady
     * unchanged.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        // Clearing first keeps a restore from onNewIntent or after a crop from adding onto the
        // previous canvas.
        stickerView.stickers.clear()

        val transitionData = this.transitionData ?: return

        // && binds tighter than ||, so the condition reads: blank project, or (savedInstanceState
        // present and backup exists). Example: NewFromExistingProject recreated after rotation
        // with a backup loads the backup, not the project.
        val request: Observable<StateWrapper> = if (transitionData is CreatorTransitionData.NewBlankProject
            || savedInstanceState != null && AutoSaveStateFactory.hasBackup()
        ) {
            AutoSaveStateFactory.loadStateObservable()
        } else when (transitionData) {
            is CreatorTransitionData.NewFromExistingProject ->
                RestoreEditStateWrapperFromProjectUseCase.instance.restoreEditState(transitionData.photoProject)
            is CreatorTransitionData.NewBackground ->
                LoadNewEditStateWrapperUseCase.instance.loadNewEditState(transitionData.data)
                    .observeOn(RxSchedulerHelper.uiScheduler)
                    .toObservable()
            else -> return
        }

        subscribeRestore(request)
    }

    private fun showDefaultFeature() {
        FragmentUtils.replace(this, R.id.flFeature, true, FeatureFragment.create(), R.anim.idle)
    }

    /**
     * Snapshot of the live editor. Background, mask, layer, rotation, transform, perspective and
     * frame come from the view model; stickers and the selected index come from stickerView.
     * buildExportResult calls this on the io scheduler, and auto-save calls it through its lambda.
     */
    fun buildCurrentState(): StateWrapper {
        val stickers = stickerView.stickers

        return StateWrapperFactory.createStateWrapper(
            viewModel.currentBackground.get(),
            viewModel.blackWhiteState.get(),
            viewModel.currentLayer.get(),
            viewModel.rotationState.get(),
            stickerView.selectedStickerIndex,
            viewModel.transformState.get(),
            stickers,
            viewModel.perspectiveState.get(),
            viewModel.frameState.get()
        )
    }

    /**
     * Loads on the single-thread scheduler and applies background state on the UI scheduler. It
     * rebuilds stickers back on the single thread and installs them on the UI scheduler.
     * stateReady becomes true only in doOnTerminate, which fires on completion or error. On
     * success, applyStickerSelection has therefore already run for the emitted state before
     * stateReady is set.
     */
    private fun subscribeRestore(request: Observable<StateWrapper>) {
        request
            .subscribeOn(RxSchedulerHelper.singleThreadScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe(::onRestoreSubscribed)
            .doOnNext(::applyRestoredState)
            .observeOn(RxSchedulerHelper.singleThreadScheduler)
            .map { state ->
                buildStickerSelection(state)
            }
            .doOnNext(::selectRestoredSticker)
            .doOnError(::ignoreError)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnTerminate(::setStateReady)
            .subscribe(::applyStickerSelection, ::handleRestoreError)
            .let { disposable ->
                disposables.add(disposable ?: return)
            }
    }

    /**
     * The loaded state is always recorded as an undo step first, even when it has no background.
     * Without a background, no view-model field is touched. resolveBackground may replace the
     * restored background with one parked in pendingData.
     */
    private fun applyRestoredState(state: StateWrapper) {
        viewModel.pushUndoStep(state)

        val background = state.stateBackground ?: return

        viewModel.transformState.setIfNotNull(state.stateTransform)
        viewModel.rotationState.setIfNotNull(state.stateBackgroundRotation)
        viewModel.blackWhiteState.setIfNotNull(state.stateBackgroundMask)
        viewModel.perspectiveState.setIfNotNull(state.stateBackgroundPerspective)

        viewModel.setBackground(resolveBackground(background), false)

        viewModel.setFrame(state.stateBackgroundFrame, false)
        viewModel.setLayer(state.stateBackgroundLayer, false)
    }

    /**
     * A parked background wins exactly once, then is cleared so later restores use their own
     * background.
     */
    private fun resolveBackground(background: StateBackground): StateBackground {
        val pendingBackground = pendingData.background

        pendingBackground ?: return background

        pendingData.background = null

        return pendingBackground
    }

    /**
     * getOrNull turns an out-of-range index, such as -1 or one equal to the list size, into null.
     * applyPendingText then does nothing and the parked text stays parked.
     */
    private fun selectRestoredSticker(selection: Pair<List<Sticker>, Int>) {
        val stickers = selection.first
        val index = selection.second

        applyPendingText(stickers.getOrNull(index))
    }

    private fun onRestoreSubscribed(disposable: Disposable) {
        stateReady = false
    }

    /**
     * Shows the raw error message first. If the activity is not already finishing, an error dialog
     * follows, and dismissing it finishes the activity.
     */
    private fun handleRestoreError(throwable: Throwable) {
        DevAlertUtils.showMessage(throwable.message)

        if (isFinishing) {
            return
        }

        ErrorRestoreStateDialog(this).run {
            setOnDismissListener(::onRestoreErrorDismissed)

            show()
        }
    }

    private fun onRestoreErrorDismissed(dialogInterface: DialogInterface) {
        finish()
    }

    /**
     * Installs the rebuilt stickers, selects the saved index if it exists, and only then starts
     * auto-save, so auto-save begins from the restored canvas.
     */
    private fun applyStickerSelection(selection: Pair<List<Sticker>, Int>) {
        val stickers = selection.first
        val index = selection.second

        stickerView.setStickers(stickers)

        this.selectStickerAt(index)
        scheduleAutoSave()
    }

    /**
     * Decides what Back shows. If there is no previous fragment, the previous one is the default
     * feature, or nothing is selected, it pops normally and returns the previous fragment.
     * Otherwise FeatureFragmentHelper checks the previous fragment against the selected sticker.
     * NoFeatureResult pops normally. InValid creates a fragment from its provider and shows it
     * through showFeatureFragment instead of popping.
     */
    private fun resolvePreviousFeature(): Fragment? {
        val previousFragment = FragmentUtils.getPreviousFragment(this)

        val selectedSticker = viewModel.selectedSticker.get()

        if (previousFragment == null || previousFragment is FeatureFragment || selectedSticker == null) {
            handleBackPress()

            return previousFragment
        }

        val featureResult = FeatureFragmentHelper.resolveFeatureFragment(
            previousFragment,
            selectedSticker
        )

        return when (featureResult) {
            is FeatureFragmentHelper.FeatureResult.NoFeatureResult -> {
                handleBackPress()

                previousFragment
            }
            is FeatureFragmentHelper.FeatureResult.InValid -> featureResult
                .fragmentProvider
                .createFragment()
                .let(::showFeatureFragment)
        }
    }

    private fun handleBackPress() {
        FragmentUtils.handleBackPress(this)
    }

    /**
     * Missing or blank text is ignored. Before the restore finishes, the text is parked and later
     * set on the restored selected sticker. After that, it goes to the currently selected text
     * sticker. undoEvent is posted even if the selection is not a text sticker, and its observer
     * only invalidates the view.
     */
    private fun applyPendingTextFromIntent(data: Intent) {
        val text = data.getStringExtra(EXTRAS_TEXT) ?: ""

        if (text.isBlank()) {
            return
        }

        if (!stateReady) {
            pendingData.stickerText = text

            return
        }

        val sticker = viewModel.selectedSticker.get()

        if (sticker is ITextSticker) {
            sticker.setText(text)
        }

        viewModel.undoEvent.post()
    }

    /**
     * Uses the same parking rule as plain text. Once ready, the selected template sticker's seed,
     * color, generator type, invert flag and line spacing are reused, so only the text changes.
     * The rendered bitmap comes back through textBitmapEvent to handleTextEvent. If nothing
     * template-like is selected, or no generator matches its type, the text is dropped.
     */
    private fun applyTextTemplateFromIntent(data: Intent) {
        val text = data.getStringExtra(EXTRAS_TEXT) ?: ""

        if (text.isBlank()) {
            return
        }

        if (!stateReady) {
            pendingData.textDesignText = text

            return
        }

        val sticker = viewModel.selectedSticker.get()
        val stickerState = (sticker as? ITextTemplateSticker)?.state

        stickerState ?: return

        val generator = TextDesignGenerators.find(stickerState.type)

        generator ?: return

        viewModel.generateTextBitmap(
            text,
            stickerState.seed,
            stickerState.stateColor,
            generator,
            stickerState.invert,
            stickerState.lineSpace
        )
    }

    /**
     * Reads the result from HandDrawActivity's static storage rather than the result intent. It
     * clears that storage after use so a later OK result does not apply the same data twice. The
     * view model also receives the sticker view's current size.
     */
    private fun applyHandDrawResult() {
        val resultData = HandDrawActivity.getResultData()

        resultData ?: return

        viewModel.loadHandDrawSticker(resultData, Size(stickerView.width, stickerView.height))

        HandDrawActivity.setResultData(null)
    }

    /**
     * Uses only the pending field that matches the sticker type; the other field stays parked.
     * Template text is rendered asynchronously and the result arrives in handleTextEvent.
     */
    private fun applyPendingText(sticker: Sticker?) {
        if (sticker is ITextSticker) {
            val text = pendingData.stickerText

            if (text != null) {
                sticker.setText(text)
            }

            pendingData.stickerText = null
        } else if (sticker is ITextTemplateSticker) {
            val text = pendingData.textDesignText

            if (text != null) {
                val state = sticker.state

                // Without a matching generator the pending text is kept for a later sticker.
                val generator = TextDesignGenerators.find(state.type) ?: return

                viewModel.generateTextBitmap(
                    text,
                    state.seed,
                    state.stateColor,
                    generator,
                    state.invert,
                    state.lineSpace
                )
            }

            pendingData.textDesignText = null
        }
    }

    /**
     * Resizes the sticker view to the export size and waits for a pass through postCompletable
     * before capturing. It writes the file on io, then restores the old size and visibility on the
     * UI scheduler and waits for another pass before emitting the path. The background image is
     * hidden during capture when the view model reports a transparent color background. On error,
     * restoreAfterExportError undoes the size and visibility changes.
     */
    private fun exportStickerAsBitmap(exportSize: Size, mimeType: ExportMimeType): Observable<String> {
        backgroundImageView.setSkipMaskUpdate(true)
        backgroundImageView.setImageVisible(!viewModel.isTransparentColorBackground)

        val initialSize = this.stickerViewSize
        this.applyExportSize(exportSize)

        val exportFlow = stickerView.postCompletable()
            .andThen(stickerView.toBitmapObservable())
            .subscribeOn(RxSchedulerHelper.uiScheduler)
            .observeOn(RxSchedulerHelper.ioScheduler)
            .map { bitmap ->
                exportBitmapToFile(mimeType, bitmap)
            }
            .observeOn(RxSchedulerHelper.uiScheduler)
            .flatMap { path ->
                this.applyExportSize(initialSize)
                backgroundImageView.setSkipMaskUpdate(false)
                backgroundImageView.setImageVisible(true)

                stickerView.postCompletable()
                    .toSingleDefault(path)
                    .toObservable()
            }
            .doOnError { throwable ->
                this.restoreAfterExportError(initialSize, throwable)
            }

        return exportFlow
    }

    /**
     * Cancels pending subscriptions and auto-save, shows progress, freezes sticker interaction and
     * resets zoom, then exports. The image path is paired on io with a state file. doOnTerminate
     * restores interaction and hides progress on both success and failure. On failure this happens
     * before showSaveError runs.
     */
    fun exportAndSave(exportSize: Size, mimeType: ExportMimeType) {
        disposables.clear()
        autoSaveDisposable?.dispose()

        viewModel.brushLoading.post(true)

        this.prepareStickerViewForExport()

        this.exportStickerAsBitmap(exportSize, mimeType)
            .observeOn(RxSchedulerHelper.ioScheduler)
            .map { imagePath ->
                this.buildExportResult(imagePath)
            }
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnTerminate(::onExportFinished)
            .subscribe({ pair ->
                this.onExportSuccess(mimeType, pair)
            }, ::showSaveError)
            .let { disposable ->
                disposables.add(disposable ?: return)
            }
    }

    private fun applyExportSize(size: Size) {
        stickerView.setSize(
            size.width,
            size.height
        )
    }

    /**
     * Returns font paths of text stickers only, in sticker order. Several stickers with the same
     * font give repeated entries.
     */
    fun getTextFontPaths(): List<String> {
        return stickerView.stickers
            .filterIsInstance<ITextSticker>()
            .map {
                it.stateSticker.fontPath
            }
            .toList()
    }

    /**
     * Writes the current state to a fixed temp file next to the exported image. It runs on io and
     * returns (imagePath, statePath) for onExportSuccess to unpack.
     */
    private fun buildExportResult(imagePath: String): Pair<String, String> {
        val stateFile = LocalFileManager.tempStateWrapperForExportFile
        val state = this.buildCurrentState()

        StateWrapperFactory.writeState(state, stateFile, false)

        return imagePath to stateFile.absolutePath
    }

    /**
     * Inflated with a null parent, so WRAP_CONTENT layout params are set by hand before the view
     * is attached to patternFl.
     */
    fun createLoadingView(): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.creator_background_progress_layout, null)
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                val rootFrame = this@CreatorActivity.patternFl

                rootFrame.addView(this)
            }
    }

    /**
     * With more than one back-stack entry, it first pops back to the FeatureFragment entry so
     * features do not stack up, then replaces with a slide-in. With one entry or none, it replaces
     * directly. Returns the same fragment so callers can chain.
     */
    private fun showFeatureFragment(fragment: Fragment): Fragment {
        if (FragmentUtils.getCountOfBackStack(this) > 1) {
            FragmentUtils.popBackStackToStackName(this, FeatureFragment::class.java.name)
            FragmentUtils.replace(
                this,
                R.id.flFeature,
                true,
                fragment,
                R.anim.slide_in_from_left
            )
        } else {
            FragmentUtils.replace(this, R.id.flFeature, true, fragment)
        }

        return fragment
    }

    /**
     * verticalOffset runs from 0 down to minus the app bar's scroll range, so top is zero or
     * positive. The canvas is updated only when the value changes; it zooms and pans only while
     * the header is fully open.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val top = -verticalOffset

        with(canvasLayout) {
            if (this.top != top) {
                this.top = top

                setTouchEnabled(top == 0)
            }
        }
    }

    /**
     * Puts back the on-screen size and background visibility changed for export. The error itself
     * is passed on unchanged to the subscriber.
     */
    private fun restoreAfterExportError(exportSize: Size, throwable: Throwable) {
        this.applyExportSize(exportSize)
        backgroundImageView.setSkipMaskUpdate(false)
        backgroundImageView.setImageVisible(true)
    }

    /**
     * Sets interactive mode on, turns drag, scale and layer-type switching off, and resets zoom to
     * 1 without animation. restoreStickerViewAfterExport reverses each of these settings.
     */
    private fun prepareStickerViewForExport() {
        stickerView.apply {
            setInteractive(true)
            setDragEnabled(false)
            setScaleEnabled(false)
            invalidate()
        }
        stickerView.setShouldChangeLayerType(false)

        canvasLayout.zoomTo(1f, false)
    }

    /**
     * Reverses prepareStickerViewForExport and hides the progress dialog through brushLoading.
     */
    private fun restoreStickerViewAfterExport() {
        stickerView.apply {
            setShouldChangeLayerType(true)

            setInteractive(false)
            setDragEnabled(true)
            setScaleEnabled(true)
            invalidate()
        }

        viewModel.brushLoading.post(false)
    }

    /**
     * An out-of-memory error gets its own message. In every case auto-save restarts, because
     * exportAndSave disposed it.
     */
    private fun showSaveError(throwable: Throwable) {
        val message = if (throwable is OutOfMemoryException) {
            R.string.error_save_image_oom
        } else R.string.error_save

        ToastUtils.showToast(getString(message), Toast.LENGTH_LONG)

        scheduleAutoSave()
    }

    private fun onExportFinished() {
        this.restoreStickerViewAfterExport()
    }

    /**
     * Clears the selection and updates the feature panel. An empty image path counts as a failure:
     * it shows an error and restarts auto-save instead of opening the save screen.
     */
    private fun onExportSuccess(mimeType: ExportMimeType, paths: Pair<String, String>) {
        val (imagePath, statePath) = paths

        clearSelection()

        if (imagePath.isNotEmpty()) {
            openSaveScreen(imagePath, mimeType, statePath)
        } else {
            val errorMessage = getString(R.string.error_save)

            ToastUtils.showToast(errorMessage, Toast.LENGTH_LONG)

            scheduleAutoSave()
        }
    }

    private fun openSaveScreen(imagePath: String, mimeType: ExportMimeType, statePath: String) {
        // The explicit cast is needed because transitionData is a mutable property, so Kotlin
        // cannot smart-cast it from the when check. Only an existing project is passed on; every
        // other request passes null.
        val project = when (transitionData) {
            is CreatorTransitionData.NewFromExistingProject ->
                (transitionData as CreatorTransitionData.NewFromExistingProject)
                    .photoProject

            else -> null
        }

        SaveActivity.start(
            this,
            SaveTransitionData(imagePath, statePath, mimeType, project)
        )
    }

    /**
     * Skips posting when the tab is already current, so onTabChanged does not add a second layer
     * fragment.
     */
    fun setTab(creatorTab: CreatorTab) {
        if (viewModel.currentTab.get() == creatorTab) return

        viewModel.currentTab.post(creatorTab)
    }

    /**
     * LAYER adds a new layer fragment into flLayer without a back-stack entry. FEATURE removes it
     * by its class-name tag if one is present. null does nothing.
     */
    private fun onTabChanged(tab: CreatorTab?) {
        when (tab) {
            CreatorTab.LAYER -> {
                FragmentUtils.replace(
                    this,
                    R.id.flLayer,
                    false,
                    StickerLayerFragment.newInstance(),
                    R.anim.idle
                )
            }
            CreatorTab.FEATURE -> {
                val layerFragment = FragmentUtils.getFragmentByTag(
                    this,
                    StickerLayerFragment::class.java.name
                )

                if (layerFragment !is StickerLayerFragment) return

                FragmentUtils.remove(this, layerFragment)
            }
            else -> {}
        }
    }

    /**
     * With updateFeature false, the current feature panel stays as it is. Otherwise
     * bindFeatureToSticker may swap the panel before the selection is posted.
     */
    private fun selectSticker(sticker: Sticker?, updateFeature: Boolean = true) {
        if (updateFeature) {
            bindFeatureToSticker(sticker)
        }

        viewModel.selectedSticker.post(sticker)
    }

    /**
     * Handles cloned stickers: adds the sticker, signals that the operation finished, requests a
     * refresh, then selects the new sticker and updates the panel.
     */
    private fun onStickerAdded(sticker: Sticker) {
        stickerView.addSticker(sticker)

        viewModel.finishEvent.post()
        viewModel.requestRefresh()

        selectSticker(sticker)
    }

    /**
     * On success, the result updates whatever template sticker is selected at that moment. If the
     * selection has since become something else, the bitmap is dropped. Failure shows a generic
     * error.
     */
    private fun handleTextEvent(event: CreatorViewModel.TextBitmapResult) {
        if (event is CreatorViewModel.TextBitmapResult.TextBitmapSuccess) {
            val sticker = viewModel.selectedSticker.get()
            val templateSticker = (sticker as? ITextTemplateSticker)

            templateSticker ?: return

            templateSticker.updateTemplate(
                event.bitmap,
                event.text,
                event.seed,
                event.color,
                event.type,
                event.invert,
                event.lineSpace
            )

            viewModel.triggerUndoEvent()
            viewModel.requestRefresh()
        } else if (event is CreatorViewModel.TextBitmapResult.TextBitmapFailure) {
            val message = getString(R.string.unknown_error_occurred)

            ToastUtils.showToast(message, Toast.LENGTH_LONG)
        }
    }

    private fun refreshStickerView(event: Void?) {
        stickerView.invalidate()
    }

    /**
     * Handles refreshEvent by pushing a snapshot of the live editor as an undo step.
     */
    private fun refreshStateSnapshot(event: Void?) {
        viewModel.pushUndoStep(buildCurrentState())
    }

    /**
     * Unlike the other add handlers, this selects the sticker without updating the feature panel.
     * The provider supplies the resize and move options.
     */
    private fun addStickerFromProvider(stickerProvider: StickerProvider) {
        val sticker = stickerProvider.createSticker(this)

        with(stickerView) {
            addStickerWithOptions(
                sticker,
                true,
                stickerProvider.isResizeMode,
                stickerProvider.isMoveWide,
                true
            )
        }

        viewModel.finishEvent.post()

        selectSticker(sticker, false)

        viewModel.requestRefresh()
    }

    private fun addTextSticker(sticker: ITextSticker) {
        stickerView.addSticker(sticker)

        viewModel.finishEvent.post()

        selectSticker(sticker)
        viewModel.requestRefresh()
    }

    private fun addBrushSticker(brush: Brush) {
        val sticker = brush.createSticker(this)

        with(stickerView) {
            addStickerWithOptions(sticker, false, false, false, true)
        }

        viewModel.finishEvent.post()

        selectSticker(sticker)
        viewModel.requestRefresh()
    }

    private fun addTemplateSticker(template: Template) {
        val sticker = template.createSticker(this)

        with(stickerView) {
            addStickerWithOptions(sticker, true, false, false, true)
        }

        viewModel.finishEvent.post()

        selectSticker(sticker)
        viewModel.requestRefresh()
    }

    /**
     * Does nothing if there is no current fragment. A null sticker pops back to the default
     * feature, hides the panel and enables the toolbar. For a sticker, only an InValid result
     * opens a new feature; any other result keeps the current panel.
     */
    private fun bindFeatureToSticker(sticker: Sticker?) {
        val currentFragment = FragmentUtils.getCurrentFragment(this)

        currentFragment ?: return

        if (sticker == null) {
            FragmentUtils.popBackStackToStackName(this, FeatureFragment::class.java.name)

            viewModel.featureVisible.post(false)
            viewModel.toolbarEnabled.post(true)

            return
        }

        val featureResult = FeatureFragmentHelper.resolveFeatureFragment(
            currentFragment,
            sticker
        ) as? FeatureFragmentHelper.FeatureResult.InValid

        featureResult ?: return

        viewModel.showFeature(featureResult.fragmentProvider, true)
    }

    /**
     * The canvas is shown only for EditableSticker selections; null or any other type hides it.
     */
    private fun onStickerSelected(sticker: Sticker?) {
        viewModel.canvasVisible.post(sticker is EditableSticker)
    }

    /**
     * Slides the panel to x = 0 to show it, or left by its own width to hide it. Before the first
     * measure the width is 0, so the _35sdp dimen is used instead. Example: a measured width of
     * 300 px hides the panel at -300.
     */
    private fun animatePanelVisibility(isShow: Boolean) {
        val measuredWidth = featurePanel.measuredWidth

        val x = if (isShow) 0f else {
            val offset = if (measuredWidth == 0) {
                ResourceUtils.getDimenPixelOffsetResource(R.dimen._35sdp)
            } else measuredWidth
            -offset.toFloat()
        }

        featurePanel
            .animate()
            .translationX(x)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    /**
     * Applies the data only if the selection is still a hand-draw sticker, then triggers undo and
     * a refresh.
     */
    private fun applyHandDrawData(data: GetDataForHandDrawStickerUseCase.ResultKt) {
        val sticker = viewModel.selectedSticker.get()
        val handDrawSticker = (sticker as? IHandDrawSticker)

        handDrawSticker ?: return

        handDrawSticker.update(data.brushData, data.listBrush, data.matrix)

        viewModel.triggerUndoEvent()
        viewModel.requestRefresh()
    }

    /**
     * Does nothing without a current background. Rotation and background are converted into the
     * types HandDrawActivity accepts before it is started.
     */
    private fun openHandDrawEditor(data: List<BrushData>) {
        val background = viewModel.currentBackground.get() ?: return

        val rotation = CreatorBackgroundRotationMapper.map(viewModel.rotationState.get())
        val backgroundType = CreatorBackgroundMapper.toCreatorBackground(background)

        HandDrawActivity.startForActivity(
            this,
            backgroundType,
            data,
            rotation
        )
    }

    /**
     * resetEvent leads to a clone confirmation for the selected sticker; confirming runs
     * CloneStickerAction.
     */
    private fun showCloneConfirmation(void: Void?) {
        val sticker = viewModel.selectedSticker.get() ?: return

        val cloneAction = CloneStickerAction(sticker)

        ConfirmCloneStickerDialog(this, cloneAction).show()
    }

    /**
     * Passes a live snapshot plus the sticker list. saveUndoStateAsCopy does the same and differs
     * only in the final flag.
     */
    fun saveUndoState() {
        val state = this.buildCurrentState()

        val stickers = stickerView.stickers

        viewModel.saveUndoState(
            state,
            stickers,
            false
        )
    }

    fun saveUndoStateAsCopy() {
        val state = this.buildCurrentState()

        val stickers = stickerView.stickers

        viewModel.saveUndoState(
            state,
            stickers,
            true
        )
    }

    /**
     * Text stickers open the editor with REQUEST_CODE_TEXT and template stickers with
     * REQUEST_CODE_TEXT_DESIGN, so onActivityResult handles them differently. Hand-draw stickers
     * call saveState(0) before their brush data is read, then the view model rebuilds the layers
     * at the current view size. Any other sticker type is ignored.
     */
    fun editSticker(sticker: Sticker) {
        when (sticker) {
            is ITextSticker -> AddTextActivity.start(
                this,
                REQUEST_CODE_TEXT,
                sticker.stateSticker.text
            )
            is ITextTemplateSticker -> AddTextActivity.start(
                this,
                REQUEST_CODE_TEXT_DESIGN,
                sticker.state.text
            )
            is IHandDrawSticker -> {
                sticker.saveState(0)

                val brushData = sticker.state.brushData
                val matrix = sticker.matrix

                viewModel.restoreHandDrawLayers(
                    brushData,
                    matrix,
                    Size(stickerView.width, stickerView.height)
                )
            }
        }
    }

    fun editSelectedSticker() {
        val sticker = viewModel.selectedSticker.get() ?: return

        editSticker(sticker)
    }

    /**
     * An index with no sticker, such as one past the end, leaves the selection unchanged.
     */
    fun selectStickerAt(index: Int) {
        stickerView.getStickerAt(index)?.let { sticker ->
            selectSticker(sticker)
        }
    }

    /**
     * The flag controls whether bindFeatureToSticker runs. onBackPressed passes false because it
     * has already chosen the panel.
     */
    fun clearSelection(giveLpToSelectedSticker: Boolean = true) {
        stickerView.clearSelection()

        selectSticker(null, giveLpToSelectedSticker)
    }

    /**
     * Skips showing or dismissing the dialog when the activity is finishing.
     */
    private fun toggleProgressDialog(isLoading: Boolean) {
        if (isFinishing) return

        if (isLoading) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * Centers the overlay horizontally on appBar, and vertically at half the appBar height plus
     * half the canvas offset. Example: appBar at window position (0,100), 1080x400, canvas top
     * 200, overlay 100x100: x = 0 + 540 - 50 = 490, y = 100 + 200 + 100 - 50 = 350.
     * loadingView.height / 2 is integer division. Before the overlay has been laid out,
     * LoadingPositionListener does the positioning after layout.
     */
    private fun updateLoadingOverlay(isLoading: Boolean) {
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE

        val rootView = loadingView

        if (!rootView.isLaidOut || rootView.isLayoutRequested) {
            rootView.addOnLayoutChangeListener(LoadingPositionListener(isLoading, this))
        } else {
            if (!isLoading) return

            val location = IntArray(2)
            appBar.getLocationInWindow(location)

            loadingView.x = location[0] +
                    appBar.width / 2f -
                    loadingView.width / 2f
            loadingView.y = location[1] +
                    appBar.height / 2f +
                    canvasLayout.top / 2f -
                    loadingView.height / 2
        }
    }

    fun hideLayerIfActive() {
        if (stickerView.hasSelection()) {
            this.clearSelection()
        }
    }

    /**
     * Shown when Back reaches the root of the feature stack. Confirming runs cleanupAndFinish;
     * cancelling only closes the dialog.
     */
    private fun showSaveConfirmation() {
        val confirmDialog = ConfirmSaveDialog(this)

        confirmDialog
            .addListener(
                SaveDialogListener(
                    confirmDialog,
                    this
                )
            )

        confirmDialog.show()
    }

    /**
     * Non-success results are ignored. On success, all stickers are replaced by the result's list.
     */
    private fun onStickerLayerUpdate(result: CreatorViewModel.StickerListResult) {
        if (result !is CreatorViewModel.StickerListResult.StickerListSuccess) {
            return
        }

        stickerView.clearStickers()
        stickerView.setStickers(result.stickers)

        viewModel.finishEvent.post()
    }

    /**
     * A URI with a scheme is passed, with the launch intent, to GalleryUtils, then cropped into a
     * fixed temp background file. The cropped path is handled by onCropPathReceived when
     * croppedPathEvent fires. Otherwise the user sees an error and returns to MainActivity.
     */
    private fun onImageUriReceived(uri: Uri?) {
        if (uri != null && uri.hasScheme()) {
            GalleryUtils.onContentResult(
                intent,
                contentResolver,
                uri
            )

            val backgroundFile = LocalFileManager.tempBackgroundAfterCropFile
            val outputUri = Uri.fromFile(backgroundFile)

            CropHelper.cropImage(
                this,
                uri,
                outputUri
            )
        } else {
            ToastUtils.showToast(
                ResourceUtils
                    .getStringResource(R.string.error_can_not_get_file)
            )

            this.returnToMain()
        }
    }

    /**
     * A non-blank path becomes a NewBackground image request restored with no bundle, so
     * restoreState's backup branch is skipped. A null or blank path returns to MainActivity.
     */
    private fun onCropPathReceived(path: String?) {
        if (path != null && path.isNotBlank()) {
            transitionData = CreatorTransitionData.NewBackground(
                CreatorBackgroundType.Image(path)
            )

            this.restoreState(null)
        } else {
            val errorMessage = getString(R.string.error_get_crop_share)

            ToastUtils.showToast(errorMessage)

            this.returnToMain()
        }
    }

    /**
     * The string is a source label passed to the purchase screen.
     */
    private fun onPremiumRequested(event: Void?) {
        PremiumHelperUtils.openPurchase(this, "creator_screen")
    }

    /**
     * prepare is called before the fragment is shown. The default FeatureFragment hides the panel
     * and enables the toolbar; any other feature does the opposite.
     */
    private fun onFeatureOptionChanged(featureOption: FeatureOption) {
        val fragment = featureOption.fragmentProvider.createFragment()
        val shouldClearBackStack = featureOption.clearBackStack

        (fragment as? FeatureLifecycle)?.prepare()

        if (shouldClearBackStack) {
            showFeatureFragment(fragment)
        } else {
            FragmentUtils.replace(
                this,
                R.id.flFeature,
                true,
                fragment
            )
        }

        val isDefault = fragment is FeatureFragment
        viewModel.featureVisible.post(!isDefault)
        viewModel.toolbarEnabled.post(isDefault)
    }

    /**
     * API 33 and above requests a different permission set. When permission is granted, the
     * callback opens the size dialog, which starts the export.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            Permissions.request(PermissionConsts.checkPermission33(), CreatorPermissionCallback())
        } else {
            Permissions.request(PermissionConsts.getStoragePermissions(), CreatorPermissionCallback())
        }
    }

    /**
     * Starts the passed intent, then after 1.5 seconds hands the same intent to handleCropResult.
     */
    fun callLoading(context: Context, intent: Intent) {
        Intent(context, CreatorActivity::class.java)
        context.startActivity(intent)

        Handler().postDelayed({
            viewModel.handleCropResult(intent)
        }, 1500L)
    }

    /**
     * Order of checks: the layer tab closes first. With more than one back-stack entry, the
     * current feature is prepared and resolvePreviousFeature pops or swaps it. If that lands on
     * the default feature while a sticker is still selected, the selection is cleared without
     * touching the panel again. At the root, Back asks for confirmation instead of finishing.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (viewModel.currentTab.get() == CreatorTab.LAYER) {
            viewModel.currentTab.post(CreatorTab.FEATURE)

            return
        }

        val currentFragment = FragmentUtils.getCurrentFragment(this)

        if (FragmentUtils.getCountOfBackStack(this) > 1) {
            (currentFragment as? FeatureLifecycle)?.prepare()

            val previousFeature = resolvePreviousFeature()
            val isDefaultFeature = previousFeature is FeatureFragment

            if (isDefaultFeature && stickerView.selectedSticker != null) {
                clearSelection(false)
            }

            viewModel.featureVisible.post(!isDefaultFeature)
            viewModel.toolbarEnabled.post(isDefaultFeature)
        } else {
            showSaveConfirmation()
        }
    }

    /**
     * Transition data and the localized hint are read before super.onCreate; the static context is
     * set after it. Full-screen ads run only for non-premium users.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.hasExtra(EXTRAS_TRANSITION_DATA)) {
            transitionData = intent.getParcelableExtra<Parcelable>(EXTRAS_TRANSITION_DATA) as? CreatorTransitionData
        }

        doubleTapHint = getString(R.string.double_tap_edit)

        super.onCreate(savedInstanceState)

        context = this

        if (!Preferences.isPremium(this)) {
            Ads.showFullEdit(this)
            Ads.loadFullShare(this)
        }
    }

    /**
     * The dialog, layout sizing, listeners, observers and default feature are all set up before
     * any state or shared URI is processed. A shared URI goes to parseSharedUri, and the restore
     * waits for a cropped path. A missing URI returns to MainActivity. Otherwise the transition
     * data is read again and restored now.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        this.createProgressDialog()
        this.setupLayout()
        this.setupStickerListener()
        this.observeViewModel()
        this.showDefaultFeature()

        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            val sharedUri = intent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)

            if (sharedUri == null) {
                ToastUtils.showToast(
                    ResourceUtils
                        .getStringResource(R.string.error_can_not_get_file)
                )

                this.returnToMain()
            } else {
                viewModel.parseSharedUri(sharedUri)
            }
        } else {
            transitionData = intent.getParcelableExtra<Parcelable>(EXTRAS_TRANSITION_DATA) as? CreatorTransitionData

            restoreState(savedInstanceState)
        }
    }

    /**
     * Cancels restore and export work before the window goes away, and dismisses the dialog if it
     * is showing.
     */
    override fun onDestroy() {
        disposables.clear()
        progressDialog.dismissIfShowing()

        super.onDestroy()
    }

    /**
     * The hide button behaves exactly like Back, with debouncing applied to the clicked view.
     */
    fun onHideClicked(target: View) {
        ClickableUtils.debounceClick(target)

        onBackPressed()
    }

    /**
     * Replaces the request and restores with no bundle. A missing extra makes transitionData null,
     * so restoreState only clears the stickers.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        transitionData = intent?.getParcelableExtra(EXTRAS_TRANSITION_DATA)

        this.restoreState(null)
    }

    override fun getVisibleContentView(): View {
        return patternFl
    }

    /**
     * Only RESULT_OK with non-null data is handled. The hand-draw branch ignores the intent and
     * reads HandDrawActivity's static result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_HAND_DRAW -> applyHandDrawResult()
                REQUEST_CODE_TEXT_DESIGN -> applyTextTemplateFromIntent(data)
                REQUEST_CODE_TEXT -> applyPendingTextFromIntent(data)
                REQUEST_CODE_CROP_IMAGE -> viewModel.handleCropResult(data)
            }
        }
    }

    /**
     * Auto-save stops while the screen is paused.
     */
    override fun onPause() {
        super.onPause()

        autoSaveDisposable?.dispose()
    }

    /**
     * Restarts auto-save only after a restore has terminated, so a restore still in progress is
     * not snapshotted.
     */
    override fun onResume() {
        super.onResume()

        if (isStateReady()) {
            scheduleAutoSave()
        }
    }

    /**
     * Passed to the clone dialog as the action to run on confirm.
     */
    inner class CloneStickerAction(private val sticker: Sticker) : () -> Unit {
        override fun invoke() {
            viewModel.cloneStickerAction(sticker)
        }
    }

    /**
     * Turns sticker-view gestures into view-model events. Touches, changes and drag ends request a
     * refresh, a touch-down selects, a double tap opens the editor, and deletion asks for
     * confirmation first.
     */
    private inner class CreatorStickerListener : SimpleStickerListener() {
        override fun onStickerAdded(sticker: Sticker) {
            viewModel.requestRefresh()
        }

        override fun onStickerChanged(sticker: Sticker) {
            viewModel.stickerUpdatedEvent.post(sticker)
            viewModel.requestRefresh()
        }

        override fun onTouchDownWithNoSticker() {
            viewModel.finishEvent.post()
            viewModel.requestRefresh()
        }

        override fun onStickerTouchedDown(sticker: Sticker) {
            selectSticker(sticker)
        }

        override fun onStickerDeleted(sticker: Sticker) {
            val deleteAction = DeleteStickerAction(
                this@CreatorActivity,
                sticker
            )

            ConfirmDeleteStickerDialog(this@CreatorActivity, deleteAction).show()
        }

        override fun onStickerDragFinished(sticker: Sticker) {
            viewModel.finishEvent.post()
            viewModel.requestRefresh()
        }

        override fun onStickerDoubleTapped(sticker: Sticker) {
            editSticker(sticker)
        }

        /**
         * Runs only after the delete dialog is confirmed. It removes the sticker, requests a
         * refresh, signals that the operation finished, and clears the selection along with the
         * feature panel.
         */
        inner class DeleteStickerAction(
            private val activity: CreatorActivity,
            private val sticker: Sticker
        ) : () -> Unit {
            override fun invoke() {
                activity.stickerView.removeSticker(sticker)
                activity.viewModel.requestRefresh()
                activity.viewModel.finishEvent.post()
                activity.selectSticker(null)
            }
        }
    }

    /**
     * Runs once: it removes itself on the first callback and applies the same sizing as the
     * laid-out branch of setupLayout.
     */
    private inner class ContainerSizeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)

            val containerHeight = view.height -
                    ResourceUtils.getDimenPixelOffsetResource(R.dimen.navigatorMinHeight)
            val minHeight = Math.max(
                view.width,
                containerHeight - ResourceUtils.getDimenPixelOffsetResource(R.dimen.headerCollapseGap)
            )

            this@CreatorActivity.zoomableLayoutContainer.minimumHeight = minHeight

            this@CreatorActivity.zoomableLayoutContainer.setLayoutSize(height = containerHeight)
        }
    }

    /**
     * Runs once. It positions the overlay only if isLoading was true when it was registered, using
     * appBarLayout as the anchor.
     */
    class LoadingPositionListener(
        private val isLoading: Boolean,
        private val activity: CreatorActivity
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)

            if (isLoading) {
                val location = IntArray(2)
                activity.appBarLayout.getLocationInWindow(location)

                activity.loadingView.x = location[0] +
                        activity.appBarLayout.width / 2f -
                        activity.loadingView.width / 2f
                activity.loadingView.y = location[1] +
                        activity.appBarLayout.height / 2f +
                        activity.canvasLayout.top / 2f -
                        activity.loadingView.height / 2
            }
        }
    }

    /**
     * Starts the export with the size and format chosen in the dialog.
     */
    private class SelectSizeListener(private val activity: CreatorActivity) : SelectSizeDialog.SizeSelectionCallback {
        override fun onSizeSelected(size: Size, exportMimeType: ExportMimeType) {
            activity.exportAndSave(size, exportMimeType)
        }
    }

    /**
     * Cancel only closes the dialog. Confirm closes it, then deletes temp edit files and finishes
     * the activity.
     */
    private class SaveDialogListener(
        private val dialog: ConfirmSaveDialog,
        private val activity: CreatorActivity
    ) : OnDialogListener {
        override fun onCancel() {
            dialog.dismiss()
        }

        override fun onConfirm() {
            dialog.dismiss()

            cleanupAndFinish(activity)
        }
    }

    /**
     * Both callbacks return early if the activity is finishing. When permission is granted, the
     * size dialog opens with the current sticker view size; when it is denied, the user sees a
     * permission error.
     */
    private inner class CreatorPermissionCallback : RequestPermissionActivity.CallBack {
        override fun onGranted() {
            if (isFinishing) {
                return
            }

            SelectSizeDialog(
                this@CreatorActivity,
                this@CreatorActivity.stickerViewSize,
                SelectSizeListener(this@CreatorActivity)
            ).show()
        }

        override fun onDenied(deniedPermissions: List<String>) {
            if (isFinishing) {
                return
            }

            val errorMessage = getString(R.string.error_permission)

            ToastUtils.showToast(errorMessage)
        }
    }
}
