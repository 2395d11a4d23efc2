/*
 * Adds spacing of space pixels around RecyclerView items. With a GridLayoutManager it splits the
 * horizontal gaps across columns. With any other layout manager each item gets left, right and
 * bottom space. In both cases only the first row also gets top space.
 */
package com.base.adapter.recyclerview.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * space helper
 */
class SpaceHelper(val recyclerView: RecyclerView, val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.layoutManager is GridLayoutManager) {

            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            // item column
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
            if (position < spanCount) {
                // item top
                outRect.top = space
            }
            // item space
            outRect.bottom = space
        } else {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space

            // space top
            val pos = parent.getChildAdapterPosition(view)
            if (pos == 0) {
                outRect.top = space
            }

        }


    }

}
