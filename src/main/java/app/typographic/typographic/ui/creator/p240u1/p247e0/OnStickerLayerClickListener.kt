package app.typographic.typographic.ui.creator.p240u1.p247e0

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.listener.OnItemRecyclerViewListener

/**
 * Implementers must also provide the members of OnItemRecyclerViewListener. Each callback passes
 * the ViewHolder so the implementer can resolve the layer. onLayerTouch returns true to consume
 * the event.
 */
interface OnStickerLayerClickListener : OnItemRecyclerViewListener {
    /**
     * Handles a tap on the layer item.
     *
     * @param view The view that was clicked.
     * @param holder The [RecyclerView.ViewHolder] of the clicked item.
     */
    fun onLayerClick(view: View, holder: RecyclerView.ViewHolder)

    /**
     * Handles a long press on the layer item.
     *
     * @param view The view that was long pressed.
     * @param holder The [RecyclerView.ViewHolder] of the long pressed item.
     */
    fun onLayerLongPress(view: View, holder: RecyclerView.ViewHolder)

    /**
     * Handles touch events on the layer item.
     *
     * @param event The [MotionEvent] representing the touch.
     * @param holder The [RecyclerView.ViewHolder] associated with the touched view.
     * @return `true` if the event was handled, `false` otherwise.
     */
    fun onLayerTouch(event: MotionEvent, holder: RecyclerView.ViewHolder): Boolean
}
