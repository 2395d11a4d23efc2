/*
 * Hosts an editor that fits an image onto a chosen background and returns the composed result to
 * the fragment that launched it. The source bitmap arrives through a static companion field set by
 * launch(), not through the Intent. onViewReady() reads that field into the editor view and the
 * view model, and finishes at once if it is null. From then on, the view model drives the screen:
 * observeViewModel() routes ten streams to companion handlers that update the editor view, the
 * background view, the tab fragments or the loading dialog. Background changes repaint the
 * background view and then re-capture the shape bitmap, whose task goes back to the view model.
 * Export builds a task from the editor and background views, and the saved path is set as the
 * activity result once any interstitial ad has been dismissed, has failed or was not shown.
 */
package app.typographic.typographic.ui.creator.feature.background.fit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ConfirmExitDialog
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.edit_helper.p196c.p197a0.FitBackgroundCapturer
import app.typographic.typographic.edit_helper.p196c.p197a0.FitBackgroundExportHelper
import app.typographic.typographic.edit_helper.p196c.p197a0.FitBackgroundExporter
import app.typographic.typographic.edit_helper.p196c.p197a0.FitBackgroundShapeHelper
import app.typographic.typographic.edit_helper.p196c.p204y.CalculateFitBackgroundRatioUseCase
import app.typographic.typographic.ext.setLayoutSize
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p229h.GradientFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p231c.BorderBackgroundFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p232d.RatioBackgroundFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p233e.ShapeBackgroundFragment
import app.typographic.typographic.utils.MathUtils
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.ItemView
import app.typographic.typographic.view.fit.background.FitBackgroundView
import app.typographic.typographic.view.fit.editor.FitBackgroundEditorView

import com.base.listener.OnDialogListener
import com.base.utils.FragmentUtils
import com.base.utils.LogUtils
import com.base.utils.ToastUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * IBindingActivity is given the layout and the view-model class; the viewModel used throughout is
 * inherited from it, and onViewReady() is the hook where this screen starts its work.
 */
class FitBackgroundActivity : IBindingActivity<FitBackgroundViewModel>(
    R.layout.activity_fit_backround,
    FitBackgroundViewModel::class.java
) {

    /**
     * Both helpers are created on first access; shapeHelper is only reached from
     * updateBackgroundShape() and exportHelper only from onExportClicked().
     */
    private val shapeHelper: FitBackgroundShapeHelper by lazy {
        FitBackgroundCapturer()
    }
    private val exportHelper: FitBackgroundExportHelper by lazy {
        FitBackgroundExporter()
    }
    /**
     * onDestroy() calls dismissIfShowing() on this, so the lazy dialog is created at that point
     * even if loading was never shown.
     */
    private val dialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * The handlers here take the activity as an explicit parameter and keep no state of their own;
     * pendingTransition is the only shared value.
     */
    companion object Launcher {
        /**
         * The bitmap is handed over through this static field, not through the Intent. It lives
         * from launch() until the final onDestroy() of the screen that read it. If it is null when the screen
         * starts, loadTransition() finishes at once.
         */
        private var pendingTransition: FitBackgroundTransition? = null

        /**
         * The field is set before the activity starts so that onViewReady() of the new screen can
         * read it; a second launch before the first screen is destroyed overwrites it.
         */
        fun launch(callingFragment: Fragment, transition: FitBackgroundTransition, requestCode: Int) {
            this.pendingTransition = transition
            callingFragment.startActivityForResult(
                Intent(
                    callingFragment.context,
                    FitBackgroundActivity::class.java
                ),
                requestCode
            )
        }

        /**
         * Declared as an extension inside the companion so it can reach the private shapeHelper;
         * the capture task is built from the current background view and handed to the view model
         * to run.
         */
        private fun FitBackgroundActivity.updateBackgroundShape() {
            val backgroundCapture = shapeHelper
            val fitBackdropView: FitBackgroundView = findViewById(R.id.backgroundView)
            val task = backgroundCapture.getShapeBitmap(fitBackdropView)
            viewModel.executeTask(task)
        }

        /**
         * Clears the highlight on every tab, then pairs the tab's item with a fresh fragment. For
         * example, FitTabTwo highlights ratioItem and shows RatioBackgroundFragment, while
         * FitTabThree maps to the border tab.
         */
        private fun onFeatureTabChanged(
            activity: FitBackgroundActivity,
            tab: FeatureTab,
        ) {
            val fragment: Pair<ItemView, IFitBackgroundFragment<*>> = with(activity) {
                deactivateTabs()
                when (tab) {
                    is FeatureTab.FitTabOne -> {
                        val item = findViewById<ItemView>(R.id.shapeItem)
                        item to ShapeBackgroundFragment.newInstance()
                    }

                    is FeatureTab.FitTabThree -> {
                        val item = findViewById<ItemView>(R.id.borderItem)
                        item to BorderBackgroundFragment.newInstance()

                    }

                    is FeatureTab.FitTabTwo -> {
                        val item = findViewById<ItemView>(R.id.ratioItem)
                        item to RatioBackgroundFragment.newInstance()
                    }

                    is FeatureTab.FitTabFour -> {
                        val item = findViewById<ItemView>(R.id.backgroundItem)
                        item to BackgroundFragment.newInstance()
                    }

                    else -> {
                        // Because with is inline, this returns from onFeatureTabChanged itself. An
                        // unknown tab therefore leaves every item deactivated and keeps the
                        // current fragment in the container.
                        return
                    }
                }
            }
            fragment.first.isActivated = true
            // The new fragment replaces whatever sits in fragmentContainer, using the idle
            // animation for all four transitions.
            FragmentUtils.replace(
                activity,
                R.id.fragmentContainer,
                false,
                fragment.second,
                R.anim.idle,
                R.anim.idle,
                R.anim.idle,
                R.anim.idle
            )
        }

        /**
         * Only a Success result reaches the editor, which receives its bitmap with the flag set to
         * true; every other result shows the generic error toast and leaves the editor unchanged.
         */
        private fun onPreviewChanged(
            activity: FitBackgroundActivity,
            result: FitBackgroundViewModel.ResultState,
        ) {
            when (result) {
                is FitBackgroundViewModel.ResultState.Success -> {
                    activity.findViewById<FitBackgroundEditorView>(R.id.editorView)
                        .setBackgroundBitmap(result.bitmap, true)
                }

                else -> {
                    val message = activity.getString(R.string.unknown_error_occurred)
                    ToastUtils.showToast(message)
                }
            }
        }

        /**
         * Every state repaints the background view. Only ImageState carries an effect: a mosaic
         * passes its pixelSize, a blur passes its blurRadius, and a null effect draws the plain
         * background.
         */
        private fun onStateChanged(activity: FitBackgroundActivity, state: FitBackgroundState) {
            when (state) {
                is FitBackgroundState.ImageState -> {
                    val view = activity.findViewById<FitBackgroundView>(R.id.backgroundView)
                    when (val effect = state.effect) {
                        is FitBackgroundState.ImageState.BackgroundEffect.MosaicEffect -> {
                            view.setEffect(
                                state.background,
                                FitBackgroundView.Effect.MOSAIC,
                                effect.pixelSize
                            )
                        }

                        is FitBackgroundState.ImageState.BackgroundEffect.BlurEffect -> {
                            view.setEffect(
                                state.background,
                                FitBackgroundView.Effect.BLUR,
                                effect.blurRadius
                            )
                            LogUtils.log("Change progress ->${effect.blurRadius}")
                        }

                        null -> {
                            view.setBackground(
                                state.background,
                                FitBackgroundView.Effect.NONE
                            )
                        }
                    }
                }
                is FitBackgroundState.ColorState -> {
                    activity.findViewById<FitBackgroundView>(R.id.backgroundView)
                        .setBackground(state.background, FitBackgroundView.Effect.NONE)
                }
                is FitBackgroundState.GradientImageState -> {
                    activity.findViewById<FitBackgroundView>(R.id.backgroundView)
                        .setBackground(state.background, FitBackgroundView.Effect.NONE)
                }
                is FitBackgroundState.GradientColorsState -> {
                    activity.findViewById<FitBackgroundView>(R.id.backgroundView)
                        .setBackground(state.background, FitBackgroundView.Effect.NONE)
                }
            }
            // Update background shape
            activity.updateBackground(true)
        }

        /**
         * Only the background size is used, and it becomes the editor's layout size.
         */
        private fun onRatioCalculated(
            activity: FitBackgroundActivity,
            result: CalculateFitBackgroundRatioUseCase,
        ) {
            activity.resizeEditor(result.background, result.image)
        }

        private fun onBorderChanged(activity: FitBackgroundActivity, border: FitBorder) {
            activity.applyBorder(border)
        }

        private fun onLoadingChanged(activity: FitBackgroundActivity, show: Boolean) {
            when (show) {
                true -> activity.dialog.show()
                false -> activity.dialog.dismissIfShowing()
            }
        }

        /**
         * showInterstitialAd() returning false means no ad is shown, so the screen finishes at
         * once. Otherwise the callback finishes it when the ad is dismissed or fails to show, so
         * each outcome reaches finishWithResult() exactly once.
         */
        private fun onExportRequested(activity: FitBackgroundActivity, imagePath: String) {
            val callback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    finishWithResult(imagePath, activity)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    finishWithResult(imagePath, activity)
                }
            }
            val manager = PremiumHelperUtils
            if (!manager.showInterstitialAd(activity, callback)) {
                finishWithResult(imagePath, activity)
            }
        }

        private fun finishWithResult(
            imagePath: String,
            activity: FitBackgroundActivity,
        ) {
            val intent = Intent()
            // The caller has to read the path under this same key.
            intent.putExtra("extrasDataImage", imagePath)
            // This is delivered to the calling fragment's onActivityResult with the requestCode
            // given to launch().
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * Slider events apply only while the current state is an ImageState with an effect. Blur
         * events go to handleBlurEvent() and mosaic events to handleAlphaEvent(); any other case
         * drops the event.
         */
        private fun onEditorEvent(
            activity: FitBackgroundActivity,
            event: FitBackgroundViewModel.AdjustEvent,
        ) {
            val state = activity.viewModel.stateData.get() ?: return
            if (state !is FitBackgroundState.ImageState) return
            when (state.effect) {
                is FitBackgroundState.ImageState.BackgroundEffect.BlurEffect -> {
                    activity.handleBlurEvent(event)
                }
                is FitBackgroundState.ImageState.BackgroundEffect.MosaicEffect -> {
                    activity.handleAlphaEvent(event)
                }
                null -> return
            }
        }

        /**
         * Applied closes the current fragment, and Preview posts the given background type as the
         * new state. Canceled first removes the fragment and then posts the type it carries.
         */
        private fun onNavigationEvent(
            activity: FitBackgroundActivity,
            event: FitBackgroundViewModel.BackgroundAction,
        ) {
            when (event) {
                is FitBackgroundViewModel.BackgroundAction.Applied -> {
                    FragmentUtils.remove(activity)
                }
                is FitBackgroundViewModel.BackgroundAction.Preview -> {
                    activity.viewModel.postState(event.backgroundType)
                }
                is FitBackgroundViewModel.BackgroundAction.Canceled -> {
                    FragmentUtils.remove(activity)
                    activity.viewModel.postState(event.backgroundType)
                }
            }
        }

        /**
         * With a shape bitmap, the editor takes it together with its size, then
         * updateBackground(false) runs, which re-captures only if the editor has no background
         * shape yet. Without a shape bitmap, the editor's shape is cleared.
         */
        private fun onBitmapChanged(activity: FitBackgroundActivity, shape: FitShape) {
            shape.shapeBitmap?.also {
                activity.findViewById<FitBackgroundEditorView>(R.id.editorView)
                    .setShapeBitmap(it, shape.size)
                activity.updateBackground(false)
            } ?: activity.findViewById<FitBackgroundEditorView>(R.id.editorView).clearShape()
        }

    }

    /**
     * The observers are attached before loadTransition() calls viewModel.init(), so whatever init
     * posts finds them registered.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeViewModel()
        loadTransition()
    }

    override fun getVisibleContentView(): View {
        return findViewById<LinearLayout>(R.id.n)
    }

    /**
     * This returns null once the screen is destroyed or when no transition was set by launch().
     */
    fun getTransitionBitmap(): Bitmap? {
        // Reads the shared companion field, so every instance sees the bitmap from the latest
        // launch().
        return pendingTransition?.bitmap
    }

    /**
     * The editor and the view model receive the same bitmap. With no pending transition there is
     * nothing to edit, so the screen finishes.
     */
    private fun loadTransition() {
        pendingTransition?.also { transition ->
            val view = findViewById<FitBackgroundEditorView>(R.id.editorView)
            view.setBitmap(transition.bitmap)
            viewModel.init(transition.bitmap)
        } ?: this.also {
            finish()
        }
    }


    /**
     * A click on the tab that is already active is ignored, so its fragment is not rebuilt.
     * Otherwise the view model selects the tab, and the featureTabData observer swaps the
     * fragment.
     */
    fun onRatioTabClicked() {
        if (findViewById<ItemView>(R.id.ratioItem).isActivated) return
        viewModel.selectTab(FeatureTab.FitTabTwo)
    }

    // Recomputes the shape from the background view; without canOverride an existing shape is kept
    private fun updateBackground(canOverride: Boolean) {
        // With no shape in the editor there is nothing to capture, so the method does nothing.
        val isBgExist = findViewById<FitBackgroundEditorView>(R.id.editorView)
            .hasShape()
        if (isBgExist) {
            if (!canOverride &&
                findViewById<FitBackgroundEditorView>(R.id.editorView)
                    .getBackgroundShape() != null
            ) return
            // Posting defers the capture until after the current handler returns, so it runs on
            // the UI thread once the background set just before is in place.
            findViewById<FitBackgroundView>(R.id.backgroundView)
                .post { updateBackgroundShape() }
        }
    }

    /**
     * Same guard as onRatioTabClicked(), here for the shape tab (FitTabOne).
     */
    fun onShapeTabClicked() {
        if (findViewById<ItemView>(R.id.shapeItem).isActivated) return
        viewModel.selectTab(FeatureTab.FitTabOne)
    }

    /**
     * Same guard, here for the border tab (FitTabThree).
     */
    fun onBorderTabClicked() {
        if (findViewById<ItemView>(R.id.borderItem).isActivated) return
        viewModel.selectTab(FeatureTab.FitTabThree)
    }

    /**
     * Same guard, here for the background tab (FitTabFour).
     */
    fun onBackgroundTabClicked() {
        if (findViewById<ItemView>(R.id.backgroundItem).isActivated) return
        viewModel.selectTab(FeatureTab.FitTabFour)
    }

    /**
     * The shape preview is switched off before the export task is built from both views. The view
     * model saves the image, and its savedPathEvent then triggers onExportRequested().
     */
    fun onExportClicked() {
        findViewById<FitBackgroundEditorView>(R.id.editorView)
            .setShapePreview(false)
        val exportHelper = exportHelper
        val editorView = findViewById<FitBackgroundEditorView>(R.id.editorView)
        val backdrop = findViewById<FitBackgroundView>(R.id.backgroundView)
        val task = exportHelper.exportFitBackground(editorView, backdrop)
        viewModel.saveImage(task)
    }

    private fun deactivateTabs() {
        // Every child of this layout is cleared, whatever its kind, so the tab being selected must
        // be activated again afterwards.
        val childCount = findViewById<LinearLayout>(R.id.A).childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                findViewById<LinearLayout>(R.id.A).getChildAt(index).isActivated = false
            }
        }
    }

    /**
     * Three fragments handle back themselves and consume the press: AdjustRadiusFragment restores
     * the radius, GradientFragment cancels, and ColorFragment sends its selected state. For any
     * other fragment, an empty back stack asks for confirmation before leaving, and otherwise the
     * default back handling runs.
     */
    override fun onBackPressed() {
        val utils = FragmentUtils
        val fragment = utils.getCurrentFragment(this)
        when (fragment) {
            is AdjustRadiusFragment -> fragment.restoreRadius()
            is GradientFragment -> fragment.onCancel()
            is ColorFragment -> fragment.sendSelectedState()
            else -> {
                if (utils.getCountOfBackStack(this) < 1) {
                    val confirmExitDialog = ConfirmExitDialog(this)
                    confirmExitDialog.addListener(object : OnDialogListener {
                        override fun onConfirm() {
                            // Guards against finishing twice when the dialog is confirmed while
                            // the activity is already finishing.
                            if (isFinishing) return
                            confirmExitDialog.dismiss()
                            finish()
                        }

                        override fun onCancel() {
                            confirmExitDialog.dismiss()
                        }
                    })
                    confirmExitDialog.show()
                    return
                }
                super.onBackPressed()
            }
        }
    }

    /**
     * The slider progress is mapped into the range 1 to 25 before blurring. Applied only closes
     * the fragment, Canceled reapplies the given progress and then closes it, and Reset reapplies
     * it while the fragment stays open.
     */
    private fun handleBlurEvent(event: FitBackgroundViewModel.AdjustEvent) {
        when (event) {
            is FitBackgroundViewModel.AdjustEvent.AdjustApplied -> {
                FragmentUtils.remove(this)
            }

            is FitBackgroundViewModel.AdjustEvent.AdjustPreview -> {
                viewModel.blurBackground(MathUtils.percentToValue(event.progress.toFloat(), 1F, 25F))
            }

            is FitBackgroundViewModel.AdjustEvent.AdjustCanceled -> {
                viewModel.blurBackground(MathUtils.percentToValue(event.progress.toFloat(), 1F, 25F))
                FragmentUtils.remove(this)
            }

            is FitBackgroundViewModel.AdjustEvent.AdjustReset -> {
                viewModel.blurBackground(MathUtils.percentToValue(event.progress.toFloat(), 1F, 25F))
            }
        }
    }

    /**
     * Same flow as handleBlurEvent(), but the progress is mapped into the range 1 to 100 and sent
     * to applyBlurValue().
     */
    private fun handleAlphaEvent(event: FitBackgroundViewModel.AdjustEvent) {
        when (event) {
            is FitBackgroundViewModel.AdjustEvent.AdjustApplied -> {
                FragmentUtils.remove(this)
            }

            is FitBackgroundViewModel.AdjustEvent.AdjustPreview -> {
                viewModel.applyBlurValue(MathUtils.percentToValue(event.progress.toFloat(), 1F, 100F))
            }

            is FitBackgroundViewModel.AdjustEvent.AdjustCanceled -> {
                viewModel.applyBlurValue(MathUtils.percentToValue(event.progress.toFloat(), 1F, 100F))
                FragmentUtils.remove(this)
            }

            is FitBackgroundViewModel.AdjustEvent.AdjustReset -> {
                viewModel.applyBlurValue(MathUtils.percentToValue(event.progress.toFloat(), 1F, 100F))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving its activity window.
        dialog.dismissIfShowing()
        // This releases the static reference to the bitmap once this screen is destroyed for
        // good, but keeps it when the screen is recreated for a configuration change.
        if (!isChangingConfigurations) pendingTransition = null
    }

    /**
     * The editor view is resized to the background size from the ratio calculation.
     */
    private fun resizeEditor(backgroundSize: Size, imageSize: Size) {
        val view = findViewById<FitBackgroundEditorView>(R.id.editorView)
        view.setLayoutSize(backgroundSize.width, backgroundSize.height)
    }

    /**
     * The editor receives the border's color and width as they come.
     */
    private fun applyBorder(border: FitBorder) {
        findViewById<FitBackgroundEditorView>(R.id.editorView)
            .setItemAdjust(border.borderColor, border.borderWidth)
    }

    /**
     * Each stream is observed with this activity as owner and forwarded to its companion handler
     * along with the activity itself.
     */
    private fun observeViewModel() {
        viewModel.featureTabData.observe(this) { tab ->
            onFeatureTabChanged(this, tab)
        }
        viewModel.stateData.observe(this) { state ->
            onStateChanged(this, state)
        }
        viewModel.ratioEvent.observe(this) { ratio ->
            onRatioCalculated(this, ratio)
        }
        viewModel.adjustData.observe(this) { border ->
            onBorderChanged(this, border)
        }
        viewModel.loadingEvent.observe(this) { show ->
            onLoadingChanged(this, show)
        }
        viewModel.savedPathEvent.observe(this) { imagePath ->
            onExportRequested(this, imagePath)
        }
        viewModel.adjustEvent.observe(this) { event ->
            onEditorEvent(this, event)
        }
        viewModel.backgroundEvent.observe(this) { event ->
            onNavigationEvent(this, event)
        }
        viewModel.imageData.observe(this) { shape ->
            onBitmapChanged(this, shape)
        }
        viewModel.resultEvent.observe(this) { result ->
            onPreviewChanged(this, result)
        }
    }

}
