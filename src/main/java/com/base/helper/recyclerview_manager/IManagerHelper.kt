/*
 * Builds RecyclerView layout managers that default to vertical orientation; linear can reverse its
 * layout, while grid always passes false for reverse layout.
 */
package com.base.helper.recyclerview_manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object IManagerHelper {
    /**
     * from = reverse layout: items start from the end.
     */
    fun linear(context: Context?, orientation: Int = RecyclerView.VERTICAL, from: Boolean = false): LinearLayoutManager =
        LinearLayoutManager(context, orientation, from)

    /**
     * spanCount is passed straight through, and GridLayoutManager rejects a value below 1.
     */
    fun grid(context: Context?, spanCount: Int, orientation: Int = RecyclerView.VERTICAL): GridLayoutManager =
        GridLayoutManager(context, spanCount, orientation, false)
}
