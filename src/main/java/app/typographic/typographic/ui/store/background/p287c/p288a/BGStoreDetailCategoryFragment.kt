/*
 * Shows the items of one background category in a three-column grid and opens a preview when an
 * item is tapped. The category name and index come from fragment arguments, which onCreate reads
 * before it fetches the activity's shared BackgroundStoreViewModel. onViewReady then posts the
 * category as the query, binds the grid to this fragment's own view model and asks that view model
 * to load the items for the index. A tap posts a remote-preview provider to the shared view model,
 * and the hosting activity shows the fragment it creates. Call order matters because onViewReady
 * uses fields set in onCreate.
 */
package app.typographic.typographic.ui.store.background.p287c.p288a

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.entities.data.BackgroundStore
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.store.background.BackgroundStoreViewModel
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.listener.OnItemRecyclerViewListener

class BGStoreDetailCategoryFragment : IBindingFragment<BGStoreDetailCategoryViewModel>(
   R.layout.fragment_background_store_category,
   BGStoreDetailCategoryViewModel::class.java
), OnItemRecyclerViewListener {

   companion object {

      fun newInstance(category: String, categoryIndex: Int): BGStoreDetailCategoryFragment {
         val fragment = BGStoreDetailCategoryFragment()
         val bundle = Bundle()
         bundle.putString("EXTRA_CATEGORY", category)
         bundle.putInt("EXTRA_CATEGORY_INDEX", categoryIndex)
         fragment.arguments = bundle
         return fragment
      }

      /**
       * The provider holds only the two arguments, so each createFragment call builds a new
       * fragment with the same category.
       */
      fun createProvider(category: String, categoryIndex: Int): FragmentProvider {
         return ProviderImpl(category, categoryIndex)
      }

      private class ProviderImpl(private val category: String, private val categoryIndex: Int) :
         FragmentProvider {
         override fun createFragment(): Fragment {
            return BGStoreDetailCategoryFragment.newInstance(category, categoryIndex)
         }
      }
   }

   class BindingCreator(private val layoutId: Int) : ICreator {
      override fun <R : Any?> create(
         group: ViewGroup,
         listener: OnItemRecyclerViewListener?
      ): IViewHolder<R> {
         // Each view holder inflates the given layout as a data binding and passes the click
         // listener on, which sends taps to onItemClick.
         val binding = group.createBinding(layoutId)
         return IBindingViewHolder(binding, listener)
      }
   }

   private lateinit var category: String

   private var categoryIndex = 0

   private var adapter: IAdapter<BackgroundStore.Item>? = null

   private lateinit var storeViewModel: BackgroundStoreViewModel

   private fun initRecyclerView() {
      val adapterBuilder = IAdapterBuilder()
         .addLayoutManager(GridLayoutManager(requireContext(), 3))
      adapterBuilder
         .creators
         .put(BackgroundStore.Item::class.java, BindingCreator(R.layout.item_background_store_category_detail))
      // Attaching to viewLifecycleOwner keeps the item observation tied to the fragment's view
      // rather than to the fragment itself.
      adapter = adapterBuilder
         .addPreviewLiveData(viewModel.getItemsLiveData()).addItemTouchListener(this)
         .attachTo(viewLifecycleOwner, requireView().findViewById(R.id.recyclerView))
      requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
         SpaceItemDecoration(requireContext())
            .withEdge(true)
            .withOffset(R.dimen._10sdp)
      )
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // If the arguments are missing, the category becomes an empty string and the index becomes
      // 0.
      category = arguments?.getString("EXTRA_CATEGORY").orEmpty()
      categoryIndex = arguments?.getInt("EXTRA_CATEGORY_INDEX", 0) ?: 0
      // The view model is scoped to the activity, so this is the same instance the activity
      // observes for providers.
      storeViewModel = ViewModelProviders
         .of(requireActivity())
         .get(BackgroundStoreViewModel::class.java)
   }

   override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
      // The tap is ignored when the adapter is not built yet or no item is returned for the
      // position.
      val item = adapter?.getItemAtPosition(position) ?: return
      storeViewModel
         .getProviderLiveData()
         .post(
            BackgroundPreviewFragment.createFragmentProvider(
               BackgroundPreviewFragment.PreviewItem.RemotePreviewItem(
                  item.id,
                  category,
                  item.image
               )
            )
         )
   }

   override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
      // The category is posted before loading starts, so the shared query is set even if the load
      // fails.
      storeViewModel.setQuery(category)
      initRecyclerView()
      viewModel.loadItems(categoryIndex)
   }


}
