/*
 * Fits the directions an ItemTouchHelper allows to the RecyclerView's layout manager, and passes
 * drag and swipe events to optional listeners. ItemTouchHelper reads getMovementFlags for each
 * touched item. It then calls onSelectedChanged when a drag starts, onMove each time the dragged
 * item crosses another, onSwiped when a swipe completes, and clearView when the gesture ends. Each
 * listener call reads the holder's adapterPosition at that moment.
 */
package com.base.adapter.recyclerview.helper

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.adapter.recyclerview.listener.OnItemDragListener
import com.base.adapter.recyclerview.listener.OnItemSwipeListener

/**
 * ItemTouchHelper callback of IAdapterBuilder: drags move items (the listener does the move and
 * answers whether it happened), swipes report the swiped item. customAnimRes (-1 = none) is an
 * animation played on an item when its drag starts.
 */
class ItemDragSwipedHelper(
    private val onDragListener: OnItemDragListener?,
    private val onSwipeListener: OnItemSwipeListener?,
    private val longPressDragEnabled: Boolean,
    private val swipeEnabled: Boolean,
    private val customAnimRes: Int
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also sets this flag.
        val horizontal = layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL
        val dragFlags = when {
            // Grids are tested first, so they drag in all four directions whatever their
            // orientation.
            layoutManager is GridLayoutManager ->
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            horizontal -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        val swipeFlags = when {
            !swipeEnabled -> 0
            // Swipes run across the scroll axis. A horizontal list swipes up or down, and a
            // vertical one swipes START or END, which follow the layout direction.
            horizontal -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
            else -> ItemTouchHelper.START or ItemTouchHelper.END
        }
        // Without a drag listener the drag directions are 0, so no drag starts even when
        // longPressDragEnabled is true.
        return makeMovementFlags(if (onDragListener != null) dragFlags else 0, swipeFlags)
    }

    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A false result, including when no listener is set, tells ItemTouchHelper that the item
        // did not move.
        return onDragListener?.onItemMove(viewHolder, viewHolder.adapterPosition, target.adapterPosition) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipeListener?.onItemSwiped(viewHolder, viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of a drag reacts here; when the selection is released, the holder passed
        // in is null.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            if (customAnimRes != -1) {
                viewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(viewHolder.itemView.context, customAnimRes))
            }
            onDragListener?.onItemStartDrag(viewHolder, viewHolder.adapterPosition)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.clearAnimation()
        // clearView runs after every gesture, so this also fires after a swipe or a finished drag.
        onDragListener?.onItemCancelDrag(viewHolder, viewHolder.adapterPosition)
    }
}
