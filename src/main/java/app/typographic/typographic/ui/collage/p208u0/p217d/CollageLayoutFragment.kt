/*
 * Shows the collage layouts for the current piece count in a five-column single-selection grid and
 * applies the one the user taps. onViewReady first builds the adapter, then starts observing, then
 * requests the layouts. The adapter takes its items from viewModel.layouts. updateSelection
 * re-runs whenever the layout list or the shared collage config changes, and it highlights the
 * item whose id matches the applied layout. A tap sends that item's layout to
 * collageViewModel.setLayout.
 */
package app.typographic.typographic.ui.collage.p208u0.p217d

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.ui.collage.state.CollageSettings
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import p382f.p389c.p391c.CollageLayout

class CollageLayoutFragment :
    ICollageFeatureFragment<CollageLayoutViewModel>(
        R.layout.fragment_collage_layout,
        CollageLayoutViewModel::class.java
    ) {
    /**
     * Stays null until setupRecyclerView runs. Until then, updateSelection and item clicks have
     * nothing to act on.
     */
    private var adapter: ISelectionAdapter<CollageFeatureUI.Layout>? = null

    companion object {
        fun create(): CollageLayoutFragment {
            return CollageLayoutFragment()
        }

        fun provider(): FragmentProvider {
            return FragmentProviderImpl()
        }

        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return create()
            }

        }
    }

    /**
     * Neither callback uses its argument. updateSelection reads both values again, so either
     * change triggers a full re-match.
     */
    private fun onLayoutSelectionChanged(it: CollageSettings) {
        updateSelection()
    }

    private fun onLayoutsChanged(it: List<CollageFeatureUI.Layout>) {
        updateSelection()
    }

    private fun observeData() {
        collageViewModel.collageConfig.observe(viewLifecycleOwner, Observer {
            onLayoutSelectionChanged(it)
        })

        viewModel.layouts.observe(viewLifecycleOwner, Observer {
            onLayoutsChanged(it)
        })
    }

    private fun loadLayouts() {
        viewModel.loadLayouts(collageViewModel.getPieceCount())
    }

    /**
     * Needs the fragment's view to exist, because the RecyclerView is looked up on view and
     * unwrapped with !!.
     */
    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .setModeSelection(
                ModeSelection.SINGLE
            )
            .addLayoutManager(
                IManagerHelper.grid(requireContext(), 5)
            )
        // Registers the view holder creator for Layout items, so each item is inflated from
        // item_collage_layout.
        builder.creators.put(
            CollageFeatureUI.Layout::class.java,
            ViewHolderCreator(R.layout.item_collage_layout)
        )
        // attachTo's result is cast to a selection adapter so that changeSelect and
        // clearAllSelection can be called on it.
        @Suppress("UNCHECKED_CAST")
        adapter = builder
            .addPreviewLiveData(
                viewModel.layouts
            )
            .addItemListener(ItemClickListener())
            .attachTo<CollageFeatureUI.Layout>(
                viewLifecycleOwner, view?.findViewById<RecyclerView>(R.id.m0)!!
            ) as ISelectionAdapter<CollageFeatureUI.Layout>
    }

    // Highlights the layout currently applied to the collage, or clears the selection
    private fun updateSelection() {
        // If either the config or the list has no value yet, nothing changes.
        val collageSettings = collageViewModel.collageConfig.get() ?: return
        val layouts = viewModel.layouts.get() ?: return

        // Example: item ids [3, 7, 9] with applied layout id 7 give index 1, which is selected. An
        // id absent from the list gives -1, which clears the selection.
        val selectIndex = layouts.indexOfFirst {
            it.id == collageSettings.layout?.id
        }
        if (selectIndex != -1) {
            adapter?.changeSelect(selectIndex) ?: return
        } else {
            adapter?.clearAllSelection() ?: return
        }
    }

    /**
     * The adapter is set up before observing and loading, so data that arrives straight away finds
     * an adapter to update.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeData()
        loadLayouts()
    }


    /**
     * Clicks on a position with no adapter or no item are ignored.
     */
    inner class ItemClickListener : OnItemRecyclerViewListener {

        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            val layout: CollageLayout = adapter
                ?.getItemAtPosition(position)?.layout ?: return

            collageViewModel.setLayout(
                layout
            )
        }

    }

    /**
     * One creator holds the layout id and builds a binding view holder for it, passing the click
     * listener through.
     */
    class ViewHolderCreator(@LayoutRes private val layoutId: Int) : ICreator {
        override fun <R : Any?> create(
            container: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                ViewExtensions.createBinding(
                    container, layoutId
                ), listener
            )
        }

    }

}
