/*
 * Shows a five-column grid of decoration items for one DecorationType passed in the arguments, and
 * turns a chosen item into a sticker for the bitmap editor. onViewReady attaches the grid to
 * viewModel.items, reads the type, asks the view model to load items with this type's stored
 * ad-unlock flag, and then observes two event streams. Tapping an unlocked item, or any item once
 * PremiumHelperUtils reports premium, sends its asset path to prepareDraftImage. Tapping a locked
 * item without premium stores it in viewModel.assetItem and opens the purchase screen. When
 * premium later shows up, through onResume or through the premium list, the stored item is
 * applied, unlockItems is called and the per-type flag is set to false; a successful provider
 * result then opens BitmapEditorFragment.
 */
package app.typographic.typographic.ui.creator.feature.decorator.item

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.usecase.exception.checkThrowable
import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.entities.ui.DecoratorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment
import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.adapter.recyclerview.adapter.ILiveDataAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.helper.session.SessionHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

class ItemFragment : BindCreatorFeatureFragment<ItemViewModel>(
    R.layout.fragment_creator_ornament_item,
    ItemViewModel::class.java
), OnItemRecyclerViewListener, FeatureConst {
    companion object {
        /**
         * The type is stored under "extrasType", the same key initFromArguments reads, so the two
         * must stay in step.
         */
        fun newInstance(type: DecorationType): ItemFragment {
            val fragment = ItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("extrasType", type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The returned provider keeps the type and builds a new ItemFragment with it each time
         * createFragment is called.
         */
        fun newProvider(type: DecorationType): FragmentProvider = ItemProvider(type)

        class ItemProvider(val type: DecorationType) : FragmentProvider {
            override fun createFragment(): Fragment = newInstance(type)
        }
    }

    /**
     * Inflates layoutId through data binding into a view holder that forwards clicks to the
     * listener; setupRecyclerView registers it for DecoratorUI.Item.
     */
    class ItemCreator(val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> = IBindingViewHolder(ViewExtensions.createBinding(parent, layoutId), listener)
    }

    /**
     * Stays null until setupRecyclerView runs, so onItemClick returns early if it is called before
     * the view is ready.
     */
    private var adapter: ILiveDataAdapter<DecoratorUI.Item>? = null

    private fun onPremiumListChanged(premiumList: List<String>) {
        // Only this one fixed product id triggers the unlock check; other ids in the list are
        // ignored.
        val isPremium = premiumList.contains("com.textart.textonphoto.premium")
        if (isPremium) {
            checkPremiumUnlock()
        }
    }

    private fun onItemResult(result: ItemViewModel.ProviderResult) {
        when (result) {
            is ItemViewModel.ProviderResult.Failed -> {
                // On failure the throwable goes to checkThrowable and a toast is shown, and the
                // grid stays on screen.
                checkThrowable(result.throwable)
                val message = getString(R.string.error_when_get_bitmap_sticker)
                ToastUtils.showToast(message)
            }
            is ItemViewModel.ProviderResult.Success -> {
                // The provider is posted to the shared stickerProviderEvent before the editor
                // feature is requested.
                creatorViewModel.stickerProviderEvent.post(result.provider)
                creatorViewModel.showFeature(BitmapEditorFragment.provider())
            }
        }
    }

    private fun isAdUnlocked(type: DecorationType?): Boolean {
        // The key is "unLockAds_" plus the type name, for example "unLockAds_Border". It defaults
        // to true when nothing is stored, and a null type gives "unLockAds_null".
        // checkPremiumUnlock writes false under the same key.
        return SessionHelper.getNotNull("unLockAds_${type?.name}", true)
    }

    private fun observeLiveData() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        creatorViewModel.stringListEvent.observe(viewLifecycleOwner) { onPremiumListChanged(it) }
        viewModel.events.observe(viewLifecycleOwner) { onItemResult(it) }
    }

    private fun setupRecyclerView() {
        adapter = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), 5))
            .apply {
                // Maps the item class to its creator, so every DecoratorUI.Item is inflated with
                // item_decoration_item.
                creators[DecoratorUI.Item::class.java] = ItemCreator(R.layout.item_decoration_item)
            }
            .addItemListener(this)
            .addPreviewLiveData(viewModel.items)
            .attachTo<DecoratorUI.Item>(viewLifecycleOwner, view?.findViewById<RecyclerView>(R.id.recyclerView)!!)
            .also {
                // Adds edge spacing of _10sdp to the same RecyclerView the adapter was attached
                // to.
                view?.findViewById<RecyclerView>(R.id.recyclerView)!!
                    .addItemDecoration(
                        SpaceItemDecoration(requireContext())
                            .withEdge(true)
                            .withOffset(R.dimen._10sdp)
                    )
            }
    }

    private fun initFromArguments() {
        val type = arguments?.getParcelable<DecorationType>("extrasType")
        // With no type, the fragment does nothing if it has no activity; otherwise it presses back
        // and skips loading.
        if (type == null) {
            activity?:return
            requireActivity().onBackPressed()
            return
        }
        // The flag passed here is true unless a premium unlock has stored false for this type.
        viewModel.loadItems(type, isAdUnlocked(type))
    }

    // Type-specific handling after a click is currently empty.
    private fun checkTypeForClick() {
        when (viewModel.decorationType) {
            DecorationType.Border, DecorationType.Line -> {

            }
            DecorationType.Typography -> {

            }
            else -> {

            }
        }
    }

    // Type-specific handling for a locked item is currently empty.
    private fun checkTypeForLock() {
        when (viewModel.decorationType) {
            DecorationType.Border, DecorationType.Line -> {

            }
            DecorationType.Typography -> {

            }
            else -> {

            }
        }

    }

    private fun applyAssetPath(item: AssetItem) {
        viewModel.prepareDraftImage(item.assetFilePath)
    }

    private fun checkPremiumUnlock() {
        // Nothing happens unless the user is premium and a locked item was stored earlier by
        // onItemClick.
        if (!PremiumHelperUtils.isPremium()) {
            return
        }
        val item = viewModel.assetItem
        if (item == null) {
            return
        }
        // The stored item is applied first, then items are unlocked, then false is saved so later
        // loads of this type pass false to loadItems. A null decorationType skips only the save.
        applyAssetPath(item)
        viewModel.unlockItems()
        val type = viewModel.decorationType ?: return
        SessionHelper.put("unLockAds_${type.name}", false)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val model = adapter?.getItemAtPosition(position) ?: return
        // A locked item goes to purchase only for non-premium users; premium users get locked
        // items applied directly.
        if (model.isLock && !PremiumHelperUtils.isPremium()) {
            // Stored so that checkPremiumUnlock can apply the item once premium is active, for
            // example after returning from the purchase screen.
            viewModel.assetItem = model.data
            PremiumHelperUtils.openPurchase(requireActivity(), "unlock_decoration")
            checkTypeForLock()
            return
        }
        applyAssetPath(model.data)
        checkTypeForClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a purchase finished on another screen applies the pending item
        // when this fragment comes back.
        checkPremiumUnlock()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The grid is attached to viewModel.items before loading starts, and the observers are
        // registered last.
        setupRecyclerView()
        initFromArguments()
        observeLiveData()
    }
}
