/*
 * Shows a full-size background image for a store item or a local file, and lets the user download
 * it, crop it and return it to the hosting activity. The item arrives as a parcelled PreviewItem
 * in the fragment arguments and is read in onCreate. onViewReady then resolves it to a local file
 * or a remote URL, posts the matching state to BackgroundPreviewViewModel and loads the image with
 * a listener that closes the loading dialog. A download success from the view model starts
 * cropping. The crop result comes back through the view model as an image path event, which shows
 * an interstitial ad when one is available and then finishes the activity with that path as its
 * result.
 */
package app.typographic.typographic.ui.store.background.p287c.p289b

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.edit_helper.dialogs.ErrorDownloadDialog
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.helpers.p161l1.BGStoreFilePathBuilder
import app.typographic.typographic.manager.ImageCacheManager
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.store.background.BackgroundStoreViewModel
import app.typographic.typographic.utils.PremiumHelperUtils

import com.base.extensions.load
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import java.io.File

class BackgroundPreviewFragment : IBindingFragment<BackgroundPreviewViewModel>(
    R.layout.fragment_background_store_detail,
    BackgroundPreviewViewModel::class.java
) {
    /**
     * Sealed class that represents preview items for background store.
     * Supports both remote (store) and local (device) sources.
     */
    sealed class PreviewItem : Parcelable {

        /**
         * Preview item from the remote store.
         *
         * @property itemId The ID of the background item.
         * @property category The category of the background item.
         * @property path The remote path of the background item.
         */
        data class RemotePreviewItem(
            val itemId: String,
            val category: String,
            val path: String
        ) : PreviewItem() {
            private class RemotePreviewItemCreator : Parcelable.Creator<RemotePreviewItem> {
                override fun createFromParcel(parcel: Parcel): RemotePreviewItem {
                    // Reads back the three strings in the order writeToParcel writes them (itemId,
                    // category, path), because a Parcel is read by position; a null string throws
                    // through the not-null assertion.
                    return RemotePreviewItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RemotePreviewItem?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RemotePreviewItem> = RemotePreviewItemCreator()
            }

            /**
             * Replaces only the data-class text form; equality and hashing still come from the
             * three properties.
             */
            override fun toString(): String = "RemotePreviewItem(id=$itemId, category=$category, path=$path)"

            /**
             * Write order must stay in step with RemotePreviewItemCreator, or the fields would be
             * read back into the wrong properties.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(itemId)
                out.writeString(category)
                out.writeString(path)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Preview item from the local device storage.
         *
         * @property path The path to the locally stored file.
         */
        data class LocalPreviewItem(
            val path: String
        ) : PreviewItem() {
            private class LocalPreviewItemCreator : Parcelable.Creator<LocalPreviewItem> {
                override fun createFromParcel(parcel: Parcel): LocalPreviewItem {
                    // Reads back the single string written by writeToParcel; a null path throws.
                    return LocalPreviewItem(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LocalPreviewItem?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LocalPreviewItem> = LocalPreviewItemCreator()
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(path)
            }

            override fun describeContents(): Int = 0
        }
    }

    /**
     * Built on first access, so requireContext() runs only once the fragment is attached.
     * loadPreview and downloadRemoteItem show this same instance, and the download and image-load
     * callbacks dismiss it.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Set from the arguments in onCreate and read by nearly every method, so the fragment is
     * expected to be created through newInstance or ArgsFragmentProvider.
     */
    private lateinit var previewItem: PreviewItem
    /**
     * Activity-scoped view model shared with the store screen; this fragment only sets its query.
     */
    private lateinit var backgroundStoreViewModel: BackgroundStoreViewModel

    /**
     * Depends on onCreate having set previewItem and backgroundStoreViewModel, because both are
     * lateinit.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        backgroundStoreViewModel.setQuery(getString(R.string.preview_image))
        loadPreview()
        observeViewModel()
    }

    /**
     * Handles the result of a background download.
     * Dismisses the loading dialog and either starts cropping the downloaded image or shows an error dialog.
     *
     * @param downloadState The current state of the download process.
     */
    private fun handleDownloadState(downloadState: BackgroundPreviewViewModel.DownloadState) {
        // DownloadedState and IdleState fall into the empty branch, so a file already on disk is
        // cropped only when cropDownloadedImage is called.
        when (downloadState) {
            is BackgroundPreviewViewModel.DownloadState.SuccessState -> {
                loadingDialog.dismissIfShowing()
                startCrop(downloadState.path)
            }

            is BackgroundPreviewViewModel.DownloadState.ErrorState -> {
                loadingDialog.dismissIfShowing()
                ErrorDownloadDialog(requireContext()).show()
            }

            else -> {
            }
        }
    }

    private fun observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed,
        // even if the fragment itself remains.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::handleDownloadState)
        viewModel.imagePathEvent.observe(viewLifecycleOwner) {
            onImagePathReady(it)
        }
    }

    private fun onImagePathReady(newImagePath: String) {
        // showInterstitialAd reports whether an ad was shown. If it was, finishing is left to
        // AdDismissCallback, which finishes on dismissal or on a failure to show.
        val adShowed = PremiumHelperUtils.showInterstitialAd(requireActivity(), AdDismissCallback(newImagePath))
        if (!adShowed) {
            finishWithResult(newImagePath)
        }
    }

    private fun loadPreview() {
        // The dialog stays up until ImageLoadListener reports that the image load succeeded or
        // failed.
        loadingDialog.show()

        // Example: a remote item whose file already exists in its category folder resolves to that
        // file's absolute path with isLocalPath true. From here on it is treated like a local
        // item.
        val (fullSizePath, isLocalPath) = resolvePreviewPath(previewItem)

        /**
         * Posts the correct state to the ViewModel:
         * - [BackgroundPreviewViewModel.DownloadState.DownloadedState] if loading a local path.
         * - [BackgroundPreviewViewModel.DownloadState.IdleState] if using a remote/full-size URL.
         *
         * @see BackgroundPreviewViewModel.DownloadState
         */
        viewModel.postPreviewState(fullSizePath, isLocalPath)

        // One listener instance serves whichever branch runs below.
        val requestListener = ImageLoadListener()

        // The local val shadows the lateinit property so that the when branches can smart-cast it.
        when (val previewItem = previewItem) {
            is PreviewItem.LocalPreviewItem -> {
                val imageView = requireView().findViewById<ImageView>(R.id.N)

                imageView.load(fullSizePath, requestListener)
            }

            is PreviewItem.RemotePreviewItem -> {
                // Remote items pass a cache key that ImageCacheManager builds from the item ID;
                // local files are loaded by path alone.
                val cachedKey = ImageCacheManager.getFullSizeKey(previewItem.itemId)
                val imageView = requireView().findViewById<ImageView>(R.id.N)

                imageView.load(fullSizePath, cacheKey = cachedKey, requestListener = requestListener)
            }
        }
    }

    /**
     * Resolves the preview path for a given [PreviewItem].
     *
     * @param previewItem The item to resolve.
     * @return a pair where:
     *  - The first value is the full-size image path (local absolute path or remote URL).
     *  - The second value is a boolean indicating if the path is from local storage.
     */
    private fun resolvePreviewPath(previewItem: PreviewItem): Pair<String, Boolean> {
        // A remote item counts as downloaded when a file named by getFileName(itemId) exists in
        // getCategoryFolder(category). Otherwise the stored path is appended to the base URL.
        return when (previewItem) {
            is PreviewItem.LocalPreviewItem -> {
                previewItem.path to true
            }

            is PreviewItem.RemotePreviewItem -> {
                val currentRemotePath = previewItem.path

                val categoryFolder = BGStoreFilePathBuilder.getCategoryFolder(previewItem.category)
                val fileName = BGStoreFilePathBuilder.getFileName(previewItem.itemId)

                val localFile = File(categoryFolder, fileName)

                // Checking isFile as well as exists rejects a directory that happens to have the
                // expected name.
                if (localFile.exists() && localFile.isFile) {
                    localFile.absolutePath to true
                } else {
                    // Plain concatenation adds no separator, so any slash between the base URL and
                    // the path must already be in one of them.
                    PremiumHelperUtils.getBaseUrl() + currentRemotePath to false
                }
            }
        }
    }

    fun finishWithResult(imagePath: String) {
        // Returns quietly if the fragment is no longer added, for example when an ad callback
        // arrives late, because requireActivity would otherwise throw.
        if (!isAdded) return
        val activity = requireActivity()

        val intent = Intent().apply {
            // The parent activity reads the path under the key extrasDataImage.
            putExtra("extrasDataImage", imagePath)
        }
        activity.setResult(Activity.RESULT_OK, intent) // Set result to parent activity
        requireActivity().finish()
    }

    private fun startCrop(imagePath: String) {
        val src = File(imagePath)

        val sourceUri = Uri.fromFile(src)
        // The cropped image is written to LocalFileManager's temporary background file rather than
        // beside the source.
        val destinationUri = Uri.fromFile(LocalFileManager.tempBackgroundAfterCropFile)

        // Passing the fragment lets the crop result return to this fragment's onActivityResult.
        CropHelper.cropFragmentImage(this, sourceUri, destinationUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop or a result without data is ignored, and the preview stays as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Crop request started by CropHelper
                1717 -> {
                    // The view model extracts the cropped path and emits it on imagePathEvent,
                    // which onImagePathReady handles.
                    viewModel.onCropResult(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable rebuilds the concrete subclass through that subclass's own CREATOR.
        previewItem = arguments?.getParcelable<PreviewItem>(EXTRA_DATA) ?: return
        backgroundStoreViewModel =
            ViewModelProviders.of(requireActivity()).get(BackgroundStoreViewModel::class.java)
    }

    fun cropDownloadedImage() {
        // Reads the current state once instead of observing it. Only DownloadedState or
        // SuccessState carries a croppable path; any other state makes this call do nothing.
        val downloadState = viewModel.stateLiveData.get()

        val imagePath = when (downloadState) {
            is BackgroundPreviewViewModel.DownloadState.DownloadedState -> downloadState.path
            is BackgroundPreviewViewModel.DownloadState.SuccessState -> downloadState.path
            else -> return
        }

        startCrop(imagePath)
    }

    fun downloadRemoteItem() {
        // Local items are already on the device, so for them this returns without doing anything.
        val remotePreviewItem = previewItem as? PreviewItem.RemotePreviewItem ?: return

        loadingDialog.show()
        viewModel.download(remotePreviewItem)
    }

    fun reloadPreview() {
        // Resolves the path again, so a file downloaded since the last load is now taken from
        // local storage.
        loadPreview()
    }

    /**
     * Listener for Glide image loading events.
     * Tracks success and failure and updates the ViewModel accordingly.
     */
    inner class ImageLoadListener : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            loadingDialog.dismissIfShowing()
            viewModel.downloadSuccessLiveData.post(true)
            // Returning false from both callbacks leaves Glide to update the target as usual, with
            // the drawable or the error placeholder.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            loadingDialog.dismissIfShowing()
            viewModel.downloadSuccessLiveData.post(false)
            return false
        }
    }

    /**
     * newInstance stores the item in the arguments under EXTRA_DATA, which onCreate reads back.
     * ArgsFragmentProvider defers that call to createFragment, so a provider can be handed out
     * before the fragment exists.
     */
    companion object Factory {

        private const val EXTRA_DATA = "EXTRA_DATA"

        fun createFragmentProvider(item: PreviewItem): FragmentProvider {
            return ArgsFragmentProvider(item)
        }

        fun newInstance(item: PreviewItem): BackgroundPreviewFragment {
            return BackgroundPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA, item)
                }
            }
        }

        private class ArgsFragmentProvider(
            private val item: PreviewItem
        ) : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance(item)
            }
        }
    }

    /**
     * Dismissal and a failure to show lead to the same finish, so the result is delivered whether
     * or not the ad was seen.
     */
    inner class AdDismissCallback(private val imageFilePath: String) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            finishWithResult(imageFilePath)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            finishWithResult(imageFilePath)
        }
    }
}
