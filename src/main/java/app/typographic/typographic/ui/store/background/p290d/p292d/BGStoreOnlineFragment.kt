/*
 * Shows background store categories in a two-column grid and, when one is tapped, posts a provider
 * for that category to a BackgroundStoreViewModel shared across the activity. onCreate gets the
 * shared view model. onViewReady builds the list and hooks the state view, then asks
 * BGStoreOnlineViewModel to load categories. The adapter is built around that view model's
 * categoriesLiveData, bound to the view lifecycle. A click on the state view in its error state
 * starts the load again.
 */
package app.typographic.typographic.ui.store.background.p290d.p292d

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.entities.data.BackgroundStore
import app.typographic.typographic.ui.store.background.BackgroundStoreViewModel
import app.typographic.typographic.ui.store.background.p287c.p288a.BGStoreDetailCategoryFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.listener.OnItemRecyclerViewListener
import com.base.listener.StateListener
import kotlinx.android.synthetic.main.fragment_background_store_online.*

class BGStoreOnlineFragment : IBindingFragment<BGStoreOnlineViewModel>(
    R.layout.fragment_background_store_online,
    BGStoreOnlineViewModel::class.java
), OnItemRecyclerViewListener, StateListener {

    // Scoped to the activity, so it is the same instance other fragments of that activity get. It
    // is set in onCreate, before any item click can reach it.
    private lateinit var backgroundStoreViewModel: BackgroundStoreViewModel

    // Null until initRecyclerView runs. onItemClick returns early while it is null.
    private var adapter: IAdapter<BackgroundStore>? = null

    private fun initStateView() {
        stateView.setStateClickListener(this)
    }

    private fun initRecyclerView() {
        // The 2 here sets the number of grid columns.
        val builder = IAdapterBuilder()
            .addLayoutManager(GridLayoutManager(
                requireContext(),
                2
            ))
        // Each BackgroundStore item is bound to the category item layout
        builder.creators.put(BackgroundStore::class.java, BindingCreator(R.layout.item_background_store_category))
        // Attaching with viewLifecycleOwner ties the adapter's live data observation to the
        // fragment's view rather than to the fragment, so it stops when the view is destroyed.
        adapter = builder
            .addPreviewLiveData(viewModel.categoriesLiveData)
            .addItemTouchListener(this)
            .attachTo(viewLifecycleOwner, recyclerView)

        // Adds spacing of the _10sdp dimension between items, and with edge enabled also around
        // the outer border of the grid.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(requireContext())
                .withEdge(true)
                .withOffset(R.dimen._10sdp)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backgroundStoreViewModel = ViewModelProviders.of(requireActivity())[BackgroundStoreViewModel::class.java]
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = this.adapter ?: return
        // A position with no item returns without posting anything.
        val category = adapter.getItemAtPosition(position) ?: return

        // Passes the tapped category's section and its adapter position, for example section of
        // item 3 and 3, to build the detail provider.
        backgroundStoreViewModel.getProviderLiveData().post(
            BGStoreDetailCategoryFragment.createProvider(category.section, position)
        )
    }

    // Only "stateError" triggers a retry; clicks in any other state do nothing.
    override fun onStateClicked(v: View, state: String) {
        when (state) {
            "stateError" -> viewModel.loadCategories()
        }
    }

    // The list is set up before loadCategories, so the adapter already observes categoriesLiveData
    // when results are posted.
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        initRecyclerView()
        initStateView()

        viewModel.loadCategories()
    }

    // Inflates the given layout as a data binding and wraps it in an IBindingViewHolder, handing
    // on the listener the adapter supplies.
    class BindingCreator(private val layoutResId: Int) : ICreator {
        override fun <T> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<T> {
            val binding = group.createBinding<ViewDataBinding>(layoutResId)
            return IBindingViewHolder(binding, listener)
        }
    }

    companion object {
        fun create() = BGStoreOnlineFragment()
    }
}
