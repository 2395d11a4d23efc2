/*
 * Lists font sources in a RecyclerView and passes the tapped one to the action callback. The fixed
 * fonts list feeds the adapter, and onItemClick maps the adapter position back into that same
 * list, so the two must stay in the same order. setupRecyclerView runs from onViewReady, after the
 * layout exists.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.MoreFontsType
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.p047ui.mvvm.dialog.BindDialog

class MoreFontsDialog(
    context: Context,
    private val action: (MoreFontsType) -> Unit
) :
    BindDialog<Any>(context, R.layout.dialog_more_font), OnItemRecyclerViewListener {

    /**
     * Order matters here: position 0 is FontStore and position 1 is PickGallery.
     */
    private val fonts: List<MoreFontsType> by lazy {
        listOf(MoreFontsType.FontStore, MoreFontsType.PickGallery)
    }

    private fun setupRecyclerView() {
        // Builds a linear list adapter over fonts, with this dialog as the item listener, and
        // attaches it to the view with id m0. The !! throws if that view is absent.
        IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(context))
            .apply {
                // Registering BindingCreator for MoreFontsType makes every row inflate
                // item_more_fonts.
                creators.put(MoreFontsType::class.java, BindingCreator(R.layout.item_more_fonts))
            }
            .addPreviewNormalData(fonts)
            .addItemListener(this)
            .attachTo<MoreFontsType>(null, findViewById<RecyclerView>(R.id.m0)!!)
    }

    /**
     * Dismisses first, then runs the action with the entry at that position; for example, position
     * 1 gives PickGallery.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        dismiss()
        action(fonts[position])
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        binding.setVariable(9, this)
        setupRecyclerView()
    }

    /**
     * Creates view holders by inflating the given layout into a data binding and wrapping it,
     * together with the listener, in an IBindingViewHolder.
     */
    class BindingCreator(
        private val layoutRes: Int
    ) : ICreator {

        override fun <R> create(
            group: ViewGroup,
            listener: OnItemRecyclerViewListener?,
        ): IViewHolder<R> {
            return IBindingViewHolder(
                group.createBinding(layoutRes),
                listener
            )
        }
    }
}
