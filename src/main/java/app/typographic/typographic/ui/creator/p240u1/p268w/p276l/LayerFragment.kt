/*
 * Drives the background-layer panel: a row of layer categories, an opacity seek bar and image
 * import from the gallery. Tapping a category opens its detail feature through the shared creator
 * view model. Opacity moves are applied live while dragging, and a refresh is requested on release
 * only when a layer type is set. A picked gallery image goes to the view model's importImage, and
 * its ImportEvent either becomes a new StateBackgroundLayer at the seek bar's current opacity or
 * shows an error toast. Observing currentLayer keeps the seek bar in step with the layer held in
 * the creator state.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p276l

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.LayerUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerViewModel.ImportEvent
import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k.LayerDetailCategoryFragment
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.hasScheme

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_background_layer.*

class LayerFragment :
    BindCreatorFeatureFragment<LayerViewModel>(R.layout.fragment_background_layer, LayerViewModel::class.java) {

    private var adapter: ISelectionAdapter<LayerUI.Category>? = null

    // The list and the seek bar listener are wired before observers start and before categories
    // load, so the first emissions find both ready.
    override fun onViewReady(binding: ViewDataBinding, state: Bundle?) {
        setupRecyclerView()
        setupSeekBar()
        observeLiveData()

        viewModel.loadCategories()
    }

    private fun observeLiveData() {
        creatorViewModel.currentLayer.observe(viewLifecycleOwner) {
            updateOpacity(it)
        }
        viewModel.getEvents().observe(viewLifecycleOwner, ::handleState)

    }

    private fun updateOpacity(layer: StateBackgroundLayer?) {
        // With no layer, the bar falls back to 20. Programmatic changes arrive with fromUser
        // false, which the listener ignores, so this does not write back to the state.
        seekBarOpacity.setProgress(layer?.opacity ?: 20)
    }

    private fun setupSeekBar() {
        seekBarOpacity.setOnSeekBarChangeListener(SeekBarListener())
    }

    private fun setupRecyclerView() {
        // Only LayerUI.Category has a registered creator, and single selection lets one category
        // be marked at a time.
        adapter = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), 0))
            .setModeSelection(ModeSelection.SINGLE)
            .also { it.creators[LayerUI.Category::class.java] = ViewHolderCreator(R.layout.item_layer_group) }
            .addPreviewLiveData(viewModel.getCategories())
            .addItemListener(ItemClickListener())
            .attachTo<LayerUI.Category>(viewLifecycleOwner, recyclerViewGroup) as ISelectionAdapter<LayerUI.Category>
    }

    private fun handleState(event: ImportEvent) {
        when (event) {
            is ImportEvent.Success -> {
                // The new layer takes the seek bar's value at the time the import finishes, so an
                // opacity chosen before importing is kept.
                creatorViewModel.setLayer(
                    StateBackgroundLayer(
                        layerType = StateBackgroundLayer.LayerType.LayerImage(event.id, event.filePath),
                        opacity = seekBarOpacity.getProgress()
                    )
                )
            }

            is ImportEvent.ImportFailed -> ToastUtils.showToast(getString(R.string.unknown_error_occurred))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for this fragment's own request code with intent data is
        // handled. Anything else, such as a cancelled pick, is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_INSERT_IMAGE) {
            // A result without a URI is dropped without any message.
            val uri = data.data ?: return
            if (!uri.hasScheme()) {
                ToastUtils.showToast(ResourceUtils.getStringResource(R.string.error_can_not_get_file))
                return
            }

            GalleryUtils.onContentResult(data, context?.contentResolver, uri)

            // The import runs in the view model, and its outcome comes back through handleState.
            viewModel.importImage(uri.toString())
        }
    }

    fun closeLayerPanel() {
        // A null layer removes the background layer from the creator state.
        creatorViewModel.setLayer(null)
    }

    fun openGallery() {
        GalleryUtils.pickImageFromFragment(this, REQUEST_INSERT_IMAGE)
    }

    inner class ItemClickListener : OnItemRecyclerViewListener {
        override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // A position with no item, or a click before the adapter exists, does nothing.
            val category = adapter?.getItemAtPosition(position) ?: return

            creatorViewModel.showFeature(LayerDetailCategoryFragment.newInstance(category.id))
        }
    }

    inner class SeekBarListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags update the opacity, which keeps updateOpacity's programmatic updates
            // from looping back.
            if (fromUser) {
                creatorViewModel.setLayerOpacity(progress)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            // Dragging only changes the opacity value. The refresh is requested once, when the
            // finger lifts.
            commitOpacity()
        }
    }

    fun commitOpacity() {
        // When there is no layer type, there is nothing to redraw, so no refresh is requested.
        val hasLayer = creatorViewModel.currentLayer.get()?.layerType != null
        if (hasLayer) {
            creatorViewModel.requestRefresh()
        }
    }

    companion object {

        /**
         * Identifies the gallery pick when its result returns in onActivityResult.
         */
        private const val REQUEST_INSERT_IMAGE = 1919

        fun newInstance(): LayerFragment {
            return LayerFragment()
        }

        fun createProvider(): FragmentProvider {
            return LayerFragmentProvider()
        }

        class LayerFragmentProvider : FragmentProvider {
            /**
             * Each call returns a new fragment instance.
             */
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }
    }

    class ViewHolderCreator(
        private val layoutRes: Int
    ) : ICreator {
        override fun <R : Any?> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            // Inflates the given layout through data binding. The generic R is not checked against
            // the binding, so the layout must fit the item type it is registered for.
            val binding: ViewDataBinding = ViewExtensions.createBinding(group, layoutRes)
            return IBindingViewHolder(binding, listener)
        }
    }
}
