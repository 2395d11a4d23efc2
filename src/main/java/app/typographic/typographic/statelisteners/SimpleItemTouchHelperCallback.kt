/*
 * Sets up ItemTouchHelper for vertical drag and horizontal swipe in a RecyclerView. Moves, swipes
 * and selection changes are forwarded to an optional TouchMoveListener by adapter position. The
 * constructor flags decide whether long-press drag and swipe start on their own, and both are off
 * by default.
 */
package app.typographic.typographic.statelisteners

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SimpleItemTouchHelperCallback(
    private val allowLongPressDrag: Boolean = false,
    private val allowSwipe: Boolean = false,
    private val touchListener: TouchMoveListener? = null
) : ItemTouchHelper.Callback() {

    private val dragFlags: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN
    private val swipeFlags: Int = ItemTouchHelper.END or ItemTouchHelper.START

    override fun isItemViewSwipeEnabled(): Boolean {
        return allowSwipe
    }

    override fun isLongPressDragEnabled(): Boolean {
        return allowLongPressDrag
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Both directions are always reported here, while swipe and long-press drag are switched
        // on or off by the two enabled methods above.
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        // A holder with no adapter position cannot be moved, so returning false tells
        // ItemTouchHelper that nothing changed.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }

        // With no listener the move is refused; otherwise the listener's answer decides whether
        // the move counts.
        return touchListener?.onMove(fromPosition, toPosition) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            touchListener?.onItemSwiped(position, direction)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Runs after the default handling, and viewHolder is null when a drag or swipe ends.
        touchListener?.onItemSelected(viewHolder, actionState)
    }

    /**
     * Only onMove has to be implemented; the other two callbacks default to doing nothing.
     */
    interface TouchMoveListener {
        fun onMove(fromPosition: Int, toPosition: Int): Boolean
        fun onItemSwiped(position: Int, direction: Int) {}
        fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {}
    }
}
