/*
 * Shows downloaded background images in a three-column grid, where section titles span a full row,
 * and lets the user preview or delete each image. When the view is ready it builds the
 * RecyclerView adapter from the local view model's items LiveData. It then routes StateView clicks
 * back to this fragment and asks the view model to load. A tap on an image posts a preview
 * fragment provider for that file path into the activity-scoped BackgroundStoreViewModel. A long
 * press asks for confirmation and then deletes the file through the local view model.
 */
package app.typographic.typographic.ui.store.background.home.downloaded

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog
import app.typographic.typographic.entities.ui.BackgroundStoreUI
import app.typographic.typographic.ui.store.background.BackgroundStoreViewModel
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.listener.StateListener
import com.base.view.stateview.StateView

class BGStoreDownloadedFragment :
    IBindingFragment<BGStoreDownloadedViewModel>(
        R.layout.fragment_background_store_downloaded,
        BGStoreDownloadedViewModel::class.java
    ),
    OnItemRecyclerViewListener, StateListener {


    /**
     * Shared with the activity and set in onCreate, so it must not be read before onCreate has
     * run.
     */
    private lateinit var backgroundStoreViewModel: BackgroundStoreViewModel

    /**
     * Null until setupRecyclerView assigns it; while it is null, the click handlers do nothing and
     * the span lookup returns one column.
     */
    private var adapter: IAdapter<BaseEntity>? = null

    private fun setupStateView() {
        // Sends state view clicks, such as a retry after an error, to onStateClicked.
        requireView().findViewById<StateView>(R.id.c1).setStateClickListener(this)
    }

    private fun setupRecyclerView() {
        // Three columns; SpanSizeLookup widens title rows to all three of them.
        val layoutManager = IManagerHelper.grid(
            requireContext(),
            3,
            GridLayoutManager.VERTICAL
        ).also {
            it.spanSizeLookup = SpanSizeLookup()
        }

        val builder = IAdapterBuilder()
            .addLayoutManager(layoutManager)
        // Each entity class maps to its own creator, so titles and images are inflated from
        // different layouts.
        builder.creators.put(
            BackgroundStoreUI.Title::class.java,
            TitleCreator(R.layout.item_background_store_title)
        )
        builder.creators.put(
            BackgroundStoreUI.Item::class.java,
            ItemCreator(R.layout.item_background_store_image)
        )
        // The adapter gets the view model's items LiveData and the view lifecycle owner, and
        // touches come back to onItemClick and onItemLongClick through this fragment.
        builder
            .addItemTouchListener(this)
            .addPreviewLiveData(viewModel.itemsLiveData)
            .attachTo<BaseEntity>(
                viewLifecycleOwner,
                requireView().findViewById<RecyclerView>(R.id.m0)
            )
            .also {
                adapter = it
            }

        // Edge spacing is turned on, and the image item class is registered with its own 8sdp
        // value.
        requireView().findViewById<RecyclerView>(R.id.m0)
            .addItemDecoration(
                SpaceItemDecoration(requireContext())
                    .withEdge(true)
                    .withOffset(R.dimen._8sdp, 0, R.dimen._8sdp, R.dimen._16sdp)
                    .addItemViewType(
                        BackgroundStoreUI.Item::class.java, R.dimen._8sdp
                    )
            )


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity rather than this fragment, so the preview request posted on
        // click reaches that shared instance.
        backgroundStoreViewModel =
            ViewModelProviders.of(requireActivity()).get(BackgroundStoreViewModel::class.java)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The list and the state view are wired first, and only then does the first load start.
        setupRecyclerView()
        setupStateView()
        viewModel.loadItems()
    }

    override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A position can hold a Title or an Item; only Items react, and a null adapter yields no
        // item.
        val item = adapter?.getItemAtPosition(position)
        if (item is BackgroundStoreUI.Item) {
            // The preview is built from the file's local path.
            backgroundStoreViewModel.getProviderLiveData().post(
                BackgroundPreviewFragment.createFragmentProvider(
                    BackgroundPreviewFragment.PreviewItem.LocalPreviewItem(item.data.filePath)
                )
            )
        }
    }

    override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = adapter?.getItemAtPosition(position)
        if (item is BackgroundStoreUI.Item) {
            // Deletion runs only if the user confirms, and the lambda captures this item's path.
            ConfirmDeleteDialog(
                requireContext(),
                getString(R.string.mess_confirm_delete_image),
                {
                    // The view model deletes the file and then refetches the whole list.
                    viewModel.deleteItem(item.data.filePath)
                }
            ).show()

        }
    }

    override fun onStateClicked(stateView: View, stateName: String) {
        // Only the error state triggers a reload; clicks in any other state are ignored.
        when (stateName) {
            "stateError" -> {
                viewModel.loadItems()
            }
        }
    }

    /**
     * ItemCreator and TitleCreator build the same binding view holder and differ only by the
     * layout id each one is registered with.
     */
    class ItemCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(
                    parent,
                    layoutId
                ),
                onItemRecyclerViewListener
            )
        }
    }

    class TitleCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(
                    parent,
                    layoutId
                ),
                onItemRecyclerViewListener
            )
        }
    }

    // Titles take the whole row of the 3-column grid.
    inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * For example, with items [Title, Item, Item, Item, Item], position 0 returns 3 and fills
         * a row, positions 1 to 3 take one column each, and position 4 starts the next row.
         */
        override fun getSpanSize(position: Int): Int {
            return when (adapter?.getItemAtPosition(position)) {
                is BackgroundStoreUI.Title -> 3
                else -> 1
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because all of the screen's data comes from the view models.
         */
        fun newInstance(): BGStoreDownloadedFragment =
            BGStoreDownloadedFragment()
    }
}
