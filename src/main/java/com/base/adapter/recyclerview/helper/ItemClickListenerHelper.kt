/*
 * Turns taps and long presses on RecyclerView rows into callback calls. onInterceptTouchEvent
 * passes each event to a GestureDetector only when a row lies under the touch point. The detector
 * then finds that row again and hands its ViewHolder and position to the callback. Touch events
 * over empty space never reach the detector.
 */
package com.base.adapter.recyclerview.helper

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.base.listener.OnItemRecyclerViewListener

/**
 * layout item click listener
 */
class ItemClickListenerHelper(private val recyclerView: RecyclerView, private val callback: OnItemRecyclerViewListener)
    : RecyclerView.OnItemTouchListener {

    /**
     * gesture detector to listener click and long press
     */
    private var mGestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val childView = this@ItemClickListenerHelper.recyclerView.findChildViewUnder(
                e.x,
                e.y
            )
            if (childView != null) {
                callback.onItemClick(
                    this@ItemClickListenerHelper.recyclerView.getChildViewHolder(
                        childView
                    ),
                    this@ItemClickListenerHelper.recyclerView.getChildAdapterPosition(
                        childView
                    )
                )
            }
            // Returning true makes onInterceptTouchEvent return true for the lifting event, so the
            // RecyclerView takes the tap away from the row's own views.
            return true
        }

        // Any exception from finding the child or from the callback is logged.
        override fun onLongPress(e: MotionEvent) {
            try {
                val childView = this@ItemClickListenerHelper.recyclerView.findChildViewUnder(
                    e.x,
                    e.y
                )
                if (childView != null) {
                    val childViewHolder =
                        this@ItemClickListenerHelper.recyclerView.getChildViewHolder(
                            childView
                        )
                            ?: return
                    // Unlike the tap path, the position here comes from the holder's
                    // adapterPosition.
                    callback.onItemLongClick(childViewHolder, childViewHolder.adapterPosition)
                }
            } catch (e: Exception) {
                Log.w("ItemClickListenerHelper", "onLongPress failed", e)

            }
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return rv.findChildViewUnder(e.x, e.y) != null && mGestureDetector.onTouchEvent(e)
    }

    /**
     * Left empty because events are handled in onInterceptTouchEvent.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
