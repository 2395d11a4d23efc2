/*
 * Lists frame categories as ViewPager2 pages linked to a TabLayout, and each page holds a
 * single-selection grid of frame items. Tapping an item asks the view model to prepare that
 * background. The result arrives through viewModel.events and is written to the creator view
 * model's frame state. Any frame state change then re-highlights the matching item on the visible
 * page. A pending unlock kept in viewModel.selection is applied on resume or when a purchase list
 * containing the premium product arrives.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p275k

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.typographic.typographic.R
import app.typographic.typographic.entities.type.UnLockType
import app.typographic.typographic.entities.ui.FrameUI
import app.typographic.typographic.manager.UnlockManager
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateBackgroundFrame
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils

import com.base.adapter.recyclerview.adapter.ILiveDataAdapter
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.listener.OnViewHolderListener
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.extensions.gone
import com.base.extensions.inflate
import com.base.extensions.visible
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils
import com.base.view.textview.ITextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BackgroundFrameFragment :
    BindCreatorFeatureFragment<BackgroundFrameViewModel>(
        R.layout.fragment_background_frame,
        BackgroundFrameViewModel::class.java
    ) {
    /**
     * Stays null until setupPager runs, so configureTab and onBindViewHolder return early while it
     * is unset.
     */
    private var categoryAdapter: ILiveDataAdapter<FrameUI.Category>? = null
    /**
     * Keyed by category id and filled lazily in onBindViewHolder, so syncSelection skips any page
     * that has not been bound yet.
     */
    private val selectionAdapters = mutableMapOf<String, ISelectionAdapter<FrameUI.Item>>()
    /**
     * Held as one instance so onDestroyView can unregister the same callback it registered.
     */
    private val pageChangeListener = PageChangeListener()

    companion object {
        fun newInstance() = BackgroundFrameFragment()
        fun createProvider(): FragmentProvider =
            object : FragmentProvider {
                override fun createFragment() = newInstance()
            }
    }

    /**
     * Success stores the prepared id and path as the frame state, and any other result, including
     * null, shows a generic error toast.
     */
    private fun handleViewEvent(event: BackgroundFrameViewModel.FileResult?) {
        if (event is BackgroundFrameViewModel.FileResult.Success) {
            creatorViewModel.setFrame(
                StateBackgroundFrame(
                id = event.id,
                filePath = event.filePath,
            ))
        } else {
            ToastUtils.showToast(getString(R.string.unknown_error_occurred))
        }
    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // With no category at this position the tab keeps no custom view.
        val item = categoryAdapter?.getItemAtPosition(position) ?: return
        val requireContext = requireContext()
        val tabViewV2 = requireContext.inflate(R.layout.item_tab_sticker)

        // The apply sets the tab label, and the let then discards the view and yields only whether
        // the unlock types include ADS.
        val isAdsLock = tabViewV2.findViewById<ITextView>(R.id.m1).apply {
            this.text = item.name
        }.let {
            item.unlockType.contains(UnLockType.ADS)
        }

        // The premium badge needs PREMIUM to be the sole unlock type and a non-premium user. ADS
        // is checked first in the when below, so a category with both types shows the plain lock
        // icon.
        val isPremiumLock =
            item.unlockType.size == 1 &&
                    item.unlockType.contains(UnLockType.PREMIUM) &&
                    !Preferences.isPremium(requireContext)

        tabViewV2.findViewById<AppCompatImageView>(R.id.L)
            .apply {
                when {
                    isAdsLock -> {
                        visible()
                        setImageResource(R.drawable.ic_lock)
                    }

                    isPremiumLock -> {
                        visible()
                        setImageResource(R.drawable.ic_header_premium)
                    }

                    else -> {
                        gone()
                    }
                }
            }

        // After the custom view is set, the pager is smooth-scrolled to this tab's position.
        tab.customView = tabViewV2
        (view?.findViewById<ViewPager2>(R.id.v1) as ViewPager2).setCurrentItem(tab.position, true)
    }

    /**
     * Consumes the selection once: it prepares the stored item if one exists, unlocks the
     * category, clears the selection and reloads categories so lock state refreshes. A selection
     * from onUnlockClick has a null item, so only the unlock and reload happen.
     */
    private fun applyPendingUnlock() {
        viewModel.selection?.let {
            viewModel.selection?.item?.let { itemCurrent ->
                viewModel.prepareBackground(itemCurrent.id, itemCurrent.path)
            }
            UnlockManager.MANAGER.unlockFrame(it.categoryId)
            viewModel.selection = null
            viewModel.loadCategories()
        }
    }

    /**
     * The state value is not used; every change simply re-highlights.
     */
    private fun handleFrameState(state: StateBackgroundFrame?) {
        syncSelection()
    }

    /**
     * Only a list containing this product id triggers the pending unlock.
     */
    private fun handlePurchases(products: List<String>) {
        if (products.contains("com.textart.textonphoto.premium")) {
            applyPendingUnlock()
        }
    }

    /**
     * Example: the pager is on page 2 and the stored frame id matches that category's third item,
     * so changeSelect(2) runs. If the id is absent from that category, indexOfFirst yields -1 and
     * that is passed on.
     */
    fun syncSelection() {
        val categories = viewModel.categories.get() ?: return
        val selectedItemId = creatorViewModel.frameState.get()?.id

        val currentCategory =
            categories.getOrNull(
                (view?.findViewById(R.id.v1) as ViewPager2).currentItem,
            ) ?: return

        val selectedIndex =
            currentCategory.content.items.indexOfFirst { item ->
                selectedItemId == item.id
            }

        val adapter = selectionAdapters[currentCategory.id] ?: return

        adapter.changeSelect(selectedIndex)
    }

    /**
     * The category adapter uses a 5-column grid manager, maps Category to CategoryCreator and
     * follows the viewModel.categories LiveData for the view's lifecycle.
     */
    private fun setupPager() {
        categoryAdapter =
            IAdapterBuilder()
                .addLayoutManager(IManagerHelper.grid(requireContext(), 5)).apply {
                    creators[FrameUI.Category::class.java] = CategoryCreator(R.layout.item_list_frame)
                }
                .setViewHolderListener(CategoryViewHolderListener())
                .addPreviewLiveData(viewModel.categories)
                .attachTo(viewLifecycleOwner)

        (view?.findViewById<ViewPager2>(R.id.v1) as ViewPager2).apply {
            adapter = categoryAdapter
            registerOnPageChangeCallback(pageChangeListener)
            currentItem = 0
        }

        // The mediator creates one tab per page and lets configureTab build each tab's view.
        TabLayoutMediator(
            view?.findViewById<TabLayout>(R.id.i1) as TabLayout,
            view?.findViewById<ViewPager2>(R.id.v1) as ViewPager2,
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * Setting a null frame state reaches handleFrameState through the observer and resyncs the
     * highlight.
     */
    fun clearFrameState() {
        creatorViewModel.setFrame(null)
    }

    /**
     * The observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun observeLiveData() {
        viewModel.events.observe(viewLifecycleOwner, ::handleViewEvent)
        creatorViewModel.frameState.observe(viewLifecycleOwner, ::handleFrameState)
        creatorViewModel.stringListEvent.observe(viewLifecycleOwner, ::handlePurchases)
    }

    override fun onViewReady(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?,
    ) {
        // The pager is set up first so the adapter exists before categories load, and the
        // observers are attached last.
        setupPager()
        viewModel.loadCategories()
        observeLiveData()
    }

    override fun onDestroyView() {
        (view?.findViewById<ViewPager2>(R.id.v1) as ViewPager2).unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including a return from the purchase screen.
        applyPendingUnlock()
    }

    class CategoryCreator(
        @LayoutRes
        val layoutRes: Int,
    ) : ICreator {
        /**
         * Wraps a data binding inflated from layoutRes in a binding view holder.
         */
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?,
        ): IViewHolder<R> = IBindingViewHolder(parent.createBinding(layoutRes), listener)
    }

    inner class CategoryViewHolderListener : OnViewHolderListener {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // The holder's adapterPosition is used to look up the category, not the position
            // argument.
            val category = categoryAdapter?.getItemAtPosition(holder.adapterPosition) ?: return

            val currentFragment = this@BackgroundFrameFragment

            // A category's item adapter is built once and reused on later rebinds of the same
            // page.
            selectionAdapters.getOrPut(category.id) {
                IAdapterBuilder()
                    .setModeSelection(ModeSelection.SINGLE).apply {
                        creators[FrameUI.Item::class.java] = ItemCreator(R.layout.item_frame)
                    }
                    .attachTo<FrameUI.Item>(
                        viewLifecycleOwner,
                    ) as ISelectionAdapter<FrameUI.Item>
            }.let { adapter ->
                holder.itemView.findViewById<RecyclerView>(R.id.m0).apply {
                    this.adapter = adapter

                    // The listener is reassigned on every bind so it refers to the category object
                    // currently bound.
                    adapter.mOnItemListener =
                        ItemClickListener(
                            currentFragment,
                            adapter,
                            category,
                        )
                    // The category's items are pushed into the cached adapter on each bind.
                    adapter.updatePreviewData(category.content.items)
                }
            }

            // This card opens the premium screen directly.
            holder.itemView.findViewById<CardView>(R.id.d_res_0x7f0a00a3).apply {
                setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            PremiumActivity2::class.java,
                        ),
                    )
                }
            }
        }

        /**
         * Records the category id and pack path with no item, then opens the purchase flow. The
         * unlock itself waits for applyPendingUnlock.
         */
        fun onUnlockClick(
            item: FrameUI.Category,
            view: View,
        ) {
            viewModel.selection =
                BackgroundFrameViewModel.BackgroundSelection(item.id, item.pack.path, null)
            PremiumHelperUtils.openPurchase(
                requireActivity(),
                "unlock_sticker_background",
            )
        }

        inner class ItemCreator(
            val layoutRes: Int,
        ) : ICreator {
            override fun <R> create(
                parent: ViewGroup,
                listener: OnItemRecyclerViewListener,
            ): IViewHolder<R> = IBindingViewHolder(parent.createBinding((layoutRes)), listener)
        }

        /**
         * Forwards a tap to selectItem together with the page's adapter and category.
         */
        inner class ItemClickListener(
            val fragment: BackgroundFrameFragment,
            val adapter: ISelectionAdapter<FrameUI.Item>,
            val category: FrameUI.Category,
        ) : OnItemRecyclerViewListener {
            override fun onItemClick(
                holder: RecyclerView.ViewHolder,
                position: Int,
            ) = fragment.selectItem(
                adapter,
                category,
                holder.adapterPosition,
            )
        }
    }

    /**
     * Each page has its own adapter, so changing pages must re-apply the highlight.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            syncSelection()
        }
    }

    /**
     * Non-premium users get a toast and the premium screen instead of a selection. Otherwise the
     * background is prepared asynchronously and the highlight moves immediately.
     */
    fun selectItem(adapter: ISelectionAdapter<FrameUI.Item>, category: FrameUI.Category, position: Int) {
        if (!Preferences.isPremium(context)) {
            android.widget.Toast.makeText(
                context,
                "This feature is only for Premium users.",
                android.widget.Toast.LENGTH_LONG,
            ).show()
            val intent =
                android.content.Intent(
                    context,
                    PremiumActivity2::class.java,
                )
            context?.startActivity(intent)
            return
        }

        val item = adapter.getItemAtPosition(position) ?: return
        // Tapping the already selected item does nothing, so the same background is not prepared
        // twice.
        if (adapter.isSelected(position)) return

        viewModel.prepareBackground(item.id, item.path)
        adapter.changeSelect(position)
    }
}
