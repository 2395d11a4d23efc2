package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatioItem

/**
 * A horizontal list of aspect ratios ("Free", "1:1", "4:5"...), one of them selected; the first
 * is selected at the start. A tap selects an entry and reports it to the item selected listener.
 */
class AspectRatioRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val ratioAdapter = RatioAdapter()
    private var itemSelectedListener: ((AspectRatioItemViewState) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = ratioAdapter
        ratioAdapter.setItems(AspectRatio.values().map { AspectRatioItemViewState(AspectRatioItem(it), false) })
    }

    /** Drops these ratios from the list; if the selected one goes, the first left is selected. */
    fun excludeAspectRatio(vararg aspectRatios: AspectRatio) {
        ratioAdapter.setItems(ratioAdapter.items.filter { it.aspectRatioItem.aspectRatio !in aspectRatios })
    }

    fun setItemSelectedListener(listener: (AspectRatioItemViewState) -> Unit) {
        itemSelectedListener = listener
    }

    private fun onItemClicked(position: Int) {
        ratioAdapter.setItems(ratioAdapter.items.mapIndexed { index, item -> item.copy(isSelected = index == position) })
        itemSelectedListener?.invoke(ratioAdapter.items[position])
    }

    private inner class RatioAdapter : Adapter<RatioViewHolder>() {
        var items: List<AspectRatioItemViewState> = emptyList()
            private set

        fun setItems(newItems: List<AspectRatioItemViewState>) {
            items = if (newItems.isEmpty() || newItems.any { it.isSelected }) newItems
            else listOf(newItems[0].copy(isSelected = true)) + newItems.drop(1)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aspect_ratio, parent, false)
            return RatioViewHolder(view as TextView)
        }

        override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
            val item = items[position]
            val ratio = item.aspectRatioItem.aspectRatio
            holder.textView.text = if (ratio == AspectRatio.ASPECT_FREE) {
                context.getString(R.string.crop_aspect_free)
            } else {
                "${ratio.widthRatio.toInt()}:${ratio.heightRatio.toInt()}"
            }
            holder.textView.isSelected = item.isSelected
            holder.textView.setOnClickListener {
                val clicked = holder.bindingAdapterPosition
                if (clicked != NO_POSITION) onItemClicked(clicked)
            }
        }
    }

    private class RatioViewHolder(val textView: TextView) : ViewHolder(textView)
}
