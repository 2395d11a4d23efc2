/*
 * Shows the items of one background-layer category in a five-column, single-selection grid and
 * applies the tapped color or remote image to the creator's current background layer. The category
 * id comes from the arguments set by newInstance, and loadItems reloads it when the view is ready
 * and on every resume. Tapping an item in a category without the FREE unlock type parks that item
 * as a pending unlock and opens the purchase screen. When the premium product ID later appears in
 * the creator's string-list event, the category is unlocked and reloaded, and the itemsData
 * observer applies the parked item. Remote images are applied only when the view model's Success
 * event arrives.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.UnLockType
import app.typographic.typographic.entities.ui.LayerUI
import app.typographic.typographic.manager.UnlockManager
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

class LayerDetailCategoryFragment :
    BindCreatorFeatureFragment<LayerDetailCategoryViewModel>(
        R.layout.fragment_background_layer_detail_category,
        LayerDetailCategoryViewModel::class.java
    ), OnItemRecyclerViewListener {

    /**
     * Read once, on first use. It is null when there are no arguments or the key is missing, and
     * then loadItems and the items observer do nothing.
     */
    private val categoryId by lazy {
        arguments?.getString("extrasTransitionData")
    }

    /**
     * Assigned in setupRecyclerView. Every call on it goes through ?., so selection changes are
     * skipped while it is null.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The adapter is built before observing, so the first itemsData emission can already move
        // the selection.
        setupRecyclerView()
        observeLiveData()
        loadItems()
    }

    private fun observeLiveData() {
        // A premium purchase unlocks the current category
        creatorViewModel
            .stringListEvent
            .observe(viewLifecycleOwner) { productIDs ->
                if (productIDs.contains("com.textart.textonphoto.premium")) {
                    unlockCategory()
                }
            }

        viewModel.itemsData
            .observe(viewLifecycleOwner) { layers ->
                val currentCategory = getCategoryId() ?: return@observe
                val pendingUnlockItem = viewModel.pendingUnlockData.get()

                // A pending item is applied once the category counts as unlocked. It is then
                // cleared and the observer returns, so the selection sync below is skipped for
                // this emission.
                if (UnlockManager.MANAGER.isLayerUnlocked(currentCategory) && pendingUnlockItem != null) {
                    applyEntity(
                        entity = pendingUnlockItem.item,
                        position = pendingUnlockItem.position
                    )
                    viewModel.setPendingUnlock(null)
                    return@observe
                }

                // The grid selection follows the current layer. A color item matches when its
                // color value equals the layer's color, and a remote image matches when its
                // fullPath equals the layer's image id. When nothing matches, indexOfFirst returns
                // -1, and that value is passed to changeSelect.
                val currentLayerType = (creatorViewModel.currentLayer.get() as? StateBackgroundLayer)?.layerType
                val selectedIndex = layers.indexOfFirst {
                    when (it) {
                        is LayerUI.Item.Color -> {
                            currentLayerType is StateBackgroundLayer.LayerType.LayerColor &&
                                    currentLayerType.color == it.color.value
                        }

                        is LayerUI.Item.ImageRemote -> {
                            currentLayerType is StateBackgroundLayer.LayerType.LayerImage &&
                                    currentLayerType.id == it.fullPath
                        }

                        else -> false
                    }
                }
                adapter?.changeSelect(selectedIndex)
            }

        viewModel.events
            .observe(viewLifecycleOwner) { event ->
                when (event) {
                    is LayerDetailCategoryViewModel.ExportEvent.Success -> {
                        // The new image layer keeps the current layer's opacity, or 20 when the
                        // current layer is not a StateBackgroundLayer.
                        val currentLayer = creatorViewModel.currentLayer.get() as? StateBackgroundLayer
                        creatorViewModel.setLayer(
                            layer = StateBackgroundLayer(
                                layerType = StateBackgroundLayer.LayerType.LayerImage(
                                    id = event.id,
                                    filePath = event.filePath
                                ),
                                opacity = currentLayer?.opacity ?: 20
                            )
                        )
                    }

                    is LayerDetailCategoryViewModel.ExportEvent.Failure -> {
                        // A failed prepareFile only shows a toast. The current layer and the grid
                        // selection stay as they were.
                        ToastUtils.showToast(getString(R.string.unknown_error_occurred))
                    }
                }
            }
    }

    /**
     * The tap is ignored unless categoryData holds a LayerUI.Category.
     */
    private fun onEntityChosen(entity: BaseEntity, position: Int) {
        val category = viewModel.categoryData.get() as? LayerUI.Category ?: return
        if (category.unlockType.contains(UnLockType.FREE)) {
            applyEntity(entity, position)
            return
        }

        // The tapped position is stored with the item, so that applying it after unlock selects
        // the same cell.
        viewModel.setPendingUnlock(
            LayerDetailCategoryViewModel.PendingUnLockItem(
                item = entity,
                position = position
            )
        )
        PremiumHelperUtils.openPurchase(requireActivity(), "unlock_sticker_category")
    }

    private fun applyEntity(entity: BaseEntity, position: Int) {
        val currentLayer = creatorViewModel.currentLayer.get() as? StateBackgroundLayer
        val opacity = currentLayer?.opacity ?: 20
        // A color is applied immediately. A remote image is only handed to prepareFile, so its
        // layer is set later by the Success event. In both cases the tapped cell becomes selected
        // at once.
        if (entity is LayerUI.Item.Color) {
            creatorViewModel.setLayer(
                StateBackgroundLayer(
                    StateBackgroundLayer.LayerType.LayerColor(entity.color.value),
                    opacity
                )
            )
        } else if (entity is LayerUI.Item.ImageRemote) {
            viewModel.prepareFile(entity.fullPath)
        }
        adapter?.changeSelect(position)
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .addLayoutManager(
                IManagerHelper.grid(
                    requireContext(),
                    5
                )
            )
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        // Creators are keyed by item class, so each entity type is inflated with its own layout.
        builder.creators.put(LayerUI.Item.ImageRemote::class.java, ImageRemoteCreator(R.layout.item_layer_image_remote))
        builder.creators.put(LayerUI.Item.Color::class.java, ColorCreator(R.layout.item_layer_color))
        // The adapter takes its items from viewModel.itemsData, which is the same source the
        // selection observer reads.
        adapter = builder
            .addPreviewLiveData(viewModel.itemsData)
            .attachTo<BaseEntity>(viewLifecycleOwner, view?.findViewById<RecyclerView>(R.id.m0)!!) as ISelectionAdapter<BaseEntity>
    }

    private fun loadItems() {
        val categoryId = getCategoryId() ?: return
        viewModel.loadCategory(categoryId)
    }

    /**
     * Returns early when no category is loaded. Clearing the pending item first means a purchase
     * started here applies nothing when the category unlocks.
     */
    fun showUnlockDialog() {
        viewModel.categoryData.get() ?: return
        viewModel.setPendingUnlock(null)
        PremiumHelperUtils.openPurchase(requireActivity(), "unlock_sticker_category")
    }

    /**
     * Reloading on resume, for example after the purchase screen closes, lets the itemsData
     * observer re-read the unlock state.
     */
    override fun onResume() {
        super.onResume()
        loadItems()
    }

    /**
     * The unlock is recorded under the category's own id, and the category is then reloaded so the
     * observer can apply any pending item.
     */
    private fun unlockCategory() {
        val category = viewModel.categoryData.get() as? LayerUI.Category ?: return
        UnlockManager.MANAGER.unlockLayer(category.id)
        loadItems()
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = adapter?.getItemAtPosition(position) ?: return
        onEntityChosen(entity, position)
    }

    @JvmName("readCategoryId") // the lazy categoryId property already has the JVM getter getCategoryId
    private fun getCategoryId(): String? {
        return categoryId
    }

    /**
     * ImageRemoteCreator and ColorCreator build the same binding view holder and differ only in
     * the layout passed in.
     */
    class ImageRemoteCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                listener
            )
        }
    }

    class ColorCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                listener
            )
        }
    }

    companion object {
        /**
         * The category id is stored under the same key that the categoryId property reads.
         */
        fun newInstance(categoryId: String): LayerDetailCategoryFragment {
            val fragment = LayerDetailCategoryFragment()
            val bundle = Bundle()
            bundle.putString("extrasTransitionData", categoryId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Every call to createFragment builds a new fragment for the same category id.
         */
        fun createProvider(categoryId: String): FragmentProvider {
            return object : FragmentProvider {
                override fun createFragment(): Fragment {
                    return newInstance(categoryId)
                }
            }
        }
    }
}
