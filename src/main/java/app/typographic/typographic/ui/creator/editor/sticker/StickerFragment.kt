/*
 * Shows sticker categories as pages of a ViewPager2 linked to a TabLayout, where each page has its
 * own item adapter, built the first time the page binds and cached by category id. Categories come
 * from the view model's LiveData. Tapping an item either opens a purchase flow, after storing the
 * pending sticker in the view model, or asks the view model to prepare a draft image. The load
 * result then hands a provider to the shared creator view model and shows the bitmap editor. The
 * pending sticker is settled on resume or when a matching string event arrives, and the current
 * page index is saved on pause and restored when categories update.
 */
package app.typographic.typographic.ui.creator.editor.sticker

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.usecase.exception.checkThrowable
import app.typographic.typographic.entities.type.UnLockType
import app.typographic.typographic.entities.ui.StickerUI
import app.typographic.typographic.manager.UnlockManager
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.adapter.ILiveDataAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.listener.OnViewHolderListener
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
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

class StickerFragment: BindCreatorFeatureFragment<StickerViewModel>(R.layout.fragment_creator_sticker, StickerViewModel::class.java),
    FeatureConst {

    /**
     * Item adapters keyed by category id. Each one is created on the first bind of its category's
     * page and reused on later binds, so every category keeps a single adapter. LinkedHashMap
     * keeps the insertion order.
     */
    private val adaptersByCategory = LinkedHashMap<String, IAdapter<BaseEntity>>()
    /**
     * Adapter behind the pager pages, fed by viewModel.categories. It is null before setupAdapter
     * runs and after the view is destroyed, and configureTab and the bind listener return early in
     * that case.
     */
    private var categoryAdapter: ILiveDataAdapter<StickerUI.Category>? = null

    /**
     * The adapter and tab mediator are set up before categories are requested and observed, so the
     * pager already has its adapter when the first list arrives.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupAdapter()
        viewModel.loadCategories()
        observeViewModel()
    }

    private fun onCategoriesUpdated(categories: List<StickerUI.Category>) {
        // Deferred with post so the page switch runs after the adapter, which observes the same
        // LiveData, has had a chance to apply the new list.
        view?.findViewById<ViewPager2>(R.id.v1)?.post {
            scrollToCurrentTab()
        }
    }

    private fun scrollToCurrentTab() {
        // Uses the animated setCurrentItem overload. selectedPosition is the page index saved in
        // onPause.
        view?.findViewById<ViewPager2>(R.id.v1)?.setCurrentItem(viewModel.selectedPosition)
    }

    /**
     * On success, the provider is posted to the shared creator view model before the bitmap editor
     * is shown, so the editor can read it when it opens. On failure, the throwable goes to
     * checkThrowable and a toast is shown.
     */
    private fun onBitmapResult(result: StickerViewModel.LoadResult) {
        when (result) {
            is StickerViewModel.LoadResult.Success -> {
                creatorViewModel.stickerProviderEvent.post(result.provider)
                creatorViewModel.showFeature(BitmapEditorFragment.provider())
            }
            is StickerViewModel.LoadResult.Failure -> {
                checkThrowable(result.throwable)
                ToastUtils.showToast(getString(R.string.error_when_get_bitmap_sticker))
            }
        }
    }

    /**
     * Entry point for item taps from EntityItemListener. Non-premium users are sent to the premium
     * screen and nothing else happens. For premium users, a locked asset item is stored as the
     * pending sticker with its category id before the purchase flow opens, so checkPremiumUnlock
     * can select it later. In that branch category must be non-null, or the !! throws.
     */
    fun onEntityClicked(category: StickerUI.Category?, entity: BaseEntity) {
        if (!Preferences.isPremium(requireContext())) {
            Toast.makeText(requireContext(), "This feature is only for Premium users.", Toast.LENGTH_LONG).show()
            requireContext().startActivity(Intent(requireContext(), PremiumActivity2::class.java))
            return
        }
        when (entity) {
            is StickerUI.AssetItem -> {
                if (entity.isLock) {
                    viewModel.selectedSticker = StickerViewModel.StickerItem(category!!.id, entity)
                    PremiumHelperUtils.openPurchase(requireActivity(), "unlock_sticker")
                } else {
                    selectEntity(entity)
                }
            }
            else -> {
                selectEntity(entity)
            }
        }
    }

    /**
     * Only asset and remote items lead to a draft image, and any other BaseEntity is ignored. Both
     * pass their path to prepareDraftImage, whose result comes back through viewModel.events to
     * onBitmapResult.
     */
    private fun selectEntity(entity: BaseEntity) {
        when (entity) {
            is StickerUI.AssetItem -> {
                viewModel.prepareDraftImage(entity.path)
            }
            is StickerUI.RemoteItem -> {
                viewModel.prepareDraftImage(entity.path)
            }
        }
    }

    /**
     * Builds the custom tab view for the category at index. The status icon shows a lock when the
     * unlock types include ADS, shows a premium badge when PREMIUM is the only type and the user
     * is not premium, and is hidden otherwise. ADS is checked first, so a category with both ADS
     * and PREMIUM gets the lock.
     */
    private fun configureTab(tab: TabLayout.Tab, index: Int) {
        val category = categoryAdapter?.getItemAtPosition(index) ?: return

        val view = requireContext().inflate(R.layout.item_tab_sticker)
        view.findViewById<ITextView>(R.id.m1).text = category.name
        when {
            category.unlockType.contains(UnLockType.ADS) -> {
                view.findViewById<AppCompatImageView>(R.id.L).also { statusImageView ->
                    statusImageView.visible()
                    statusImageView.setImageResource(R.drawable.ic_lock)
                }
            }
            category.unlockType.size == 1 && category.unlockType.contains(UnLockType.PREMIUM) && Preferences.isPremium(requireContext()).not() -> {
                view.findViewById<AppCompatImageView>(R.id.L).also { statusImageView ->
                    statusImageView.visible()
                    statusImageView.setImageResource(R.drawable.ic_header_premium)
                }
            }
            else -> {
                view.findViewById<AppCompatImageView>(R.id.L).gone()
            }
        }

        tab.customView = view
        // Tabs are configured as pages are added, so the saved page is selected here without
        // animation as soon as its tab exists.
        if (index == viewModel.selectedPosition) {
            this.view?.findViewById<ViewPager2>(R.id.v1)?.setCurrentItem(index, false)
        }
    }

    /**
     * The mediator is attached only after the pager has its adapter, because
     * TabLayoutMediator.attach fails on a ViewPager2 without one. The category adapter observes
     * viewModel.categories through the view lifecycle owner.
     */
    private fun setupAdapter() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), 5))
        builder.creators.put(StickerUI.Category::class.java, CategoryCreator(R.layout.item_list_sticker))
        categoryAdapter = builder
            .setViewHolderListener(CategoryViewHolderListener())
            .addPreviewLiveData(viewModel.categories)
            .attachTo(viewLifecycleOwner)
        requireView().findViewById<ViewPager2>(R.id.v1).adapter = categoryAdapter
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.i1), requireView().findViewById<ViewPager2>(R.id.v1),
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> configureTab(tab, position) }).attach()
    }

    /**
     * Binds each category page: it finds or creates the category's item adapter, points the page's
     * RecyclerView at it, installs a click listener tied to that category and feeds in the
     * category's items.
     */
    inner class CategoryViewHolderListener: OnViewHolderListener {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The position is read from the holder instead of the position parameter.
            val category = categoryAdapter?.getItemAtPosition(holder.adapterPosition) ?: return
            val categoryId = category.id
            val adapter = adaptersByCategory.getOrPut(categoryId) {
                val builder = IAdapterBuilder()
                builder.creators.put(StickerUI.AssetItem::class.java, LocalStickerCreator(R.layout.item_sticker_local))
                builder.creators.put(StickerUI.RemoteItem::class.java, RemoteStickerCreator(R.layout.item_sticker_remote))
                builder.attachTo(viewLifecycleOwner)
            }

            holder.itemView.findViewById<RecyclerView>(R.id.m0).adapter = adapter
            // The listener is replaced on every bind, so clicks refer to the category object from
            // the latest list even though the adapter is reused.
            adapter.mOnItemListener = EntityItemListener(category)
            adapter.updatePreviewData(category.content.items)
            // Tapping the card records a pending unlock for the whole category with a null
            // sticker. After purchase, checkPremiumUnlock then unlocks the category id without
            // selecting any item.
            holder.itemView.findViewById<CardView>(R.id.d_res_0x7f0a00a3).setOnClickListener {
                viewModel.selectedSticker = StickerViewModel.StickerItem(category.id, null)
                PremiumHelperUtils.openPurchase(requireActivity(), "unlock_sticker")
            }
        }

        inner class EntityItemListener constructor(private val category: StickerUI.Category): OnItemRecyclerViewListener {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {

                // The index is taken from the holder at click time and applied to the category's
                // item list, which is the same list given to updatePreviewData.
                category.content.items[holder.adapterPosition].run {
                    onEntityClicked(category, this)
                }
            }
        }

        /**
         * Inflates a data binding from the given layout. Local and remote creators are separate
         * classes so the builder can map asset and remote items to different layouts.
         */
        inner class LocalStickerCreator constructor(private val layout: Int): ICreator {
            override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
                return IBindingViewHolder(group.createBinding(layout), listener)
            }
        }

        inner class RemoteStickerCreator constructor(private val layout: Int): ICreator {
            override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
                return IBindingViewHolder(group.createBinding(layout), listener)
            }
        }

    }

    private fun observeViewModel() {
        // Premium purchase completed: retry the pending unlock
        creatorViewModel.stringListEvent.observe(viewLifecycleOwner) { intent  -> if (intent.contains("com.textart.textonphoto.premium")) { checkPremiumUnlock() } }
        // Results of prepareDraftImage arrive here, and category updates restore the saved page.
        viewModel.events.observe(viewLifecycleOwner, ::onBitmapResult)
        viewModel.categories.observe(viewLifecycleOwner, ::onCategoriesUpdated)
    }

    override fun onPause() {
        super.onPause()
        // Saved in the view model so the page index outlives the view and can be restored by
        // configureTab and onCategoriesUpdated.
        viewModel.selectedPosition = requireView().findViewById<ViewPager2>(R.id.v1).currentItem
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The category adapter and the per-category item adapters are tied to the view lifecycle,
        // so the references are dropped with the view.
        categoryAdapter = null
        adaptersByCategory.clear()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the purchase screen goes through onResume, so a finished purchase is
        // picked up here.
        checkPremiumUnlock()
    }

    /**
     * With premium, it selects the pending sticker if one was stored, marks its category id
     * unlocked, clears the pending value and reloads categories so the new unlock state is shown.
     * Without premium, the pending sticker is dropped, so a purchase that was not completed is
     * forgotten.
     */
    private fun checkPremiumUnlock() {
        if (PremiumHelperUtils.isPremium()) {
            val currentSticker = viewModel.selectedSticker ?: return
            currentSticker.sticker?.run { selectEntity(this) }

            UnlockManager.MANAGER.unlockSticker(currentSticker.id)
            viewModel.selectedSticker = null
            viewModel.loadCategories()
        } else {
            viewModel.selectedSticker = null
        }
    }

    companion object {
        fun create(): StickerFragment {
            return StickerFragment()
        }

        fun getFragmentProvider(): FragmentProvider {
            return StickerFragmentProvider()
        }

        /**
         * Lets callers create the fragment through the FragmentProvider interface. Each call
         * returns a new instance.
         */
        class StickerFragmentProvider: FragmentProvider {
            override fun createFragment(): Fragment {
                return create()
            }
        }
    }

    /**
     * Creator for the category pages, registered for StickerUI.Category in setupAdapter.
     */
    class CategoryCreator constructor(private val layout: Int): ICreator {
        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(group.createBinding(layout), listener)
        }
    }
}
