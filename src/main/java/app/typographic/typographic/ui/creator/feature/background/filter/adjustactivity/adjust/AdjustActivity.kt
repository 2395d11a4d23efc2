/*
 * Lets the user adjust a set of image filters over a preview bitmap and returns the chosen filters
 * to the launching fragment. The bitmap arrives through a static field, and the starting filters
 * arrive as an intent extra. The activity keeps one GPU filter per adjust type in a map keyed by
 * type. Every change either rebuilds the filter group on the GPUImageView or re-renders the
 * existing one. Tapping a list item opens a progress fragment, whose outcome comes back as view
 * model events that add, update or drop map entries and keep the list's selection marks in step.
 * When the view model signals the preview is ready, an interstitial may show first, and then the
 * map's items are returned as the result.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ConfirmExitDialog
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.filters.AdjustFilter
import app.typographic.typographic.filters.FilterFactory
import app.typographic.typographic.filters.adjust.IAdjustFilter
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.progress.ProgressFragment
import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnDialogListener
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.FragmentUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

class AdjustActivity : IBindingActivity<AdjustViewModel>(
    R.layout.activity_adjust,
    AdjustViewModel::class.java
), OnItemRecyclerViewListener {

    companion object {

        /**
         * Intent key for the incoming filters; EXTRA_RESULT keys the ResultAdjustFilter sent back.
         */
        private const val EXTRA_DATA = "extrasTransitionData"
        private const val EXTRA_RESULT = "extrasAdjusts"

        // Set by launch() and read in onViewReady()
        private var previewBitmap: Bitmap? = null

        /**
         * Puts the bitmap in the static field instead of the intent, then starts for result so the
         * fragment receives the result. If the fragment has no context, nothing is stored or
         * started.
         */
        fun launch(
            target: Fragment,
            bitmap: Bitmap?,
            filterData: AdjustFilterTransitionData,
            requestCode: Int,
        ) {
            val context = target.context ?: return
            previewBitmap = bitmap
            val intent = Intent(context, AdjustActivity::class.java).apply {
                putExtra(EXTRA_DATA, filterData)
            }
            target.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Builds binding view holders for one layout and forwards their clicks to the given listener.
     */
    class ItemCreator(@param:LayoutRes private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener,
        ): IViewHolder<R> {
            return IBindingViewHolder(parent.createBinding(layoutRes), listener)
        }
    }

    /**
     * Pairs the adjust values with the GPU filter built from them, so progress changes can set
     * intensity on the same filter instead of rebuilding it.
     */
    data class DataFilter(val item: Filter.Adjust, val filter: GPUImageFilter)

    /**
     * Item edited by the open progress fragment; handleAdjustEvent ignores events while it is
     * null. It keeps the progress from the moment of the tap, because updateFilter changes only
     * the map.
     */
    private var selectedAdjust: Filter.Adjust? = null
    /**
     * True when the tapped type had no map entry before the tap, so a cancel removes it rather
     * than restoring it.
     */
    private var isNewFilter = false
    private var adapter: ISelectionAdapter<FilterUI.AdjustItem>? = null
    /**
     * One entry per adjust type. Its values form the render group and also the returned result.
     */
    private val filters = mutableMapOf<AdjustFilter, DataFilter>()
    /**
     * List position of selectedAdjust, used to toggle its selection mark.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Null when the extra is missing or of another type; that case skips both the initial filters
     * and the initial selection.
     */
    private val transitionData by lazy {
        val value = intent.getParcelableExtra<Parcelable>(EXTRA_DATA)
        if (value is AdjustFilterTransitionData) value else null
    }

    private val progressDialog by lazy { LoadingDialog(this) }

    override fun getVisibleContentView(): View {
        return findViewById<ConstraintLayout>(R.id.n)
    }

    /**
     * With a progress fragment on the back stack, back closes it and posts a cancel. Otherwise a
     * confirmation dialog decides whether to finish, which returns no result.
     */
    override fun onBackPressed() {
        if (FragmentUtils.getCountOfBackStack(this) > 0) {
            FragmentUtils.remove(this)
            // The elvis return skips the event when nothing is selected, although the fragment has
            // already been removed.
            viewModel.effectEvents.post(
                AdjustViewModel.AdjustEvent.EffectCanceled(selectedAdjust?.adjustProgress ?: return)
            )
            return
        }

        val dialog = ConfirmExitDialog(this)
        dialog.addListener(object : OnDialogListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                // Ignores a second confirm once finishing has started.
                if (isFinishing) return
                dialog.dismiss()
                finish()
            }
        })
        dialog.show()
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val item = adapter?.getItemAtPosition(position) ?: return
        // An existing entry wins over the list item, so the fragment opens at the edited progress:
        // a type already set to 30 reopens at 30.
        val selectedItem = filters[item.data.type]?.item ?: item.data

        selectedAdjust = selectedItem
        selectedPosition = position
        isNewFilter = filters[item.data.type] == null

        // Applies the filter at once so the preview shows it while the fragment is open; a new
        // type is added at the list item's progress.
        addFilter(selectedItem)
        FragmentUtils.replace(
            this,
            R.id.frAdjustProgress,
            true,
            ProgressFragment.newInstance(selectedItem),
            R.anim.slide_bottom_to_top,
            R.anim.slide_top_to_bottom,
            R.anim.slide_bottom_to_top,
            R.anim.slide_top_to_bottom
        )
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Without the static bitmap, for instance when launch() was not the entry point, the
        // screen closes.
        val bitmap = previewBitmap ?: run {
            finish()
            return
        }

        // The adapter is created before loadAdjustItems, so it exists when loadFinished triggers
        // updateSelection.
        setupRecycler()
        applyInitialFilters(bitmap)
        observeViewModel()
        viewModel.loadAdjustItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the static Bitmap once the screen is really gone; a recreation keeps it.
        if (isFinishing) {
            previewBitmap = null
        }
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) =
        super<OnItemRecyclerViewListener>.onItemLongClick(holder, position)

    /**
     * Types for which the factory returns null are skipped. The view ratio is width over height: a
     * 1080x1920 bitmap gives 0.5625.
     */
    private fun applyInitialFilters(bitmap: Bitmap) {
        transitionData?.let { data ->
            data.filters.forEach { filter ->
                val gpuFilterLazy =
                    FilterFactory.createFilter(filter.type.id, filter.adjustProgress)
                val gpuFilter = gpuFilterLazy?.value ?: return@forEach
                filters[filter.type] = DataFilter(filter, gpuFilter)
            }
            refreshPreview()
        }
        findViewById<GPUImageView>(R.id.z).apply {
            setRatio(bitmap.width.toFloat() / bitmap.height)
            setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
            setImage(bitmap)
        }
    }

    private fun setupRecycler() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(this, RecyclerView.HORIZONTAL, false))

        // Registers the creator for the single item type this list shows.
        builder.creators[FilterUI.AdjustItem::class.java] = ItemCreator(R.layout.item_filter_adjust)

        // Multi-selection lets every applied type keep its mark at the same time.
        adapter = builder
            .setModeSelection(ModeSelection.MULTI)
            .addPreviewLiveData(viewModel.adjustItems)
            .addItemListener(this)
            .attachTo<FilterUI.AdjustItem>(
                this,
                findViewById<RecyclerView>(R.id.m0)
            ) as ISelectionAdapter<FilterUI.AdjustItem>
    }

    private fun observeViewModel() {
        viewModel.loadFinished.observe(this, ::onSelectionRequested)
        viewModel.effectEvents.observe(this, ::handleAdjustEvent)
        viewModel.loading.observe(this, ::onLoadingChanged)
        viewModel.previewReady.observe(this) {
            onFinishRequested()
        }
    }

    private fun onSelectionRequested(unused: Void?) {
        updateSelection()
    }

    // Marks the filters passed in at launch as selected in the list
    private fun updateSelection() {
        val items = viewModel.adjustItems.get() ?: return
        val keepFilters = transitionData?.filters ?: return
        // Indices not found are -1, the same as NO_POSITION, and are dropped. For example, two
        // launch filters with only one present in the list give a single position.
        val positions = keepFilters.map { filter ->
            val typeId = filter.type
            items.indexOfFirst { item -> item.data.type == typeId }
        }.mapNotNull { index -> index.takeIf { it != RecyclerView.NO_POSITION } }
        val adapter = adapter ?: return
        adapter.setSelectedPosition(positions)
    }

    private fun handleAdjustEvent(event: AdjustViewModel.AdjustEvent) {
        val selectedFilter = selectedAdjust ?: return
        // Selection state before this event, used to toggle the mark only when it has to change.
        val tempSelected = adapter?.isSelected(selectedPosition) ?: false
        when (val v = event) {
            is AdjustViewModel.AdjustEvent.EffectApplied -> {
                val progress = v.progress
                // Reaching the type's default progress counts as no adjustment, so the entry is
                // dropped and its mark cleared.
                if (progress == selectedFilter.type.defaultProgress) {
                    removeFilter(selectedFilter)
                    if (tempSelected) {
                        adapter?.changeSelect(selectedPosition)
                    }
                } else if (filters.containsKey(selectedFilter.type)) {
                    val newAdjust = selectedFilter.copy(adjustProgress = progress)
                    addFilter(newAdjust)
                    if (!tempSelected) {
                        adapter?.changeSelect(selectedPosition)
                    }
                }
                FragmentUtils.remove(this)
            }

            is AdjustViewModel.AdjustEvent.EffectCanceled -> {
                // A type added by this tap is discarded. An existing one is rebuilt at the
                // progress carried by the event, which onBackPressed takes from the tap-time
                // value.
                if (isNewFilter) {
                    removeFilter(selectedFilter)
                    if (tempSelected) {
                        adapter?.changeSelect(selectedPosition)
                    }
                } else {
                    val initialAdjust = selectedFilter.copy(adjustProgress = v.progress)
                    addFilter(initialAdjust)
                }
                FragmentUtils.remove(this)
            }

            is AdjustViewModel.AdjustEvent.EffectReset -> {
                // Reset and live progress changes only retune the existing GPU filter without
                // rebuilding the group.
                val newAdjust =
                    selectedFilter.copy(adjustProgress = v.progress)
                updateFilter(newAdjust)
            }

            is AdjustViewModel.AdjustEvent.EffectPreviewProgressChanged -> {
                val newAdjust =
                    selectedFilter.copy(adjustProgress = v.progress)
                updateFilter(newAdjust)
            }
        }
    }

    /**
     * Builds a fresh GPU filter and rebuilds the whole group. When the factory returns null, the
     * map and preview stay unchanged.
     */
    private fun addFilter(adjustFilter: Filter.Adjust) {
        val gpuFilterLazy = FilterFactory.createFilter(
            adjustFilter.type.id,
            adjustFilter.adjustProgress
        )
        val gpuFilter = gpuFilterLazy?.value ?: return
        filters[adjustFilter.type] = DataFilter(adjustFilter, gpuFilter)
        refreshPreview()
    }

    /**
     * Leaves the map alone when the type is absent but re-renders anyway. Intensity is set only on
     * filters implementing IAdjustFilter.
     */
    private fun updateFilter(adjustFilter: Filter.Adjust) {
        val filterLazy = filters[adjustFilter.type]
        if (filterLazy != null) {
            (filterLazy.filter as? IAdjustFilter)?.setIntensity(adjustFilter.adjustProgress.toFloat())
            filters[adjustFilter.type] = DataFilter(adjustFilter, filterLazy.filter)
        }
        findViewById<GPUImageView>(R.id.z).requestRender()
    }

    private fun removeFilter(adjustFilter: Filter.Adjust) {
        filters.remove(adjustFilter.type)
        refreshPreview()
    }

    /**
     * Group order follows the map's insertion order, and replacing an existing key keeps its
     * original slot.
     */
    private fun refreshPreview() {
        val group = GPUImageFilterGroup()
        // The group needs at least one filter to render
        if (filters.isEmpty()) group.addFilter(GPUImageFilter())

        filters.values.forEach { dataFilter ->
            group.addFilter(dataFilter.filter)
        }
        findViewById<GPUImageView>(R.id.z).apply {
            setFilter(group)
            requestRender()
        }
    }

    /**
     * The result is sent after the ad is dismissed or fails to show, or at once when no ad is
     * shown.
     */
    fun onFinishRequested() {
        val shownAd = PremiumHelperUtils.showInterstitialAd(this, AdDismissCallback())
        if (!shownAd) {
            finishWithResult()
        }
    }

    inner class AdDismissCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            finishWithResult()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            finishWithResult()
        }
    }

    fun onResetRequested() {
        viewModel.schedulePreview()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Skips the dialog once the activity is closing.
        if (isFinishing) return
        if (isLoading) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    private fun finishWithResult() {
        val result = Intent().apply {
            // The returned list carries only the adjust values, in the map's insertion order.
            val adApplied = filters.values.map { it.item }
            putExtra(EXTRA_RESULT, ResultAdjustFilter(adApplied))
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
