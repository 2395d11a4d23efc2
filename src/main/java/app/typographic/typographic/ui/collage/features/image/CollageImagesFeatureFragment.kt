/*
 * Shows a three-column grid of image actions for the selected collage piece and routes each tap to
 * the shared collageViewModel, to a sub-feature fragment or to a crop. onViewReady builds the
 * adapter, subscribes to resultEvent and only then calls loadFeatures, so the adapter is already
 * bound to imageFeatures when the list is posted. A crop starts in cropImage from the selected
 * piece's file and returns through onActivityResult. The returned path goes to the view model's
 * replaceImage. The ImageResult it emits comes back via onResultChanged, which either hands piece
 * draw data to collageViewModel or shows an error toast.
 */
package app.typographic.typographic.ui.collage.features.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.entities.type.CollageImageFeature
import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.collage.CollageFeatureInf
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.ui.collage.p208u0.p211c.p212k.FilterImageFragment
import app.typographic.typographic.ui.collage.p208u0.p211c.p216l.CollageImageReplaceFragment
import app.typographic.typographic.utils.hasScheme

import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

import java.io.File

class CollageImagesFeatureFragment :
    ICollageFeatureFragment<CollageImagesFeatureViewModel>(
        R.layout.fragment_collage_features,
        CollageImagesFeatureViewModel::class.java
    ), CollageFeatureInf {

    /**
     * Stays null until setupRecyclerView runs, so taps before then resolve to no feature and do
     * nothing.
     */
    private var adapter: IAdapter<CollageFeatureUI.ImageFeature>? = null

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeResult()
        viewModel.loadFeatures()
    }

    private fun observeResult() {
        viewModel.resultEvent.observe(viewLifecycleOwner) { onResultChanged(it) }
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), 3))
            .addItemListener(ItemClickListener())
        // Registers ItemCreator for ImageFeature rows, so each item of that type is inflated from
        // item_collage_image_feature.
        builder.creators.put(
            CollageFeatureUI.ImageFeature::class.java,
            ItemCreator(R.layout.item_collage_image_feature)
        )
        // Binds the adapter to imageFeatures with the view's lifecycle owner, not the fragment's,
        // and attaches it to the RecyclerView in the inflated layout.
        adapter = builder
            .addPreviewLiveData(viewModel.imageFeatures)
            .attachTo<CollageFeatureUI.ImageFeature>(viewLifecycleOwner, requireView().findViewById(R.id.m0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, results with no Intent and results for any request code other than
        // 1717 are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1717) {
            handleCropResult(data)
        }
    }

    private fun handleCropResult(intent: Intent) {
        val imagePath = CropHelper.getPathFromIntent(intent)
        // A blank path means no usable cropped file, so the piece is left unchanged.
        if (imagePath.isBlank()) return
        // The current piece count from collageViewModel is passed as the index argument of
        // replaceImage.
        viewModel.replaceImage(imagePath, collageViewModel.getPieceCount())
    }

    fun cropImage() {
        // Returns silently when no piece is selected or the selected piece has no path.
        val path = collageViewModel.selectedPiece.get()?.path ?: return
        val sourceUri = Uri.fromFile(File(path))

        // If the Uri built from the path has no scheme, the user gets a toast and no crop is
        // started.
        if (!sourceUri.hasScheme()) {
            ToastUtils.showToast(getString(R.string.error_can_not_get_file))
            return
        }

        // The cropped output is written to LocalFileManager.tempBackgroundAfterCropFile, and
        // onActivityResult reads it back through CropHelper.getPathFromIntent.
        val destinationUri = Uri.fromFile(LocalFileManager.tempBackgroundAfterCropFile)
        CropHelper.cropFragmentImage(this, sourceUri, destinationUri)
    }

    inner class ItemClickListener : OnItemRecyclerViewListener {
        override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // A null adapter or a missing item gives null, which falls to the empty else branch.
            when (adapter?.getItemAtPosition(position)?.feature) {
                CollageImageFeature.CHANGE -> collageViewModel.openFeatures(CollageImageReplaceFragment.provider())
                CollageImageFeature.CROP -> cropImage()
                CollageImageFeature.ROTATE -> collageViewModel.updateSlider(90f)
                CollageImageFeature.FLIP_HORIZONTAL -> collageViewModel.requestReset()
                CollageImageFeature.FLIP_VERTICAL -> collageViewModel.requestRedraw()
                CollageImageFeature.FILTER -> collageViewModel.openFeatures(FilterImageFragment.provider())
                else -> {}
            }
        }
    }

    /**
     * Wraps a binding inflated from layoutId in an IBindingViewHolder and passes it the listener,
     * so row taps reach ItemClickListener.
     */
    class ItemCreator(private val layoutId: Int) : ICreator {
        override fun <T> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<T> {
            return IBindingViewHolder(ViewExtensions.createBinding(group, layoutId), listener)
        }
    }

    companion object {
        fun createFragment(): CollageImagesFeatureFragment {
            return CollageImagesFeatureFragment()
        }

        /**
         * Each access builds a new FragmentProvider, and each of its createFragment calls returns
         * a new fragment instance.
         */
        val fragmentProvider
            get() = object : FragmentProvider {
                override fun createFragment(): Fragment {
                    return CollageImagesFeatureFragment.createFragment()
                }
            }

        /**
         * Success forwards its PieceData to collageViewModel.emitPieceDrawData, and Failure, the
         * only other ImageResult, shows a generic error toast.
         */
        private fun CollageImagesFeatureFragment.onResultChanged(result: CollageImagesFeatureViewModel.ImageResult) {
            when (result) {
                is CollageImagesFeatureViewModel.ImageResult.Success -> collageViewModel.emitPieceDrawData(
                    result.data
                )
                else -> {
                    ToastUtils.showToast(
                        getString(R.string.unknown_error_occurred)
                    )
                }
            }
        }
    }
}
