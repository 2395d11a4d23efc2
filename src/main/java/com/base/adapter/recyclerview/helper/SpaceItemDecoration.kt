package com.base.adapter.recyclerview.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.base.adapter.recyclerview.adapter.IAdapter

/**
 * Space around items, given as dimension resources (0 = none). withOffset sets the space of every
 * item; addItemViewType sets it for items of one class (looked up in an IAdapter), which then wins
 * over withOffset. Without withEdge the outer sides of the first and last item stay at 0, so only
 * the gaps between items get space.
 */
class SpaceItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var withEdge = false
    private var defaultOffset = Rect()
    private val typeOffsets = LinkedHashMap<Class<*>, Rect>()

    fun withEdge(withEdge: Boolean): SpaceItemDecoration {
        this.withEdge = withEdge
        return this
    }

    fun withOffset(space: Int): SpaceItemDecoration = withOffset(space, space, space, space)

    fun withOffset(left: Int, top: Int, right: Int, bottom: Int): SpaceItemDecoration {
        defaultOffset = toRect(left, top, right, bottom)
        return this
    }

    fun addItemViewType(
        clazz: Class<*>,
        left: Int,
        top: Int = left,
        right: Int = left,
        bottom: Int = left
    ): SpaceItemDecoration {
        typeOffsets[clazz] = toRect(left, top, right, bottom)
        return this
    }

    private fun toRect(left: Int, top: Int, right: Int, bottom: Int) =
        Rect(pixels(left), pixels(top), pixels(right), pixels(bottom))

    private fun pixels(dimenRes: Int): Int =
        if (dimenRes == 0) 0 else context.resources.getDimensionPixelOffset(dimenRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val item = (parent.adapter as? IAdapter<*>)?.getItemAtPosition(position)
        val offset = if (typeOffsets.isEmpty()) {
            defaultOffset
        } else {
            typeOffsets.entries.firstOrNull { item != null && it.key.isInstance(item) }?.value ?: defaultOffset
        }
        outRect.set(offset)
        if (!withEdge) {
            val vertical = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
                ?.orientation != RecyclerView.HORIZONTAL
            val last = state.itemCount - 1
            if (position == 0) {
                if (vertical) outRect.top = 0 else outRect.left = 0
            }
            if (position == last) {
                if (vertical) outRect.bottom = 0 else outRect.right = 0
            }
        }
    }
}
