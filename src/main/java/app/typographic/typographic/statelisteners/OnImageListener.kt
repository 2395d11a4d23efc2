package app.typographic.typographic.statelisteners

import androidx.recyclerview.widget.RecyclerView

import com.base.listener.OnItemRecyclerViewListener

/**
 * Extends OnItemRecyclerViewListener with lognClickListener, which receives the view holder and
 * its position.
 */
interface OnImageListener : OnItemRecyclerViewListener {
    fun lognClickListener(holder: RecyclerView.ViewHolder, position: Int)
}
