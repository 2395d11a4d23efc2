/*
 * Shows emoji in a seven-column grid of title rows and item cells, and turns a tapped emoji into a
 * sticker for the bitmap editor. onViewReady builds the adapter bound to the view model's
 * itemsData, subscribes to resultEvent, then asks for the items. A tap passes the item's asset
 * path to createSticker. A Success result hands the provider to the shared creatorViewModel and
 * opens the bitmap editor, while a Failed result shows a toast. The adapter field is shared by the
 * click listener and the span lookup.
 */
package app.typographic.typographic.ui.creator.editor.emoji

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.usecase.exception.checkThrowable
import app.typographic.typographic.entities.ui.EmojiUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

internal class EmojiFragment : BindCreatorFeatureFragment<EmojiViewModel>(
    R.layout.`fragment_emoji`,
    EmojiViewModel::class.java
), FeatureConst {

    companion object {
        fun newInstance(): EmojiFragment {
            return EmojiFragment()
        }

        /**
         * Returns a provider whose createFragment builds a new EmojiFragment on each call.
         */
        fun provideFragmentProvider(): FragmentProvider {
            return FragmentProviderImpl()
        }
    }

    /**
     * Null until setupRecyclerView runs; the click handler and SpanSizeLookup both read items
     * through it and treat null as no item.
     */
    private var adapter: IAdapter<BaseEntity>? = null

    private class FragmentProviderImpl : FragmentProvider {
        override fun createFragment(): Fragment {
            return newInstance()
        }
    }

    private fun observeResults() {
        viewModel.resultEvent.observe(viewLifecycleOwner, Observer(::handleResult))
    }

    private fun setupRecyclerView() {

        // Each EmojiUI class is mapped to its own binding layout, so titles and items inflate
        // different rows. The adapter is then fed from itemsData and attached to the RecyclerView.
        adapter = IAdapterBuilder()
            .addLayoutManager(
                manager = IManagerHelper.grid(requireContext(), 7)
                    .apply {
                        spanSizeLookup = SpanSizeLookup()
                    }
            )
            .apply {
                creators.put(EmojiUI.Title::class.java, object : ICreator {
                    override fun <T> create(
                        group: ViewGroup,
                        listener: OnItemRecyclerViewListener?
                    ): IViewHolder<T> {
                        return IBindingViewHolder(
                            ViewExtensions.createBinding(group, R.layout.item_emoji_title),
                            listener
                        )
                    }
                })
                creators.put(EmojiUI.Item::class.java, object : ICreator {
                    override fun <T> create(
                        group: ViewGroup,
                        listener: OnItemRecyclerViewListener?
                    ): IViewHolder<T> {
                        return IBindingViewHolder(
                            ViewExtensions.createBinding(group, R.layout.item_emoji_item),
                            listener
                        )
                    }
                })
            }
            .addItemListener(object : OnItemRecyclerViewListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
                    // Clicks on title rows, or clicks before the adapter is set, fail the cast and
                    // are ignored.
                    val item = adapter?.getItemAtPosition(position) as? EmojiUI.Item ?: return
                    viewModel.createSticker(item.data.assetFilePath)
                }
            })
            .addPreviewLiveData(viewModel.itemsData)
            .attachTo(viewLifecycleOwner, view?.findViewById<RecyclerView>(R.id.recyclerViewItems)!!)
    }


    private fun handleResult(result: EmojiViewModel.EmojiResult) {

        if (result is EmojiViewModel.EmojiResult.Success) {

            // The provider is posted to the shared creator view model before the bitmap editor
            // feature is requested.
            creatorViewModel.stickerProviderEvent.post(result.provider)

            creatorViewModel.showFeature(
                BitmapEditorFragment.provider()
            )
            return
        }


        if (result is EmojiViewModel.EmojiResult.Failed) {
            // The throwable goes to checkThrowable and the user sees a generic sticker error
            // toast; nothing is retried.
            checkThrowable(result.throwable)
            ToastUtils.showToast(getString(R.string.error_when_get_bitmap_sticker))
        }
    }

    // Titles take the whole row of the 7-column grid.
    private inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Example: a Title at position 0 returns 7 and fills its row, so the following Items start
         * a new row and sit seven per row at span 1 each. While there is no adapter, every
         * position gets 1.
         */
        override fun getSpanSize(position: Int): Int {
            val currentItem = adapter?.getItemAtPosition(position)
            if (currentItem is EmojiUI.Title) {
                return 7
            }
            return 1
        }
    }

    /**
     * The grid is attached to itemsData and results are observed before loadItems starts, so the
     * listeners are wired before any data or result is posted.
     */
    override fun onViewReady(binding: ViewDataBinding, savedState: Bundle?) {
        setupRecyclerView()
        observeResults()
        viewModel.loadItems()
    }

}
