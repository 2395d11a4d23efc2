/*
 * Shows the canvas stickers as a reorderable single-selection list and keeps it in step with the
 * StickerView in the host CreatorActivity. The flow runs from the StickerView's stickers through
 * StickerLayerViewModel, which builds layerData. The adapter previews layerData, and each update
 * re-syncs the selection. Creator view model events either rebuild the list or re-sync the
 * selection. The list is reversed against sticker order and ends with a footer row, so positions
 * are translated in both directions. Drags, lock and visibility toggles are written back to the
 * StickerView, then an undo event and a refresh are raised.
 */
package app.typographic.typographic.ui.creator.p240u1.p247e0

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.StickerLayerUI
import app.typographic.typographic.ext.setLayoutSize
import app.typographic.typographic.statelisteners.SimpleItemTouchHelperCallback
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.listener.OnViewHolderListener
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import java.util.Collections
import p382f.p448g.p449a.StickerView

/**
 * Fragment panel **List Layer** — hiển thị danh sách sticker.
 *
 * ## Trách nhiệm
 * - Kết nối {@link StickerLayerViewModel} với RecyclerView.
 * - Nhận sự kiện click item và thông báo cho {@link CreatorActivity} qua
 *   {@link CreatorActivity#selectStickerAt(int)}.
 * - Lắng nghe thay đổi từ creator view model (danh sách sticker, sticker được chọn)
 *   và từ [StickerLayerViewModel] (cập nhật danh sách).
 */
class StickerLayerFragment : BindCreatorFeatureFragment<StickerLayerViewModel>(
    R.layout.fragment_creator_feature_layer,
    StickerLayerViewModel::class.java
), OnStickerLayerClickListener, SimpleItemTouchHelperCallback.TouchMoveListener,
    OnViewHolderListener {

    /**
     * Cast to ISelectionAdapter in setupRecyclerView so that changeSelect, isSelected and
     * clearAllSelection are available; every observer and callback here assumes it is initialised.
     */
    private lateinit var adapter: ISelectionAdapter<StickerLayerUI>
    /**
     * Kept in the field so a recreated view reuses the same helper, which is attached again to the
     * new RecyclerView.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    companion object {
        fun newInstance(): StickerLayerFragment {
            return StickerLayerFragment()
        }
    }



    /**
     * setupRecyclerView must run first: the observers below call syncSelection, which reads the
     * lateinit adapter. The listener is bound before syncSwitchState, so setting isChecked also
     * passes the current value back through setAlignEnabled.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeLiveData()
        bindSwitchListener()
        pushStickersToViewModel()
        syncSwitchState()
    }

    /**
     * A new layerData list can shift positions, so selection is re-synced after each one;
     * stickersChangedEvent rebuilds the list, which in turn re-syncs through layerData.
     */
    private fun observeLiveData() {
        viewModel.layerData.observe(viewLifecycleOwner, Observer {
            syncSelection()
        })
        creatorViewModel.stickersChangedEvent.observe(viewLifecycleOwner, Observer {
            pushStickersToViewModel()
        })
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer {
            syncSelection()
        })
    }

    private fun bindSwitchListener() {
        // The switch turns StickerView alignment on and off; the non-null assertion throws if the
        // view or the switch is missing.
        view?.findViewById<SwitchCompat>(R.id.f1)!!
            .setOnCheckedChangeListener { _, isChecked ->
                getStickerView()?.setAlignEnabled(isChecked)
            }
    }

    private fun syncSwitchState() {
        view?.findViewById<SwitchCompat>(R.id.f1)!!.isChecked =
            getStickerView()?.isAlignEnabled() ?: false
    }

    /**
     * With no StickerView an empty list is sent, so the adapter shows only the footer row that the
     * view model appends.
     */
    private fun pushStickersToViewModel() {
        viewModel.updateStickers(getStickerView()?.stickers ?: emptyList())
    }

    private fun notifyEditorChanged() {
        creatorViewModel.requestRefresh()
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.VERTICAL))
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this@StickerLayerFragment)
            .setViewHolderListener(this@StickerLayerFragment)
        // Creators are keyed by item class: one for sticker rows and one for the footer.
        builder.creators[StickerLayerUI.Item::class.java] = StickerItemCreator(R.layout.item_layer_sticker)
        builder.creators[StickerLayerUI.FooterItem::class.java] = FooterItemCreator(R.layout.item_layer_footer)
        adapter = builder
            .addPreviewLiveData(viewModel.layerData)
            .attachTo<StickerLayerUI>(
                viewLifecycleOwner,
                view?.findViewById<RecyclerView>(R.id.m0)!!
            ) as ISelectionAdapter<StickerLayerUI>

        // Created only once per fragment instance; the `true` flag and the move callbacks come
        // from SimpleItemTouchHelperCallback.
        if (itemTouchHelper == null) {
            val callback = SimpleItemTouchHelperCallback(true, touchListener = this@StickerLayerFragment)
            itemTouchHelper = ItemTouchHelper(callback)
        }
        itemTouchHelper?.attachToRecyclerView(view?.findViewById(R.id.m0))
    }

    private fun syncSelection() {
        // -1 means no sticker is selected, which clears the list selection.
        val screenPosition = getStickerView()?.selectedStickerIndex ?: -1
        if (screenPosition != -1) {
            val reversedPosition = toAdapterPosition(screenPosition)
            val layoutManager =
                view?.findViewById<RecyclerView>(R.id.m0)!!.layoutManager as? LinearLayoutManager
            // Offset 0 scrolls the selected row to the top of the list.
            layoutManager?.scrollToPositionWithOffset(reversedPosition, 0)
            adapter.changeSelect(reversedPosition)
        } else {
            adapter.clearAllSelection()
        }
    }

    /**
     * Chuyển đổi index của sticker trong [StickerView.stickers] thành vị trí trong adapter.
     * Adapter hiển thị item đảo vị trí (item 0 = sticker cuối cùng) và có thêm footer ở cuối, nên cần tính toán lại.
     */
    private fun toAdapterPosition(screenPosition: Int): Int {
        // The list is reversed and ends with one footer, so the result is itemCount - index - 2.
        // With 3 stickers there are 4 items: sticker 0 maps to row 2 and sticker 2 maps to row 0.
        return adapter.itemCount - screenPosition - 1 - 1
    }

    /**
     * Chuyển đổi vị trí adapter thành index thực tế của sticker trong [StickerView].
     */
    private fun toStickerIndex(adapterPosition: Int): Int {
        // This looks the sticker up by identity instead of using arithmetic, so it stays correct
        // while rows are being swapped. It returns -1 for the footer, for a sticker not in the
        // view, or when there is no StickerView.
        val item = adapter.getItemAtPosition(adapterPosition)
        if (item is StickerLayerUI.Item) {
            return getStickerView()?.stickers?.indexOf(item.retriever.getSticker()) ?: -1
        }
        return -1
    }

    /**
     * Lấy [StickerView] từ [CreatorActivity].
     */
    private fun getStickerView(): StickerView? {
        // Returns null when the host is not CreatorActivity, and every caller tolerates that.
        val activity = activity as? CreatorActivity ?: return null
        return activity.findViewById(R.id.d1)
    }

    override fun onLayerClick(v: View, holder: RecyclerView.ViewHolder) {
        val adapterPos = holder.adapterPosition
        val item = adapter.getItemAtPosition(adapterPos) as? StickerLayerUI.Item ?: return
        val sticker = item.retriever.getSticker()
        // Tapping toggles the lock, and the row's activated state mirrors the new locked value.
        val newState = !sticker.isLocked()
        sticker.setLocked(newState)
        v.isActivated = newState
        creatorViewModel.triggerUndoEvent()
        notifyEditorChanged()
    }

    override fun onLayerLongPress(v: View, holder: RecyclerView.ViewHolder) {
        val adapterPos = holder.adapterPosition
        val item = adapter.getItemAtPosition(adapterPos) as? StickerLayerUI.Item ?: return
        val sticker = item.retriever.getSticker()
        val newState = !sticker.isVisible()
        sticker.setVisible(newState)
        // Activation is inverted here, so the row is activated while its sticker is hidden.
        v.isActivated = !newState
        creatorViewModel.triggerUndoEvent()
        notifyEditorChanged()
    }

    override fun onItemSelected(holder: RecyclerView.ViewHolder?, position: Int) {
        // The qualified super call runs TouchMoveListener's default before the position check.
        super<SimpleItemTouchHelperCallback.TouchMoveListener>.onItemSelected(holder, position)
        if (position == 0) {
            notifyEditorChanged()
        }
    }

    override fun onLayerTouch(event: MotionEvent, holder: RecyclerView.ViewHolder): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Dragging starts at the touch-down itself, and returning true consumes the event.
            itemTouchHelper?.startDrag(holder)
        }
        return true
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer clicks are ignored.
        if (adapter.getItemAtPosition(position) !is StickerLayerUI.Item) return

        // Tapping the row that is already selected deselects it both in the activity and in the
        // list.
        if (adapter.isSelected(position)) {
            (activity as? CreatorActivity)?.clearSelection()
            adapter.clearAllSelection()
            return
        }

        (activity as? CreatorActivity)?.selectStickerAt(toStickerIndex(position))
        adapter.changeSelect(position)
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        val list = adapter.mListPreview
        val targetItem = list[toPosition]
        // No row may be moved onto the footer.
        if (targetItem is StickerLayerUI.FooterItem) return false

        // Both sticker indices are read before the swap, because toStickerIndex reads the same
        // list that the swap changes.
        val fromIndex = toStickerIndex(fromPosition)
        val toIndex = toStickerIndex(toPosition)
        if (fromIndex == -1 || toIndex == -1 || fromPosition == -1 || toPosition == -1) return false

        Collections.swap(list, fromPosition, toPosition)

        // The selection follows the moved row: the destination is selected if the source was, and
        // the reverse also holds.
        if (adapter.isSelected(fromPosition)) {
            adapter.changeSelect(toPosition, false)
        } else if (adapter.isSelected(toPosition)) {
            adapter.changeSelect(fromPosition, false)
        }

        adapter.notifyItemMoved(fromPosition, toPosition)
        // The canvas is reordered with the sticker indices, not with the reversed adapter
        // positions.
        getStickerView()?.moveSticker(fromIndex, toIndex)
        return true
    }

    override fun onViewHolderCreated(holder: RecyclerView.ViewHolder) {
        if (holder.itemView.tag == getString(R.string.tag_sticker_layer_footer)) {
            // The footer fills the fragment height minus the navigator minimum. For example, a
            // 1200 px view with a 150 px navigator gives a 1050 px footer.
            val bottomNavMinHeight = ResourceUtils.getDimenPixelOffsetResource(
                R.dimen.navigatorMinHeight
            )
            val availableHeight = view?.height ?: 0
            holder.itemView.setLayoutSize(
                height = availableHeight - bottomNavMinHeight
            )
        }
    }

    fun refresh() {}

    /**
     * Inflates the layout as a data binding and passes the adapter's listener to the holder;
     * FooterItemCreator does the same with its own layout.
     */
    class StickerItemCreator(private val layoutResId: Int) : ICreator {
        override fun <R : Any?> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R>? {
            val itemBinding = parent.createBinding<ViewDataBinding>(layoutResId)
            return IBindingViewHolder(itemBinding, listener)
        }
    }

    class FooterItemCreator(private val layoutResId: Int) : ICreator {
        override fun <R : Any?> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R>? {
            val itemBinding = parent.createBinding<ViewDataBinding>(layoutResId)
            return IBindingViewHolder(itemBinding, listener)
        }
    }
}
