/*
 * Runs the collage editor screen. It reads a CollageRequest from the launching intent, asks the
 * view model to build the collage once the CollageView has been posted to, and then forwards
 * view-model events either to that view or to the feature panel. Piece taps flow from the view's
 * listeners into the view model and come back as selectedPiece, which decides which feature
 * fragment fills flFeature; the panel slides in or out depending on whether the default feature
 * fragment is showing. Export either asks for a size (new collages) or saves directly, then, after
 * an optional interstitial, returns the file path as the activity result or opens the save screen.
 */
package app.typographic.typographic.ui.collage

import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ConfirmDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmExitDialog
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.edit_helper.dialogs.SelectSizeDialog
import app.typographic.typographic.monetization.Ads
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.ui.collage.features.image.CollageImagesFeatureFragment
import app.typographic.typographic.ui.collage.feature.CollageFeatureFragment
import app.typographic.typographic.ui.collage.state.PieceData
import app.typographic.typographic.ui.collage.p223w0.ChangeImagesCollageUseCase
import app.typographic.typographic.ui.collage.p223w0.GetBackgroundUseCase
import app.typographic.typographic.ui.creator.feature.FeatureLifecycle
import app.typographic.typographic.ui.creator.feature.FeatureOption
import app.typographic.typographic.ui.save.SaveActivity
import app.typographic.typographic.ui.save.SaveTransitionData
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.CollageView
import com.base.listener.OnDialogListener
import com.base.utils.FragmentUtils
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.module.ads.config.PHAdSize
import ads.banner.container.BannerConfig
import ads.banner.container.BannerContainer
import p382f.p389c.p391c.Collage
import p382f.p389c.p391c.CollageLayout
import p382f.p389c.p391c.CollagePiece

class CollageActivity : IBindingActivity<CollageViewModel>(
    R.layout.activity_collage,
    CollageViewModel::class.java
), BannerContainer {

    /**
     * Holds the dialog from the last loading event so the next event can dismiss it before
     * creating another.
     */
    private var loadingDialog: LoadingDialog? = null

    private val transitionData: CollageRequest? by lazy { // lazy для кэширования
        // The key must match the one written by Launcher.launch; a missing extra leaves this null,
        // and setupInitialLoad then finishes the screen.
        intent?.getParcelableExtra<CollageRequest>("extrasTransitionData")
    }

    /**
     * Observers are registered before the listeners and the default feature, and the initial load
     * is posted last; only non-premium users get the full-edit ad.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeViewModel()
        setupCollageListeners()
        showDefaultFeature()
        setupInitialLoad()
        if (!Preferences.isPremium(this)) {
            Ads.showFullEdit(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each event type is routed to a small handler, most of which pass one value straight to the
     * CollageView.
     */
    private fun observeViewModel() {
        val vm = viewModel
        vm.featureOpenEvent.observe(this, this::handleFeatureOption)
        vm.layoutChangedEvent.observe(this, this::applyLayoutPair)
        vm.sizeEvent.observe(this, this::applyCollageSize)
        vm.stateEvent.observe(this, this::handleCollageState)
        vm.backgroundEvent.observe(this, this::applyBackground)
        vm.paddingEvent.observe(this, this::applyPadding)
        vm.spacingEvent.observe(this, this::applyRadius)
        vm.selectedPiece.observe(this, this::handlePieceSelection)
        vm.pieceDrawEvent.observe(this, this::applyCollageData)
        vm.sliderEvent.observe(this, this::applyRotation)
        vm.redrawEvent.observe(this, this::clearCollage)
        vm.resetEvent.observe(this, this::resetCollage)
        vm.exportResultEvent.observe(this, this::handleExportResult)
        vm.loadingEvent.observe(this, this::toggleLoadingDialog)
        vm.optionsVisible.observe(this, this::animatePanel)
        vm.cornerEvent.observe(this, this::applyResizePercent)
    }

    /**
     * The Boolean is passed unchanged as the second argument of changeLayout.
     */
    private fun applyLayoutPair(pair: Pair<CollageLayout, Boolean>) {
        val useCase = pair.second
        findViewById<CollageView>(R.id.collageView).changeLayout(pair.first, useCase)
    }

    private fun applyCollageData(data: PieceData) {
        val collage = findViewById<CollageView>(R.id.collageView)
        collage.addDrawable(data.drawable, data.imagePath)
    }

    private fun applyCollageSize(size: Size) {
        findViewById<CollageView>(R.id.collageView).setCollageSize(size)
    }

    private fun applyPadding(padding: Float) {
        findViewById<CollageView>(R.id.collageView).setCollagePadding(padding)
    }

    private fun applyRadius(radius: Float) {
        findViewById<CollageView>(R.id.collageView).setCollageRadius(radius)
    }

    private fun applyResizePercent(percent: Float) {
        findViewById<CollageView>(R.id.collageView).setResizePercent(percent)
    }

    private fun applyRotation(rotate: Float) {
        findViewById<CollageView>(R.id.collageView).setCollageScale(rotate)
    }

    private fun resetCollage(v: Void?) {
        findViewById<CollageView>(R.id.collageView).refreshCollage()
    }

    private fun clearCollage(v: Void?) {
        findViewById<CollageView>(R.id.collageView).resetCollage()
    }

    /**
     * prepare() runs before the fragment is attached. When clearBackStack is false the fragment is
     * pushed on top of the current one; when true it goes through showFeatureFragment, which
     * unwinds to the default feature first.
     */
    private fun handleFeatureOption(option: FeatureOption) {
        val fragment = option.fragmentProvider.createFragment()
        val clearBackStack = option.clearBackStack
        if (fragment is FeatureLifecycle) {
            fragment.prepare()
        }
        if (!clearBackStack) {
            FragmentUtils.replace(
                this,
                R.id.flFeature,
                true,
                fragment,
                0,
                0,
                0,
                0,
            )
        } else {
            showFeatureFragment(fragment)
        }
        // The panel is shown for any fragment except the default feature fragment; opening
        // CollageImagesFeatureFragment posts true, so animatePanel moves the panel to x = 0.
        viewModel.setOptionsVisible(fragment !is CollageFeatureFragment)
    }

    /**
     * Size and background are applied at once and the view is switched to the chosen layout.
     * Setting the layout and adding the drawables are handed to postTasks, layout first and
     * drawables second, so the pieces exist when images are placed.
     */
    private fun handleCollageState(state: CollageViewModel.CollageEvent) {
        if (state is CollageViewModel.CollageEvent.LayoutState) {
            val collage = findViewById<CollageView>(R.id.collageView)
            collage.setCollageSize(state.size)
            collage.setCollageBackground(state.background)
            collage.switchCollageView(state.data.selectedLayout)
            collage.postTasks({
                collage.setLayout(state.data.selectedLayout)
            }, {
                collage.addDrawables(
                    state.data.data.drawables,
                    state.data.data.paths,
                )
            })
        } else if (state is CollageViewModel.CollageEvent.ChangeImagesState) {
            val useCase = state.data
            // Without a layout change, the new images go into the current layout's pieces.
            if (useCase is ChangeImagesCollageUseCase.ChangeImagesWithoutLayout) {
                val collage = findViewById<CollageView>(R.id.collageView)
                collage.addDrawables(useCase.data.drawables, useCase.data.paths)
            } else if (useCase is ChangeImagesCollageUseCase.ChangeImagesWithLayout) {
                val collage = findViewById<CollageView>(R.id.collageView)
                collage.switchCollageView(useCase.selectedLayout)
                collage.postTasks(
                    {
                        collage.setLayout(useCase.selectedLayout)
                    }, {
                    collage.addDrawables(useCase.data.drawables, useCase.data.paths)
                })
            }
        } else if (state is CollageViewModel.CollageEvent.ErrorState) {
            // A layout error closes the screen once the user confirms the dialog.
            showErrorDialog(R.string.error_collage_layout, true)
        } else {
            // Any other state only shows a generic toast and leaves the screen as it is.
            ToastUtils.showToast(getString(R.string.unknown_error_occurred))
        }
    }

    private fun applyBackground(useCase: GetBackgroundUseCase) {
        findViewById<CollageView>(R.id.collageView).setCollageBackground(useCase.drawable)
    }

    private fun onExportSuccess(filePath: String, type: ExportMimeType) {
        // The export goes on once the interstitial is closed or could not be shown
        if (!PremiumHelperUtils.showInterstitialAd(this, object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    exportOrConfirm(filePath, type)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    exportOrConfirm(filePath, type)
                }
            })
        ) {
            exportOrConfirm(filePath, type)
        }
    }

    /**
     * A null piece opens the default feature and clears the back stack, unless it is already
     * showing. A selected piece opens the images feature unless the current fragment is a
     * CollageFeatureInf, so repeated taps do not push duplicates.
     */
    private fun handlePieceSelection(piece: CollagePiece?) {
        val currentFragment = FragmentUtils.getCurrentFragment(this)
        if (piece == null) {
            if (currentFragment is CollageFeatureFragment) return
            viewModel.openFeatures(CollageFeatureFragment.createProvider(), true)
        } else if (currentFragment !is CollageFeatureInf) {
            viewModel.openFeatures(CollageImagesFeatureFragment.fragmentProvider)
        }
    }

    private fun handleExportResult(result: CollageViewModel.ExportResult) {
        if (result is CollageViewModel.ExportResult.ExportSuccess) {
            onExportSuccess(result.imagePath, result.mimeType)
        } else {
            ToastUtils.showToast(getString(R.string.unknown_error_occurred))
            // After a failed export the selection is cleared, which also tells the view model that
            // nothing is selected.
            clearSelection()
        }
    }

    /**
     * The old dialog is always dismissed first, so a false event only hides it and a true event
     * replaces it with a fresh one.
     */
    private fun toggleLoadingDialog(show: Boolean) {
        loadingDialog?.dismissIfShowing()
        if (show) {
            loadingDialog = LoadingDialog(this).also { it.show() }
        }
    }

    private fun animatePanel(isShow: Boolean) {
        val featurePanel = findViewById<FrameLayout>(R.id.featurePanel)
        val panelWidth = featurePanel.measuredWidth
        // Hiding moves the panel left by its own width: a 300 px panel goes to -300f. Before the
        // first measure the width is 0, so the _35sdp dimension is used as the offset instead.
        val targetX = if (isShow) 0f else {
            -(if (panelWidth != 0) panelWidth else ResourceUtils.getDimenPixelOffsetResource(R.dimen._35sdp)).toFloat()
        }
        featurePanel.animate()
            .translationX(targetX)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    private fun confirmExit() {
        val dialog = ConfirmExitDialog(this)
        dialog.addListener(object : OnDialogListener {
            override fun onConfirm() {
                // This guard stops a second confirm from calling finish again while the activity
                // is already closing.
                if (isFinishing) return
                dialog.dismiss()
                finish()
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Returns without starting the collage if there is no request or it has no images. The
     * container size is read inside the callback posted from setupInitialLoad, not in onViewReady.
     */
    private fun loadImages() {
        viewModel.initCollage(
            transitionData?.images ?: return,
            findViewById<CollageView>(R.id.collageView).getContainerViewSize(),
        )
    }

    /**
     * With at most one back-stack entry, this does a plain replace. Otherwise it pops back to the
     * entry named after CollageFeatureFragment's class and then pushes the new fragment with a
     * slide-in-from-left animation.
     */
    private fun showFeatureFragment(fragment: Fragment): Fragment {
        if (FragmentUtils.getCountOfBackStack(this) <= 1) {
            FragmentUtils.replace(this, R.id.flFeature, true, fragment, 0, 0, 0, 0)
        } else {
            val collageStackName = CollageFeatureFragment::class.java.getName()
            FragmentUtils.popBackStackToStackName(this, collageStackName)
            FragmentUtils.replace(
                this,
                R.id.flFeature,
                true,
                fragment,
                R.anim.slide_in_from_left,
                0,
                0,
                0,
            )
        }
        return fragment
    }

    /**
     * Clears the view's highlight and sends null to the view model; through selectedPiece this
     * brings back the default feature.
     */
    private fun clearSelection() {
        findViewById<CollageView>(R.id.collageView).clearSelection()
        viewModel.selectPiece(null)
    }

    /**
     * A tap on a piece selects it and a tap on empty space deselects it; both go through
     * viewModel.selectPiece, and the cancel listener has no effect.
     */
    private fun setupCollageListeners() {
        val collage: CollageView = findViewById<CollageView>(R.id.collageView)
        collage.setSelectedListener(object : Collage.OnPieceChangedListener {
            override fun onPieceChanged(piece: CollagePiece?, type: Int) {
                viewModel.selectPiece(piece)
            }
        })
        collage.setUnSelectedListener(object : Collage.OnCollageClickListener {
            override fun onClick2() {
                viewModel.selectPiece(null)
            }
        })
        collage.setCancelListener(object : Collage.OnCollageChangedListener {
            override fun onChanged2() {
            }
        })
    }

    private fun setupInitialLoad() {
        if (transitionData == null) {
            finish()
        } else {
            findViewById<CollageView>(R.id.collageView).post { loadImages() }
        }
    }

    /**
     * Declares one standard-size banner, placed in ads_banner_container.
     */
    override fun getBannerConfigs(): List<BannerConfig> = listOf<BannerConfig>(
            BannerConfig(
                R.id.ads_banner_container,
                PHAdSize.BANNER
            )
        )

    /**
     * The first feature fragment is added with the idle animation, so it appears without a visible
     * transition.
     */
    private fun showDefaultFeature() {
        FragmentUtils.replace(
            this,
            R.id.flFeature,
            true,
            CollageFeatureFragment.createFragment(),
            R.anim.idle,
            0,
            0,
            0,
        )
    }

    /**
     * When finishOnConfirm is true, confirming also closes the activity.
     */
    private fun showErrorDialog(@StringRes messageRes: Int, finishOnConfirm: Boolean) {
        ConfirmDialog(
            this,
            getString(messageRes),
            actionConfirm = { if (finishOnConfirm) finish() },
        ).show()
    }

    override fun getVisibleContentView(): View =
        findViewById<ConstraintLayout>(R.id.n)

    /**
     * For NEW collages the user chooses: the first action returns the path to the caller and the
     * second opens SaveActivity with the file and its MIME type. For any other creation type, or
     * no request at all, the path is returned directly.
     */
    fun CollageActivity.exportOrConfirm(filePath: String, type: ExportMimeType) {
        val data: CollageTransitionData? = transitionData?.createType
        if (data == CollageTransitionData.NEW) {
            ConfirmDialog(
                this,
                getString(R.string.message_edit_collage),
                getString(R.string.edit),
                getString(R.string.later),
                { returnResult(filePath) },
                { openSaveScreen(filePath, type) },
            ).show()
        } else {
            returnResult(filePath)
        }
    }

    /**
     * The file path becomes the result Intent's data URI with RESULT_OK, and it reaches the caller
     * that used Launcher.launch with its request code.
     */
    fun returnResult(filePath: String) {
        val returnIntent = Intent()
        returnIntent.setData(filePath.toUri())
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun openSaveScreen(
        filePath: String,
        type: ExportMimeType,
    ) {
        SaveActivity.start(
            this,
            SaveTransitionData(filePath, exportMimeType = type)
        )
    }

    /**
     * The selection is cleared before exporting. NEW collages pick an output size and MIME type in
     * SelectSizeDialog, starting from the view's current size, before exportCollage runs; other
     * collages go straight to saveCollageAsPng.
     */
    fun onExportRequested() {
        clearSelection()
        val data: CollageTransitionData? = transitionData?.createType
        if (data == CollageTransitionData.NEW) {
            val dialog = SelectSizeDialog(
                this,
                findViewById<CollageView>(R.id.collageView).getCurrentSize(),
                object : SelectSizeDialog.SizeSelectionCallback {
                    override fun onSizeSelected(size: Size, type: ExportMimeType) {
                        val collage = findViewById<CollageView>(R.id.collageView)
                        viewModel.exportCollage(collage, size, type)
                    }

                }
            )
            dialog.show()
        } else {
            val collage = findViewById<CollageView>(R.id.collageView)
            viewModel.saveCollageAsPng(collage)
        }
    }

    /**
     * On the default feature, back asks before leaving. On the images feature it only clears the
     * selection, which swaps in the default feature. Otherwise the panel visibility is posted from
     * the fragment being returned to, and the normal back pop follows.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentFragment = FragmentUtils.getCurrentFragment(this)
        if (currentFragment is CollageFeatureFragment) {
            confirmExit()
        } else if (currentFragment is CollageImagesFeatureFragment) {
            clearSelection()
        } else {
            viewModel.optionsVisible.post(FragmentUtils.getPreviousFragment(this) !is CollageFeatureFragment)
            super.onBackPressed()
        }
    }

    companion object Launcher {
        /**
         * Puts the request under the key read by transitionData and starts the screen for a
         * result.
         */
        fun launch(activity: FragmentActivity, data: CollageRequest, requestCode: Int) {
            val intent = Intent(activity, CollageActivity::class.java)
            intent.putExtra("extrasTransitionData", data)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
