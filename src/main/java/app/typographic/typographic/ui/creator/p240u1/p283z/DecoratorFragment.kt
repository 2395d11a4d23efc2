/*
 * Shows the decoration categories in a three-column grid and opens ItemFragment for the category
 * the user taps. onViewReady attaches the grid to viewModel.categories and then asks the view
 * model to load them. onItemClick reads the same live data the grid shows, so a tapped position
 * indexes the displayed list. The category's data, a DecorationType, goes into ItemFragment's
 * provider, which the creator view model shows as the next feature.
 */
package app.typographic.typographic.ui.creator.p240u1.p283z

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.DecoratorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.ui.creator.feature.decorator.item.ItemFragment
import app.typographic.typographic.utils.ClickableUtils
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener

class DecoratorFragment : BindCreatorFeatureFragment<DecoratorViewModel>(
    R.layout.fragment_creator_ornament,
    DecoratorViewModel::class.java
), OnItemRecyclerViewListener, FeatureConst {
    companion object {
        fun newInstance(): DecoratorFragment = DecoratorFragment()
        /**
         * The provider creates a new DecoratorFragment on each createFragment call.
         */
        fun getProvider(): FragmentProvider = DecoratorProvider()

        class DecoratorProvider : FragmentProvider {
            override fun createFragment(): Fragment = newInstance()
        }
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // debounceClick is called on the tapped view before the click is handled.
        ClickableUtils.debounceClick(holder.itemView)
        // If no categories have been posted yet, the tap is ignored.
        val categories = viewModel.categories.get() ?: return
        val category = categories[position]
        // category.data is the DecorationType that ItemFragment will load.
        creatorViewModel.showFeature(ItemFragment.newProvider(category.data))
    }


    /**
     * Inflates layoutId through data binding into a view holder that forwards clicks to the
     * listener; it is registered for DecoratorUI.Category.
     */
    class LayoutCreator(val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> = IBindingViewHolder(ViewExtensions.createBinding(parent, layoutId), listener)
    }

    private fun setupRecyclerView() {
        // The builder result is not stored; the grid follows viewModel.categories for the lifetime
        // of the view.
        IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), 3))
            .apply {
                creators[DecoratorUI.Category::class.java] = LayoutCreator(R.layout.item_decorator_category)
            }
            .addItemListener(this)
            .addPreviewLiveData(viewModel.categories)
            .attachTo<DecoratorUI.Category>(viewLifecycleOwner, view?.findViewById<RecyclerView>(R.id.recyclerView)!!)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        // Loading starts only after the grid is attached, and its result arrives through
        // categories.
        viewModel.loadCategories()
    }
}
