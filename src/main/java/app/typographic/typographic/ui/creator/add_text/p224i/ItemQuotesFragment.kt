/*
 * Shows a list of quotes and copies the content of a tapped quote into the activity-scoped
 * AddTextViewModel's text. When the view is ready, the fragment gets that shared model, attaches
 * the adapter to its own quotes holder, then posts the quotes that getQuotes returns for the
 * "extrasKey" argument. Dragging the list posts a keyboard-hide request through the same shared
 * model.
 */
package app.typographic.typographic.ui.creator.add_text.p224i

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.entities.data.Quotes
import app.typographic.typographic.ui.creator.add_text.AddTextViewModel
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.extensions.has
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener

class ItemQuotesFragment : IBindingFragment<ItemQuotesViewModel>(R.layout.fragment_item_quotes, ItemQuotesViewModel::class.java), OnItemRecyclerViewListener {

    companion object {
        /**
         * The key is stored in the arguments bundle so onViewReady can read it back under
         * "extrasKey".
         */
        fun newInstance(extrasKey: String): ItemQuotesFragment {
            val instance = ItemQuotesFragment()
            instance.arguments = Bundle().apply { putString("extrasKey", extrasKey) }
            return instance
        }
    }

    /**
     * Activity-scoped, so it is shared across the activity's fragments; it is set in onViewReady
     * and must exist before the click and scroll callbacks run.
     */
    private lateinit var addTextViewModel: AddTextViewModel

    private fun setupRecyclerView() {
        (view?.findViewById<RecyclerView>(R.id.recyclerViewQuotes))!!.setOnScrollListener(ScrollListener())
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext()))
            .addItemListener(this)
        builder.creators[Quotes.Item::class.java] = ItemCreator(R.layout.item_quote)
        builder.addPreviewLiveData(viewModel.quotes)
            .attachTo<Quotes.Item>(viewLifecycleOwner, (view?.findViewById<RecyclerView>(R.id.recyclerViewQuotes))!!)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, pos: Int) {
        // The has check gates the index before data[pos] is read; when it fails, the tap posts
        // nothing.
        viewModel.quotes.get()?.let { data -> if (data.has(pos)) { addTextViewModel.text.post(data[pos].content) } }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // This must come before setupRecyclerView, whose ScrollListener uses addTextViewModel.
        addTextViewModel = ViewModelProviders.of(requireActivity()).get(AddTextViewModel::class.java)
        setupRecyclerView()
        // A missing argument falls back to an empty key.
        viewModel.quotes.post(addTextViewModel.getQuotes(arguments?.getString("extrasKey") ?: ""))
    }

    class ItemCreator(private val layoutId: Int): ICreator {
        /**
         * Passing the fragment's listener into each holder is what routes row taps to onItemClick.
         */
        override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> = IBindingViewHolder<R>(parent.createBinding<ViewDataBinding>(layoutId), listener)
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the start of a drag posts the request; the idle and settling states post
            // nothing.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { addTextViewModel.hideKeyboardRequest.post(true) }
        }
    }
}
