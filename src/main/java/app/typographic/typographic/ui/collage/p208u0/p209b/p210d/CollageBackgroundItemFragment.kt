/*
 * Shows one category of collage backgrounds (plain colours, gradients, gradient images or
 * patterns) in a six-column grid and turns taps into new background states on the shared collage
 * view model. The category ordinal travels in the fragment arguments, is read lazily, and is
 * handed to the view model's loadBackgrounds once the view is ready. Whenever either the collage
 * config or the loaded list changes, the item matching the applied background is highlighted
 * again. A custom photo goes through a gallery pick, then a crop, then viewModel.saveImage, whose
 * resultEvent becomes an image background on success.
 */
package app.typographic.typographic.ui.collage.p208u0.p209b.p210d

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.entities.ui.GradientUI
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.ui.collage.p208u0.p209b.BackgroundPageAdapter
import app.typographic.typographic.ui.collage.state.CollageSettings
import app.typographic.typographic.ui.collage.state.CollageState
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.hasScheme
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

class CollageBackgroundItemFragment :
    ICollageFeatureFragment<CollageBackgroundItemViewModel>(
        R.layout.fragment_collage_background_item, CollageBackgroundItemViewModel::class.java
    ) {

    /**
     * Resolved on first access, which is in onViewReady. Missing arguments give ordinal 0, the
     * first category. An ordinal past the end of values() throws ArrayIndexOutOfBoundsException.
     */
    private val backgroundType: BackgroundPageAdapter.BackgroundCategory by lazy(BackgroundTypeLoader())
    /**
     * Stays null until setupRecyclerView runs. Before that, selection updates do nothing and the
     * span lookup gives every position one column.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    /**
     * The emitted settings are ignored because the highlight depends on both the config and the
     * list, so updateSelection rereads both.
     */
    private fun handleStateChanged(t: CollageSettings) {
        updateSelection()
    }

    /**
     * The new list is ignored for the same reason: updateSelection rereads both sources.
     */
    private fun handleBackgroundsChanged(listData: List<BaseEntity>) {
        updateSelection()
    }

    /**
     * Any result other than Success shows the generic error toast, and the background stays
     * unchanged.
     */
    private fun handleViewEvent(i: CollageBackgroundItemViewModel.BackgroundResult) {
        if (i is CollageBackgroundItemViewModel.BackgroundResult.Success) {
            collageViewModel.setState(CollageState.ImageBackground2(i.imagePath))
        } else {
            ToastUtils.showToast(getString(R.string.unknown_error_occurred))
        }
    }

    /**
     * Returns early until both the config and the list have values, so whichever source arrives
     * second triggers the first real highlight. Each background kind is compared against only one
     * item type. For example, tapping ColorUI.None sets ColorBackground2(0), which matches only a
     * ColorUI.Item whose value is 0; otherwise the highlight is cleared. ImageBackground2 and any
     * other state take the -1 branch.
     */
    private fun updateSelection() {
        val config = collageViewModel.collageConfig.get() ?: return
        val listData = viewModel.backgroundData.get() ?: return
        val currentBackground = config.background
        val selectIndex = if (currentBackground is CollageState.ColorBackground2) {
            listData.indexOfFirst { i -> (i is ColorUI.Item) && (i.data.value == currentBackground.color) }
        } else if (currentBackground is CollageState.GradientBackground) {
            listData.indexOfFirst { i -> (i is GradientUI.ColorItem) && (i.data == currentBackground.gradient) }
        } else if (currentBackground is CollageState.GradientImageBackground) {
            listData.indexOfFirst { i -> (i is GradientUI.ImageItem) && (i.data.assetFilePath == currentBackground.image) }
        } else if (currentBackground is CollageState.PatternImageBackground) {
            listData.indexOfFirst { i -> (i is CollageFeatureUI.Pattern) && (i.assetsFile.assetFilePath == currentBackground.image) }
        } else -1
        // The item matching the applied background is highlighted; with no match the highlight is
        // cleared.
        if (selectIndex != -1) adapter?.changeSelect(selectIndex) else adapter?.clearAllSelection()
    }

    private fun observeViewModel() {
        collageViewModel.collageConfig.observe(viewLifecycleOwner, ::handleStateChanged)
        viewModel.backgroundData.observe(viewLifecycleOwner, ::handleBackgroundsChanged)
        viewModel.resultEvent.observe(viewLifecycleOwner, ::handleViewEvent)
    }

    /**
     * Titles take all six columns so each header sits on its own row. Every other item takes one
     * column, which gives six items per row.
     */
    inner class TitleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return if (adapter?.getItemAtPosition(position) is ColorUI.Title) 6 else 1
        }

    }

    /**
     * Serves as the lazy initializer for backgroundType, so the arguments are read only when the
     * property is first used.
     */
    private inner class BackgroundTypeLoader : () -> BackgroundPageAdapter.BackgroundCategory {
        override fun invoke(): BackgroundPageAdapter.BackgroundCategory {
            // The key must match the one written by newInstance.
            val backgroundType = arguments?.getInt("extrasBackgroundType") ?: 0
            return BackgroundPageAdapter.BackgroundCategory.values()[backgroundType]
        }
    }

    /**
     * Must run after the view exists: the !! throws if view is null or R.id.m0 is absent. The cast
     * to ISelectionAdapter throws if the builder returns another adapter type. SINGLE mode lets
     * changeSelect keep exactly one item highlighted.
     */
    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(requireContext(), 6).apply {
            spanSizeLookup = TitleSpanSizeLookup()
        }
        IAdapterBuilder()
            .setModeSelection(ModeSelection.SINGLE)
            .addLayoutManager(layoutManager)
            .apply {
                // Each entity class is mapped to the creator that inflates its layout.
                // ColorUI.None and GradientUI.None share the same "none" layout.
                creators[ColorUI.None::class.java] =
                    ColorNoneCreator(R.layout.item_collage_color_none)
                creators[ColorUI.Custom::class.java] =
                    ColorCustomCreator(R.layout.item_collage_color_custom)
                creators[CollageFeatureUI.PickImage::class.java] =
                    PickImageCreator(R.layout.item_collage_pick_image)
                creators[ColorUI.Item::class.java] = ColorItemCreator(R.layout.item_collage_color_item)
                creators[ColorUI.Title::class.java] = ColorTitleCreator(R.layout.item_collage_color_title)

                creators[GradientUI.None::class.java] =
                    GradientNoneCreator(R.layout.item_collage_color_none)
                creators[GradientUI.ColorItem::class.java] =
                    GradientColorCreator(R.layout.item_collage_gradient_color)
                creators[GradientUI.ImageItem::class.java] =
                    GradientImageCreator(R.layout.item_collage_gradient_image)

                creators[CollageFeatureUI.Pattern::class.java] =
                    PatternCreator(R.layout.item_collage_pattern)
            }
            .addPreviewLiveData(viewModel.backgroundData)
            .addItemListener(ItemClickListener())
            .attachTo<BaseEntity>(viewLifecycleOwner, view?.findViewById<RecyclerView>(R.id.m0)!!)
            .let { this@CollageBackgroundItemFragment.adapter = it as ISelectionAdapter<BaseEntity> }
    }

    /**
     * Cancelled results, and results without an Intent, are dropped for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // 1717: crop finished, 1919: image picked from the gallery
        if (requestCode == 1717) {
            onCropResult(data)
        } else if (requestCode == 1919) {
            onImagePickerResult(data)
        }
    }

    /**
     * A blank path from CropHelper skips saving. A successful save reports back through
     * resultEvent to handleViewEvent.
     */
    private fun onCropResult(data: Intent) {
        val imagePath = CropHelper.getPathFromIntent(data)
        if (imagePath.isNotBlank()) {
            viewModel.saveImage(imagePath)
        }
    }

    /**
     * A URI without a scheme is rejected with a toast. Otherwise GalleryUtils processes the
     * content result first, and then the crop is started with its output going to the temporary
     * background file that onCropResult later reads back.
     */
    private fun onImagePickerResult(data: Intent?) {
        val uri = data?.data ?: return
        if (uri.hasScheme()) {
            GalleryUtils.onContentResult(data, requireContext().contentResolver, uri)
            CropHelper.cropFragmentImage(
                fragment = this,
                uri = uri,
                destinationUri = LocalFileManager.tempBackgroundAfterCropFile.toUri()
            )
        } else {
            ToastUtils.showToast(getString(R.string.error_can_not_get_file))
        }
    }

    /**
     * Adapts the (Int) -> Unit callback expected by SelectColorDialog; each chosen colour replaces
     * the background with a ColorBackground2.
     */
    inner class ColorSelectListener : (Int) -> Unit {

        fun onColorSelected(color: Int) {
            collageViewModel.setState(CollageState.ColorBackground2(color = color))
        }

        override fun invoke(color: Int) {
            onColorSelected(color)
        }
    }

    fun showColorPicker() {
        SelectColorDialog(requireContext(), ColorSelectListener()).show()
    }

    inner class ItemClickListener : OnItemRecyclerViewListener {

        /**
         * Dispatches on the item's runtime type. ColorUI.None sets colour 0, PickImage opens the
         * gallery with request code 1919, and Custom opens the colour dialog. The remaining listed
         * types apply their colour, gradient or asset path. Titles and any unlisted type fall to
         * the empty branch.
         */
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            val item = adapter?.getItemAtPosition(position)
            when {
                item is ColorUI.None -> {
                    collageViewModel.setState(CollageState.ColorBackground2(color = 0))
                }

                item is CollageFeatureUI.PickImage -> {
                    GalleryUtils.pickImageFromFragment(
                        this@CollageBackgroundItemFragment,
                        1919
                    )
                }

                item is ColorUI.Custom -> {
                    showColorPicker()
                }

                item is ColorUI.Item -> {
                    collageViewModel.setState(
                        CollageState.ColorBackground2(color = item.data.value)
                    )
                }

                item is GradientUI.ColorItem -> {
                    collageViewModel.setState(
                        CollageState.GradientBackground(gradient = item.data)
                    )
                }

                item is GradientUI.ImageItem -> {
                    collageViewModel.setState(
                        CollageState.GradientImageBackground(image = item.data.assetFilePath)
                    )
                }

                item is CollageFeatureUI.Pattern -> {
                    collageViewModel.setState(
                        CollageState.PatternImageBackground(image = item.assetsFile.assetFilePath)
                    )
                }

                else -> {}
            }
        }

    }

    /**
     * Each creator inflates the layout it was given through createBinding. It passes the listener
     * into the holder so that taps reach ItemClickListener.
     */
    class ColorNoneCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    class ColorCustomCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    class PickImageCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    class ColorItemCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    class ColorTitleCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    class GradientNoneCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    class GradientColorCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    class GradientImageCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    /**
     * Identical in behaviour to the other creators; only the layout passed in from
     * setupRecyclerView differs.
     */
    class PatternCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup, listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(parent.createBinding(layoutRes), listener)
        }

    }

    /**
     * The adapter is built first, then the observers are attached, and then loading starts, so the
     * first emitted list already has an adapter to highlight in.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeViewModel()
        viewModel.loadBackgrounds(backgroundType)
    }

    companion object Factory {

        /**
         * Stores the category's ordinal, which BackgroundTypeLoader turns back into the enum
         * through values(). The enum order must therefore stay stable between writing and reading.
         */
        fun newInstance(type: BackgroundPageAdapter.BackgroundCategory) =
            CollageBackgroundItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("extrasBackgroundType", type.ordinal)
                }
            }

    }

}
