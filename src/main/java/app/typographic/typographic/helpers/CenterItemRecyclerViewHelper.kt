/*
 * Scrolls a RecyclerView whose layout manager is a LinearLayoutManager so that the item at a given
 * position sits near the horizontal middle of the screen. It works out the left offset from the
 * display width and from two dimension resources: the item width and a decoration margin.
 */
package app.typographic.typographic.helpers

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.utils.ResourceUtils
import com.base.utils.ScreenUtils
import kotlin.math.roundToInt

object CenterItemRecyclerViewHelper {
    fun scrollToCenter(
        recyclerView: RecyclerView,
        position: Int,
        @DimenRes width: Int,
        @DimenRes decoOffset: Int,
    ) {
        val screenWidth = ScreenUtils.getDisplay().widthPixels
        val widthTabText = ResourceUtils.getDimenPixelOffsetResource(width)
        val decoMargin = ResourceUtils.getDimenPixelOffsetResource(decoOffset)
        // The decoration margin is subtracted twice from the centered start. For example, a 1080
        // px screen, a 200 px item and a 10 px margin give (1080 - 200) / 2 - 20 = 420 px. Any
        // other layout manager makes the safe cast null, and the call then does nothing.
        val offset = (screenWidth - widthTabText) / 2f - decoMargin * 2

        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            offset.roundToInt()
        )
    }
}
