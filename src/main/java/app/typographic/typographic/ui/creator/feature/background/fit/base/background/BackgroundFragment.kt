/*
 * Shows a horizontal, single-selection list of background choices and keeps its selection and the
 * effect flag in step with a background state shared with the host activity. Plain colors are
 * applied to that state directly. Color and gradient groups open a sub-screen in the activity's
 * sub-container. The list is built once per view, and the local view model loads the items. The
 * shared state and the loaded items both feed the same sync method, so the selection is right
 * whichever of them changes last. A gallery pick loads an image into the shared state.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.base.background

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.BackgroundGroupType
import app.typographic.typographic.entities.ui.FitBackgroundUI
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundActivity
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundState
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel.BackgroundEffect
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p229h.GradientFragment
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment
import app.typographic.typographic.utils.GalleryUtils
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
import com.base.utils.FragmentUtils

/**
 * Uses its own BackgroundViewModel for the list items and the effect flag, and
 * fitBackgroundViewModel from the base class for the background being edited.
 */
class BackgroundFragment : IFitBackgroundFragment<BackgroundViewModel>(
    R.layout.fragment_fit_background_bg,
    BackgroundViewModel::class.java
) {

    /**
     * Null until setupRecyclerView runs; every access goes through ?. so a tap or sync before then
     * does nothing.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    /**
     * The order matters: the adapter has to exist before the observers start calling
     * updateSelection.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeViewModel()

        viewModel.loadItems()
    }

    private fun observeViewModel() {
        with(viewModel) {
            fitBackgroundViewModel.stateData.observe(viewLifecycleOwner, ::onStateChanged)
            items.observe(viewLifecycleOwner, ::onPreviewItemsChanged)
        }
    }

    /**
     * The new state itself is not used; updateSelection reads the current values of both sources
     * again.
     */
    private fun onStateChanged(data: FitBackgroundState) {
        updateSelection()
    }

    private fun onPreviewItemsChanged(items: List<BaseEntity>) {
        updateSelection()
    }

    /**
     * Each item class is mapped to its own view holder creator and layout, and the adapter then
     * renders whatever viewModel.items holds.
     */
    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL))
            .setModeSelection(ModeSelection.SINGLE)
        builder.creators[FitBackgroundUI.Color::class.java] = ColorCreator(R.layout.item_fit_color)
        builder.creators[FitBackgroundUI.Group::class.java] = GroupCreator(R.layout.item_fit_group)
        adapter = builder
            .addPreviewLiveData(viewModel.items)
            .addItemListener(ItemClickListener())
            .attachTo<BaseEntity>(viewLifecycleOwner, requireView().findViewById(R.id.recyclerViewGroup)) as ISelectionAdapter<BaseEntity>
    }

    inner class ItemClickListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // Items of any other type fall through the when, and the tap is ignored.
            when (val entity = adapter?.getItemAtPosition(position)) {
                is FitBackgroundUI.Color -> onColorSelected(entity)
                is FitBackgroundUI.Group -> onGroupSelected(entity)
            }
        }
    }

    // Syncs the list selection and the effect buttons with the current background state
    private fun updateSelection() {
        // Nothing can be synced until the items have loaded.
        val items = viewModel.items.get() ?: return
        // A null state matches no branch below, so nothing changes.
        val state = fitBackgroundViewModel.stateData.get()

        when (state) {
            is FitBackgroundState.ColorState -> {
                // Picks the first item that is either a color equal to the state's color or the
                // color group, so item order decides. For items [Color red, Group COLOR, Color
                // blue] and state color blue, the result is 1, the group. With no match the
                // position is -1, and it is passed on as is.
                val position = items.indexOfFirst {
                    (it is FitBackgroundUI.Color && it.valueColor == state.color)
                            || (it is FitBackgroundUI.Group && it.data == BackgroundGroupType.COLOR)
                }

                adapter?.changeSelect(position)
                viewModel.effect.post(BackgroundEffect.NONE)
            }
            is FitBackgroundState.GradientColorsState,
            is FitBackgroundState.GradientImageState -> {
                val position = items.indexOfFirst {
                    (it is FitBackgroundUI.Group && it.data == BackgroundGroupType.GRADIENT)
                }

                adapter?.changeSelect(position)
                viewModel.effect.post(BackgroundEffect.NONE)
            }
            is FitBackgroundState.ImageState -> {
                // An image background has no list item, so the selection is cleared and only the
                // effect flag reflects the state.
                adapter?.clearAllSelection()

                // Any other image effect, including none, is shown as NONE.
                val effect = when (state.effect) {
                    is FitBackgroundState.ImageState.BackgroundEffect.BlurEffect -> BackgroundEffect.BLUR
                    is FitBackgroundState.ImageState.BackgroundEffect.MosaicEffect -> BackgroundEffect.MOSAIC
                    else -> BackgroundEffect.NONE
                }

                viewModel.effect.post(effect)
            }
        }
    }

    fun onColorSelected(entity: FitBackgroundUI.Color) {
        fitBackgroundViewModel.applyColor(entity.valueColor)
    }

    /**
     * Opens the sub-screen for the group rather than changing the background directly.
     */
    fun onGroupSelected(entity: FitBackgroundUI.Group) {
        val fragment = when (entity.data) {
            BackgroundGroupType.COLOR -> ColorFragment.newInstance()
            BackgroundGroupType.GRADIENT -> GradientFragment.newInstance()
        }

        fragment?.let { replaceSubFragment(it) }
    }

    /**
     * Replaces the content of frSubReplace in the activity, with slide-up enter and slide-down
     * exit animations.
     */
    private fun replaceSubFragment(fragment: Fragment) {
        FragmentUtils.replace(
            requireActivity(),
            R.id.frSubReplace,
            true,
            fragment,
            R.anim.slide_bottom_to_top,
            R.anim.slide_top_to_bottom,
            R.anim.slide_bottom_to_top,
            R.anim.slide_top_to_bottom
        )
    }

    /**
     * A tap while blur is already active opens the radius adjuster. On an image without blur, it
     * applies blur with 12.0f. On a non-image background, it needs the transition bitmap from
     * FitBackgroundActivity and does nothing without one.
     */
    fun applyBlur() {
        val state = fitBackgroundViewModel.stateData.get()

        if (state is FitBackgroundState.ImageState) {
            if (state.effect is FitBackgroundState.ImageState.BackgroundEffect.BlurEffect) {
                replaceSubFragment(AdjustRadiusFragment.newInstance())
            } else {
                fitBackgroundViewModel.blurBackground(12.0f)
            }
        } else {
            val bitmap = (activity as? FitBackgroundActivity)?.getTransitionBitmap() ?: return

            viewModel.effect.post(BackgroundEffect.BLUR)

            fitBackgroundViewModel.initBlur(bitmap, 12.0f)
        }
    }

    /**
     * Mirrors applyBlur for the mosaic effect, using 40.0f and the applyBlurValue and
     * initBlurValue calls of the shared view model.
     */
    fun applyMosaic() {
        val state = fitBackgroundViewModel.stateData.get()

        if (state is FitBackgroundState.ImageState) {
            if (state.effect is FitBackgroundState.ImageState.BackgroundEffect.MosaicEffect) {
                replaceSubFragment(AdjustRadiusFragment.newInstance())
            } else {
                fitBackgroundViewModel.applyBlurValue(40.0f)
            }
        } else {
            val bitmap = (activity as? FitBackgroundActivity)?.getTransitionBitmap() ?: return

            viewModel.effect.post(BackgroundEffect.MOSAIC)

            fitBackgroundViewModel.initBlurValue(bitmap, 40.0f)
        }
    }

    fun openGallery() {
        // 1919 is the request code checked in onActivityResult
        GalleryUtils.pickImageFromFragment(this, 1919)
    }

    /**
     * ColorCreator and GroupCreator build the same binding view holder and differ only in the
     * layout passed in.
     */
    class ColorCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(group.createBinding(layoutId), listener)
        }
    }

    class GroupCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(group.createBinding(layoutId), listener)
        }
    }

    companion object {
        fun newInstance() = BackgroundFragment()
    }

    /**
     * Handles only the gallery pick: canceled results, other request codes and a result with no
     * data URI are all ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)

        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            1919 -> {
                val uri = result?.data?.toString() ?: return

                fitBackgroundViewModel.loadImage(uri)
                // The effect flag is reset to NONE for the newly picked image.
                viewModel.effect.post(BackgroundEffect.NONE)
            }
        }
    }
}
