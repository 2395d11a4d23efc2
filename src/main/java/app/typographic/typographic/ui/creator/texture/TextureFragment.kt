/*
 * Edits a texture fill on the selected text sticker: an image chosen from the list or the gallery
 * becomes a TextureText, with rotation, offset and scale read from five seek bars. onViewReady
 * wires the list, the observers and the seek bar listeners, then loads entities. Choosing the
 * gallery item starts a picker with request code 124, onActivityResult hands the image to the view
 * model, and a successful imageResult sets a new TextureText on the sticker. When the selection
 * changes, showSticker converts the stored state back into progress values through the view model.
 * User seek bar moves change that state in place, and each edit posts an undo event.
 */
package app.typographic.typographic.ui.creator.texture

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.TextureUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.TextureText
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.texture.TextureActions
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.MathUtils.percentToValue
import app.typographic.typographic.utils.MathUtils.valueToPercent
import app.typographic.typographic.view.ISeekBar

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.showToast

import kotlin.math.roundToInt

import p382f.p448g.p449a.p452j.Sticker

class TextureFragment : BindCreatorFeatureFragment<TextureViewModel>(
    R.layout.fragment_texture,
    TextureViewModel::class.java
), TextureActions, OnItemRecyclerViewListener {
    companion object {
        fun createFragment(): TextureFragment {
            return TextureFragment()
        }

        /**
         * The new list itself is not read; the change only triggers a re-show of the currently
         * selected sticker.
         */
        private fun refreshSticker(fragment: TextureFragment, list: List<BaseEntity>) {
            fragment.showSticker(fragment.creatorViewModel.selectedSticker.get())
        }

        private fun applySticker(fragment: TextureFragment, sticker: Sticker?) =
            fragment.showSticker(sticker)

        /**
         * Only a Success result applies a texture, and any other result shows the generic error
         * toast. With no selection, or a sticker that is not an ITextSticker, it returns silently.
         * The bars are defaulted before they are read, so the new TextureText takes the current
         * rotation and offset plus a non-zero scale.
         */
        private fun onTextureEvent(fragment: TextureFragment, event: TextureViewModel.TextureResult) {
            if (event is TextureViewModel.TextureResult.Success) {
                val sticker = fragment.creatorViewModel.selectedSticker.get() as? ITextSticker ?: return
                fragment.ensureSeekBarDefaults()

                sticker.setTextColor(
                    TextureText(
                        event.imageFilePath,
                        fragment.getRotation(),
                        fragment.getOffset(),
                        fragment.getShaderScale()
                    )
                )
                // Posted after setTextColor, so the undo entry holds the textured state.
                fragment.creatorViewModel.undoEvent.post()
            } else {
                showToast(fragment.getString(R.string.unknown_error_occurred))
            }
        }

        /**
         * Every createFragment call returns a new TextureFragment.
         */
        fun getFragmentProvider(): FragmentProvider = object : FragmentProvider {
            override fun createFragment(): Fragment = Companion.createFragment()
        }
    }

    /**
     * Stays null until setupAdapter runs, so resetTexture checks it before clearing the selection.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    /**
     * Needs the fragment's view: each getter casts the found view to a non-null ISeekBar, so
     * calling with no view throws. The bounds 0 and 360 match the ones rotationToInt uses, so
     * reading and writing use the same range.
     */
    fun getRotation(): Float {
        return percentToValue((view?.findViewById<View>(R.id.W0) as ISeekBar).progress.toFloat(), 0f, 360f)
    }

    /**
     * Both axes use bounds 0.01 and 1, the same as shaderScaleToPair.
     */
    fun getShaderScale(): PointF {
        return PointF(
            percentToValue((view?.findViewById<View>(R.id.M0) as ISeekBar).progress.toFloat(), 0.01f, 1f),
            percentToValue((view?.findViewById<View>(R.id.a1) as ISeekBar).progress.toFloat(), 0.01f, 1f)
        )
    }

    /**
     * Both axes use bounds -100 and 100, the same as offsetToPair.
     */
    fun getOffset(): PointF {
        return PointF(
            percentToValue((view?.findViewById<View>(R.id.Q0) as ISeekBar).progress.toFloat(), -100f, 100f),
            percentToValue((view?.findViewById<View>(R.id.R0) as ISeekBar).progress.toFloat(), -100f, 100f)
        )
    }

    /**
     * Zeroes rotation, scale and position through the view model and clears the list selection, so
     * nothing looks chosen.
     */
    private fun resetTexture() {
        viewModel.setRotation(0)
        viewModel.setScale(0, 0)
        viewModel.setPosition(0, 0)
        adapter ?: return
        adapter!!.clearAllSelection()
    }

    /**
     * A non-text sticker, or a text sticker whose text colour is not a TextureText, resets the
     * controls. Otherwise the stored values go back through the view model setters as integer
     * progress.
     */
    private fun showSticker(sticker: Sticker?) {
        if (sticker is ITextSticker) {
            val state = sticker.stateSticker.stateTextColor as? TextureText
            if (state == null) {
                resetTexture()
                return
            }
            val offset = state.offset
            val shaderScale = state.shaderScale
            val formattedRotation = rotationToInt(state.rotation)
            val formattedOffset = offsetToPair(offset)
            val formattedScaleResult = shaderScaleToPair(shaderScale)

            viewModel.setRotation(formattedRotation)
            viewModel.setScale(formattedScaleResult.first, formattedScaleResult.second)
            viewModel.setPosition(
                formattedOffset.first,
                formattedOffset.second
            )
        } else {
            resetTexture()
        }
    }

    // A scale of zero would hide the texture, so start both scale bars at full size
    private fun ensureSeekBarDefaults() {
        if ((view?.findViewById<View>(R.id.a1) as ISeekBar).progress == 0) {
            (view?.findViewById<View>(R.id.a1) as ISeekBar).progress = 100
        }
        if ((view?.findViewById<View>(R.id.M0) as ISeekBar).progress == 0) {
            (view?.findViewById<View>(R.id.M0) as ISeekBar).progress = 100
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, not
     * when the fragment is.
     */
    private fun observeViewModel() {
        viewModel.entities.observe(viewLifecycleOwner, Observer { refreshSticker(this, it) })
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer {
            applySticker(this, it)
        })
        viewModel.imageResult.observe(viewLifecycleOwner, Observer {
            onTextureEvent(this, it)
        })
    }

    /**
     * Each bar gets its own listener, but all of them run the same full update of rotation, offset
     * and scale.
     */
    private fun bindSeekBarListeners() {
        (view?.findViewById<View>(R.id.W0) as ISeekBar).setOnSeekBarChangeListener(SeekBarListener(this))
        (view?.findViewById<View>(R.id.a1) as ISeekBar).setOnSeekBarChangeListener(SeekBarListener(this))
        (view?.findViewById<View>(R.id.M0) as ISeekBar).setOnSeekBarChangeListener(SeekBarListener(this))
        (view?.findViewById<View>(R.id.Q0) as ISeekBar).setOnSeekBarChangeListener(SeekBarListener(this))
        (view?.findViewById<View>(R.id.R0) as ISeekBar).setOnSeekBarChangeListener(SeekBarListener(this))
    }

    /**
     * roundToInt is needed because seek bar progress is an integer, so a stored value can come
     * back slightly different after a round trip.
     */
    private fun offsetToPair(offset: PointF) =
        Pair(
            valueToPercent(offset.x, -100f, 100f)
                .roundToInt(),
            valueToPercent(offset.y, -100f, 100f)
                .roundToInt()
        )

    /**
     * Uses the same 0 and 360 bounds as getRotation.
     */
    private fun rotationToInt(rotation: Float) = valueToPercent(rotation, 0f, 360f)
        .roundToInt()

    /**
     * Uses the same 0.01 and 1 bounds as getShaderScale.
     */
    private fun shaderScaleToPair(shaderScale: PointF) = Pair(
        valueToPercent(shaderScale.x, 0.01f, 1f)
            .roundToInt(),
        valueToPercent(shaderScale.y, 0.01f, 1f)
            .roundToInt()
    )

    /**
     * Single selection with click-to-select means tapping a row also marks it selected before
     * onItemClick runs.
     */
    private fun setupAdapter() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), 0))
            .addPreviewLiveData(viewModel.entities)
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
            .enableClickToSelection()
        // Creators are keyed by entity class, which lets each TextureUI type use its own row
        // layout.
        builder.creators.put(
            TextureUI.PickGallery::class.java,
            PickGalleryCreator(R.layout.item_texture_pick_gallery)
        )
        builder.creators.put(
            TextureUI.RemoteItem::class.java,
            RemoteItemCreator(R.layout.item_texture_remote)
        )
        // attachTo's result is cast to ISelectionAdapter; if it is some other type, adapter
        // becomes null and selection clearing is skipped.
        adapter = builder
            .attachTo<BaseEntity>(viewLifecycleOwner, view?.findViewById<View>(R.id.m0) as RecyclerView) as ISelectionAdapter<BaseEntity>?
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 124 is the request code passed to pickImageFromFragment in onItemClick. If the result
        // carries no URI, nothing is loaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 124) {
            viewModel.loadTexture(
                data?.data?.toString() ?: return
            )
        }
    }

    /**
     * Only user drags are handled; progress set in code arrives with fromUser false, so
     * showSticker and ensureSeekBarDefaults do not write back. With no TextureText on the sticker
     * yet, moving a bar does nothing.
     */
    inner class SeekBarListener(private val fragment: TextureFragment) :
        SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val sticker = fragment.creatorViewModel.selectedSticker.get() as? ITextSticker ?: return
                val state = sticker.stateSticker.stateTextColor as? TextureText ?: return

                state.rotation = fragment.getRotation()
                state.offset = fragment.getOffset()
                state.shaderScale = fragment.getShaderScale()
                // The state is changed in place, and calling setTextColor again applies the change
                // to the sticker.
                sticker.setTextColor(state)
                fragment.creatorViewModel.undoEvent.post()
            }
        }
    }

    /**
     * Items that are neither PickGallery nor RemoteItem are ignored.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = adapter?.getItemAtPosition(position)) {
            is TextureUI.PickGallery -> GalleryUtils.pickImageFromFragment(this, 124)
            is TextureUI.RemoteItem -> handleRemoteItem(item)
        }
    }

    private fun handleRemoteItem(item: TextureUI.RemoteItem) {

    }

    /**
     * The adapter and observers are set up before loadEntities, so the first entity list is both
     * shown and observed.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupAdapter()
        observeViewModel()
        bindSeekBarListeners()
        viewModel.loadEntities()
    }

    /**
     * PickGalleryCreator and RemoteItemCreator differ only in the layout passed in. Each inflates
     * it and hands the listener to the holder, which lets clicks reach onItemClick.
     */
    class PickGalleryCreator(@LayoutRes private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                listener
            )
        }
    }

    class RemoteItemCreator(@LayoutRes private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                listener
            )
        }
    }
}
