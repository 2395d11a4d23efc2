/*
 * Lets the user replace a collage image with either a gallery image, which is cropped first, or an
 * image from the background picker. Each picker's answer returns to onActivityResult, which routes
 * it by request code. A gallery pick starts a crop. Crop and background results are sent to
 * viewModel.loadImage together with the collage's piece count. The view model's liveEvent,
 * observed from onViewReady, returns a Result: a Success is passed to the shared collageViewModel
 * as piece draw data, and anything else shows an error toast.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p216l

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.collage.CollageFeatureInf
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.hasScheme
import com.base.utils.ToastUtils

class CollageImageReplaceFragment :
    ICollageFeatureFragment<CollageImageReplaceViewModel>(
        R.layout.fragment_collage_image_replace,
        CollageImageReplaceViewModel::class.java
    ),
    CollageFeatureInf {

    /**
     * The picked image comes back to onActivityResult under RQ_BASE_GALLERY.
     */
    fun openGallery() {
        GalleryUtils.pickImageFromFragment(this, RQ_BASE_GALLERY)
    }

    /**
     * The chosen background comes back to onActivityResult under RQ_BACKGROUND_GALLERY.
     */
    fun openBackgroundPicker() {
        BackgroundActivity.launchForCollageResult(this, RQ_BACKGROUND_GALLERY)
    }

    /**
     * Reads the cropped image's path from the result and loads it, passing the piece count as
     * loadImage's index argument. A blank path stops here and nothing is loaded.
     */
    private fun handleCropResult(data: Intent) {
        val newPath = CropHelper.getPathFromIntent(data)
        if (newPath.isBlank()) return

        viewModel.loadImage(newPath, collageViewModel.getPieceCount())
    }

    /**
     * A result with no data URI is dropped silently. A URI without a scheme shows a toast and is
     * not cropped. Otherwise the image goes to the crop step.
     */
    private fun handleGalleryPick(data: Intent) {
        val imageUri = data.data ?: return
        if (!imageUri.hasScheme()) {
            ToastUtils.showToast(getString(R.string.error_can_not_get_file))
            return
        }
        GalleryUtils.onContentResult(data, requireContext().contentResolver, imageUri)
        // The crop writes its output to the temp file supplied by LocalFileManager.
        val output = Uri.fromFile(LocalFileManager.tempBackgroundAfterCropFile)
        CropHelper.cropFragmentImage(this, imageUri, output)
    }

    /**
     * Unlike a gallery pick, a background result is not cropped. Its URI string goes straight to
     * loadImage.
     */
    private fun handleBackgroundResult(data: Intent) {
        val uri = data.data ?: return
        viewModel.loadImage(uri.toString(), collageViewModel.getPieceCount())
    }


    /**
     * Cancelled results and results without data are dropped before dispatch. A request code not
     * listed below matches no branch and does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            RQ_BACKGROUND_GALLERY -> {
                handleBackgroundResult(data)
            }

            RQ_BASE_GALLERY -> {
                handleGalleryPick(data)
            }

            RQ_CROP -> {
                handleCropResult(data)
            }
        }
    }

    /**
     * Result has two subtypes, so the else branch only covers Failure, which carries no detail and
     * gets a generic message.
     */
    private fun showResult(result: CollageImageReplaceViewModel.Result) {
        when (result) {
            is CollageImageReplaceViewModel.Result.Success -> {
                collageViewModel.emitPieceDrawData(result.data)
            }

            else -> {
                ToastUtils.showToast(getString(R.string.unknown_error_occurred))
            }
        }
    }

    /**
     * The observer is registered with viewLifecycleOwner, not the fragment itself, so it is tied
     * to the current view.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        viewModel.liveEvent.observe(viewLifecycleOwner, Observer {
            showResult(it)
        })
    }

    companion object {
        /**
         * These request codes are the only thing that separates the three result sources in
         * onActivityResult, so they must stay distinct.
         */
        private const val RQ_BASE_GALLERY = 1919
        private const val RQ_CROP = 1717
        private const val RQ_BACKGROUND_GALLERY = 1818
        fun create(): CollageImageReplaceFragment {
            return CollageImageReplaceFragment()
        }

        /**
         * Wraps create() so that callers holding a FragmentProvider can build the fragment on
         * demand.
         */
        fun provider(): FragmentProvider {
            return FragmentProviderImpl()
        }

        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return create()
            }

        }
    }


}
