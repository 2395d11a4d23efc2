/*
 * The background editing panel of the creator screen. Most actions first check that the current
 * background is an image, then open a feature panel through the shared creator view model, launch
 * a separate activity for a result, or change the rotation state directly. Crop, fit and adjust
 * results return through onActivityResult. Crop and fit results are loaded as a new background by
 * this panel's own view model, while adjust results are written straight into creator transform
 * state. Prepared backgrounds go from the panel view model's events to the creator view model, and
 * messages posted to messageEvent appear as a snackbar whose action opens the replace panel.
 */
package app.typographic.typographic.ui.creator.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.helpers.p165p1.toFilterAdjust
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateAdjust
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateBackgroundRotation
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustActivity
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustFilterTransitionData
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.ResultAdjustFilter
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundActivity
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundTransition
import app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p270i.BlurFragment
import app.typographic.typographic.ui.creator.editor.effect.shape.FilterTabsFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p278m.PerspectiveBackgroundFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p279n.ReplaceFragment
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.utils.hasScheme
import app.typographic.typographic.view.ItemView
import com.base.extensions.SnackbarExtensions
import com.base.extensions.showSnackBar
import com.base.permission.RequestPermissionActivity
import com.base.permission.helper.Permissions
import com.base.utils.ResourceUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.io.File

class BackgroundFragment2 : BindCreatorFeatureFragment<BackgroundViewModel>(
    R.layout.fragment_creator_background,
    BackgroundViewModel::class.java
) {

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the fragment's view is
     * destroyed rather than when the fragment itself is.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeViewModel()
        showNewFeatureBadge()
    }

    private fun observeViewModel() {
        // The error messages posted by the guard branches below reach the user through
        // showMessage.
        viewModel.messageEvent.observe(viewLifecycleOwner, ::showMessage)
        viewModel.backgroundEvent.observe(viewLifecycleOwner, ::handleBackgroundChanged)
        viewModel.showEvent.observe(viewLifecycleOwner, ::handleShowChanged)
    }

    private fun showMessage(message: String) {
        // If the view is already gone, view is null and the message is dropped without a snackbar.
        view?.showSnackBar(
            message = message,
            actionName = "Change",
            snackbarExtensions = SnackbarActionListener()
        )
    }

    /**
     * Tapping the "Change" action opens the replace panel, so a user told that an action needs an
     * image background can switch to one.
     */
    inner class SnackbarActionListener : SnackbarExtensions {
        override fun onViewClicked(view: View) {
            openReplace()
        }
    }

    private fun handleBackgroundChanged(background: StateBackground) {
        // Outside a CreatorActivity the prepared background is ignored.
        val creatorActivity = activity as? CreatorActivity ?: return

        // While the creator state is not ready, the background is parked in pendingData instead of
        // being applied. Otherwise it goes straight to the creator view model.
        if (!creatorActivity.isStateReady()) {
            creatorActivity.pendingData.background = background
        } else {
            creatorViewModel.setBackground(background)
        }
    }

    private fun handleShowChanged(show: Boolean) {
        // The panel's loading flag is forwarded to the creator's brushLoading.
        creatorViewModel.brushLoading.post(show)
    }

    private fun showNewFeatureBadge() {
        (view?.findViewById<View>(R.id.S) as ItemView).setLeftLabel(getString(R.string.new_feature))
    }

    fun openBackgroundFrame() {
        creatorViewModel.showFeature(BackgroundFrameFragment.createProvider())
    }

    fun openReplace() {
        creatorViewModel.showFeature(ReplaceFragment.provider())
    }

    /**
     * Feature panels are image-only. With any other background, error_choose_filter is posted and
     * shown as a snackbar. Several actions below follow this same pattern.
     */
    fun openFilters() {
        if (creatorViewModel.isImageBackground()) {
            creatorViewModel.showFeature(FilterTabsFragment.createProvider())
        } else {
            viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
        }
    }

    fun openFitBackground() {
        // A non-image background posts the error message, but an image background without
        // currentBitmap returns silently.
        val background = creatorViewModel.currentBackground.get() as? ImageBackground
            ?: run {
                viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
                return
            }
        val currentBitmap = background.currentBitmap ?: return
        // Request code 121 is handled by the fit branch of onActivityResult.
        FitBackgroundActivity.launch(
            this, FitBackgroundTransition(currentBitmap), 121
        )
    }

    fun rotateBackground() {
        if (!creatorViewModel.isImageBackground()) {
            return
        }
        // A missing rotation state starts from a fresh StateBackgroundRotation. The object is
        // changed in place and then handed to setRotation.
        val rotationState =
            creatorViewModel.rotationState.get() ?: StateBackgroundRotation()
        // Steps a quarter turn and wraps, for example 270 + 90 = 360, which becomes 0.
        rotationState.rotation = (rotationState.rotation + 90) % 360
        creatorViewModel.setRotation(rotationState)
    }

    fun flipHorizontal() {
        if (!creatorViewModel.isImageBackground()) {
            return
        }
        val rotationState =
            creatorViewModel.rotationState.get() ?: StateBackgroundRotation()
        // Toggles between 1 and -1. Any value other than 1, such as 0, becomes 1.
        rotationState.flipH = if (rotationState.flipH == 1) -1 else 1
        creatorViewModel.setRotation(rotationState)
    }

    fun flipVertical() {
        if (!creatorViewModel.isImageBackground()) {
            return
        }
        val rotationState =
            creatorViewModel.rotationState.get() ?: StateBackgroundRotation()
        // Same toggle as flipH, applied to the vertical axis.
        rotationState.flipV = if (rotationState.flipV == 1) -1 else 1
        creatorViewModel.setRotation(rotationState)
    }

    fun openLayer() {
        if (creatorViewModel.isImageBackground()) {
            // A host that is not a CreatorActivity returns here without any message.
            if (requireActivity() !is CreatorActivity) {
                return
            }
            val callBack = FullScreenAdCallback()
            // When an ad is shown, the layer screen opens from the ad callback instead
            val showAd = PremiumHelperUtils.showInterstitialAd(requireActivity(), callBack)
            // Returning here stops the layer panel from opening twice.
            if (showAd) {
                return
            }
            creatorViewModel.showFeature(LayerFragment.createProvider())
        } else {
            viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
        }
    }

    fun openPerspective() {
        if (creatorViewModel.isImageBackground()) {
            creatorViewModel.showFeature(PerspectiveBackgroundFragment.getProvider())
        } else {
            viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
        }
    }

    fun openAdjust() {
        if (creatorViewModel.isImageBackground()) {
            // The transform state only counts if it is a StateAdjust. Otherwise the activity
            // starts with an empty filter list.
            val currentAdjust = creatorViewModel.transformState.get() as? StateAdjust
            val background = creatorViewModel.currentBackground.get() as? ImageBackground
            val bitmap = background?.rawBitmap ?: return
            // Filters that toFilterAdjust maps to null are dropped.
            val filteredAdjust = currentAdjust?.listFilter
                ?.mapNotNull { it.toFilterAdjust() }
                ?: emptyList()

            // toSet removes equal duplicates while keeping first-seen order, since Kotlin's toSet
            // is insertion-ordered.
            val filtersData = AdjustFilterTransitionData(filteredAdjust.toSet().toList())

            // Request code 120 matches the adjust branch. Note that rawBitmap is sent here,
            // whereas fit sends currentBitmap.
            AdjustActivity.launch(
                this,
                bitmap,
                filtersData,
                requestCode = 120
            )
        } else {
            viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
        }
    }

    fun openBlur() {
        if (creatorViewModel.isImageBackground()) {
            creatorViewModel.showFeature(BlurFragment.createProvider())
        } else {
            viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
        }
    }

    fun openBlackWhite() {
        if (creatorViewModel.isImageBackground()) {
            creatorViewModel.showFeature(BlackWhiteFragment.createProvider())
        } else {
            viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
        }
    }

    fun openImagePicker() {
        if (creatorViewModel.isImageBackground()) {
            // On API 33 and above the set from checkPermission33 is requested; below it, the
            // storage permissions are requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Permissions.request(PermissionConsts.checkPermission33(), PermissionCallback())
            else
                Permissions.request(PermissionConsts.getStoragePermissions(), PermissionCallback())
        } else {
            viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_choose_filter))
        }
    }

    /**
     * On grant, starts a crop of the current image background's file into the temporary after-crop
     * file. The crop result comes back through the 1717 branch of onActivityResult.
     */
    inner class PermissionCallback : RequestPermissionActivity.CallBack {
        override fun onGranted() {
            val background = creatorViewModel.currentBackground.get() as? ImageBackground
            val imageFilePath = background?.imageFilePath
            // With no image file path, nothing happens even though permission was granted.
            imageFilePath ?: return
            val sourceUri = Uri.fromFile(File(imageFilePath))
            // If the URI has no scheme, error_can_not_get_file is posted instead of starting the
            // crop.
            if (sourceUri.hasScheme()) {
                val destination = LocalFileManager.tempBackgroundAfterCropFile.toUri()
                CropHelper.cropFragmentImage(
                    this@BackgroundFragment2, sourceUri, destination
                )
            } else {
                viewModel.messageEvent.post(ResourceUtils.getStringResource(R.string.error_can_not_get_file))
            }
        }
    }

    /**
     * Both failure to show and dismissal open the layer panel, so the panel opens whether or not
     * the ad was actually seen.
     */
    inner class FullScreenAdCallback : FullScreenContentCallback() {

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            creatorViewModel.showFeature(LayerFragment.createProvider())
        }

        override fun onAdDismissedFullScreenContent() {
            creatorViewModel.showFeature(LayerFragment.createProvider())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // crop result
            1717 -> {
                // The cropped file goes through the same loadImage path as any newly chosen
                // background.
                val uri = CropHelper.getPathFromIntent(data)
                viewModel.loadImage(uri)
            }

            // fit background result
            121 -> {
                val result = data.getStringExtra("extrasDataImage")
                // A result missing "extrasDataImage" produces the generic unknown-error message.
                if (result == null) {
                    viewModel.messageEvent.post(getString(R.string.unknown_error_occurred))
                } else {
                    viewModel.loadImage(result)
                }
            }

            // adjust result
            120 -> {
                val adjustResult =
                    data.getParcelableExtra<ResultAdjustFilter>("extrasAdjusts") ?: return
                // Each returned filter becomes a StateAdjust.Filter built from its type id and
                // progress. The resulting set replaces the whole transform state rather than
                // merging with it.
                val filters = adjustResult.filters.map {
                    StateAdjust.Filter(it.type.id, it.adjustProgress)
                }
                val filterAdjustList = filters.toSet()
                creatorViewModel.setTransform(StateAdjust(filterAdjustList))

            }
        }
    }

    companion object {

        fun newInstance(): BackgroundFragment2 = BackgroundFragment2()

        fun fragmentProvider(): FragmentProvider = FragmentProviderImpl()

        class FragmentProviderImpl : FragmentProvider {

            // Each call builds a new fragment instance.
            override fun createFragment(): BackgroundFragment2 = newInstance()
        }
    }
}
