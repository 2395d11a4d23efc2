/*
 * Shows one font category of the store as a multi-select list, with a category picker that reloads
 * the list for the chosen family. The fragment's own view model supplies the font items, and an
 * activity-scoped FontStoreViewModel holds the selected font ids shared with the rest of the
 * store. Whenever either source changes, the shared ids are mapped back to list positions in the
 * adapter. DownloadViewHolderListener loads each row's preview typeface off the main thread and
 * disposes that load when its holder is rebound, recycled or the view is destroyed.
 */
package app.typographic.typographic.ui.store.style.p293o

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.entities.ui.FontStyleStoreUI
import app.typographic.typographic.helper.font.FontLoader
import app.typographic.typographic.helper.font.FontDownloaderBuilder
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.sysutils.FontCategoryFilter
import app.typographic.typographic.sysutils.FontCategory
import app.typographic.typographic.ui.store.style.FontStoreViewModel

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.listener.OnViewHolderListener
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.extensions.invisible
import com.base.extensions.visible
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_text_style_store_item.*
import kotlinx.android.synthetic.main.item_font_info.view.*

import java.io.File

class FontStoreItemFragment : IBindingFragment<FontStoreItemViewModel>(R.layout.fragment_text_style_store_item, FontStoreItemViewModel::class.java), OnItemRecyclerViewListener {
    companion object Factory {
        val DEFAULT_CATEGORY = FontCategoryFilter.CAT_HANDWRITING

        /**
         * The family a newly loaded category shows first: the one the spinner is reset to.
         */
        val currentFontFamily = DEFAULT_CATEGORY

        /**
         * Only the enum ordinal goes into the arguments. categoryLazy turns it back into a
         * FontCategory, so an ordinal of 2 here becomes FontCategory.values()[2] there.
         */
        fun newInstance(fontCategory: FontCategory): FontStoreItemFragment {
            return FontStoreItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("extrasFontCategory", fontCategory.ordinal)
                }
            }
        }
    }

    /**
     * This view model is obtained from the activity, not the fragment, so every category page
     * reads and writes the same selection. It is set in onCreate, which runs before any observer
     * in observeViewModel can use it.
     */
    private lateinit var textStoreViewModel : FontStoreViewModel
    private var selectionAdapter : ISelectionAdapter<FontStyleStoreUI.Item>? = null
    private val viewHolderListener = DownloadViewHolderListener(this)
    private val fontDownloader = FontDownloaderBuilder()
    /**
     * This is read once, on first access, after arguments have been set. If arguments are missing,
     * index 0 is used, which is the first FontCategory constant.
     */
    private val categoryLazy : Lazy<FontCategory> = lazy { FontCategory.values().get(arguments?.getInt("extrasFontCategory") ?: 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        textStoreViewModel = ViewModelProviders.of(requireActivity()).get(FontStoreViewModel::class.java)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even if
     * the fragment itself is kept. importResult only triggers a reload of this page's category,
     * and the value it carries is ignored.
     */
    private fun observeViewModel() {
        viewModel.fontItems.observe(viewLifecycleOwner, ::onFontsChanged)
        textStoreViewModel.selectedFontIds.observe(viewLifecycleOwner, ::onSelectionChanged)
        textStoreViewModel.importResult.observe(viewLifecycleOwner, ::onCategoryRequested)
        viewModel.getEvents().observe(viewLifecycleOwner, ::onSpinnerReset)
    }

    private fun setupViews() {
        val adapterBuilder = IAdapterBuilder()
                .addLayoutManager(IManagerHelper.linear(requireContext()))
                .addPreviewLiveData(viewModel.fontItems)
                .setModeSelection(ModeSelection.MULTI)
                .addItemListener(this)
                .setViewHolderListener(viewHolderListener)
        adapterBuilder.creators.put(FontStyleStoreUI.Item::class.java, BindingCreator(R.layout.item_font_info))
        // The adapter keeps its selection by position, while the shared view model keeps font ids.
        // updateSelection reconciles the two.
        selectionAdapter = adapterBuilder.attachTo<FontStyleStoreUI.Item>(viewLifecycleOwner, m0) as ISelectionAdapter<FontStyleStoreUI.Item>

        b1.adapter = FontFamilyAdapter()
        b1.onItemSelectedListener = CategorySpinnerListener()
    }

    private fun onFontsChanged(fonts : List<FontStyleStoreUI.Item>?) {
        updateSelection()
    }

    private fun onCategoryRequested(t : Any?) {
        applyCategory()
    }

    /**
     * The position passed is the enum ordinal of DEFAULT_CATEGORY, so this relies on
     * FontFamilyAdapter listing its entries in enum order.
     */
    private fun onSpinnerReset(t : Any?) {
        b1.setSelection(DEFAULT_CATEGORY.ordinal)
    }

    private fun onSelectionChanged(selection : HashSet<String>?) {
        updateSelection()
    }

    /**
     * Each selected id is matched to the first item with that fontId, and ids not in the current
     * list are dropped. With items [a, b, c] and selection {c, x}, this gives positions [2]. It
     * returns early until both the selection and the list have values.
     */
    private fun updateSelection() {
        val selection = textStoreViewModel.selectedFontIds.get() ?: return
        val list = viewModel.fontItems.get() ?: return
        val positions = selection.map { id ->
            list.indexOfFirst { it.data.fontId == id }
        }.filter{ it != -1 }

        selectionAdapter?.setSelectedPosition(positions)
    }

    override fun onDestroyView() {
        // Pending loads are disposed before the view goes away, so no callback can write to rows
        // of a destroyed view.
        viewHolderListener.clearDownloads()

        super.onDestroyView()
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val fonts = viewModel.fontItems.get() ?: return
        val fontData = fonts.elementAtOrNull(position)?.data ?: return
        // Only fonts whose folder already exists under LocalFileManager.fontDir can be selected.
        // Any other click just shows a toast.
        if (fontDownloader.fontFolderInfo(LocalFileManager.fontDir, fontData).exists()) {

            val transitionInstalled = textStoreViewModel.transitionFontIds.any { File(it).name == fontData.fontId }
            val isSelected = selectionAdapter?.isSelected(position) ?: false
            // The shared state is set to the opposite of the adapter's current state, and then the
            // adapter is toggled the same way. If position 3 is unselected, for example, the font
            // is marked selected and position 3 is checked, so both sides stay in step.
            textStoreViewModel.setFontSelected(fontData, !isSelected)

            selectionAdapter?.changeSelect(position)
        } else {
            val toastMessage = getString(R.string.please_font_downloaed)
            ToastUtils.showToast(toastMessage)
        }
    }

    /**
     * Views are set up before the observers are attached, so the adapter exists when the first
     * LiveData values arrive and call updateSelection.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
    }

    fun openCategorySpinner() {
        b1.performClick()
    }

    class DownloadViewHolderListener(private val owner : FontStoreItemFragment) : OnViewHolderListener {
        /**
         * Each pending load is keyed by the view holder it was bound for.
         */
        private val downloadDisposableMap = HashMap<RecyclerView.ViewHolder, Disposable>()

        fun clearDownloads() {
            downloadDisposableMap.values.forEach { it.dispose() }
            downloadDisposableMap.clear()
        }

        /**
         * A holder may be rebound to a new position while an earlier load is still running.
         * Disposing the old load first stops a late result from putting another font's typeface
         * into this row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            downloadDisposableMap.remove(holder)?.dispose()
            val fontInfo = owner.selectionAdapter?.getItemAtPosition(position)?.data ?: return

            val cachedTypeface = FontLoader.getCachedTypeface(fontInfo)
            val isSelected = owner.selectionAdapter?.isSelected(position) ?: false

            // The q1 and w1 lookups in this class go through holder.itemView, so they work on
            // whatever row view the holder currently has.
            setUsageVisible(holder, !isSelected)

            // A cached typeface is applied at once, and no entry is stored for it. Only the
            // loading branch records a disposable.
            if (cachedTypeface != null) {
                setPreviewText(holder, owner.fontCategory.textPreview)
                setPreviewTypeface(holder, cachedTypeface)
            } else {
                // Loading runs on the thread-pool scheduler and results are delivered on the UI
                // scheduler. That is why the @MainThread setters can be called from both
                // callbacks.
                val disposable = FontLoader
                        .loadTypeface(fontInfo)
                        .subscribeOn(RxSchedulerHelper.getThreadPoolScheduler())
                        .observeOn(RxSchedulerHelper.getUiScheduler())
                        .doOnSubscribe {
                            // The typeface is cleared before the loading text is shown, so the row
                            // does not keep showing the previous item's font while it waits.
                            setPreviewTypeface(holder, null)
                            setPreviewText(holder, ResourceUtils.getStringResource(R.string.font_is_loading))
                        }
                        .subscribe(
                                { typeface ->
                                    setPreviewText(holder, owner.fontCategory.textPreview)
                                    setPreviewTypeface(holder, typeface)
                                },
                                { err ->
                                    onFontLoadFailed(holder, err)
                                }
                        )

                // This entry replaces the one disposed at the start of the bind. As a result, each
                // holder has at most one load in the map.
                downloadDisposableMap[holder] = disposable
            }
        }

        /**
         * Without this step, a load that finishes after recycling would write into a holder that
         * may already show another item.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            // The entry is found through the holder itself, matching the key used at bind time.
            downloadDisposableMap.remove(holder)?.dispose()
        }

        private fun onFontLoadFailed(holder: RecyclerView.ViewHolder, err : Throwable) {
            val tvExample = holder.itemView.q1
            tvExample.text = ResourceUtils.getStringResource(R.string.font_download_failed)
        }

        @MainThread
        private fun setPreviewText(holder: RecyclerView.ViewHolder, text : String?) {
            // If q1 is not found in the row view, the update is skipped instead of failing.
            val tvExample = holder.itemView.q1 ?: return
            tvExample.text = text
        }

        @MainThread
        private fun setPreviewTypeface(holder: RecyclerView.ViewHolder, typeface : Typeface?) {
            val tvExample = holder.itemView.q1 ?: return
            tvExample.typeface = typeface
        }

        @MainThread
        private fun setUsageVisible(holder: RecyclerView.ViewHolder, isVisible : Boolean) {
            if (isVisible) {
                holder.itemView.w1.visible()
            } else {
                holder.itemView.w1.invisible()
            }
        }
    }

    class BindingCreator(@LayoutRes val layoutRes: Int) : ICreator {
        /**
         * The view is inflated through data binding on the parent's context. The listener the
         * adapter passes in is handed on to the view holder.
         */
        override fun <R> create(parentView: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding: ViewDataBinding = parentView.createBinding(layoutRes)
            return IBindingViewHolder(binding, listener)
        }
    }

    inner class CategorySpinnerListener: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Entries that are not FontCategoryFilter values are ignored, so only real families
            // reach loadFamily.
            val itemSelected = parent
                    ?.getItemAtPosition(position) as? FontCategoryFilter
                    ?: return

            viewModel.loadFamily(itemSelected)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    val fontCategory : FontCategory
        get() = categoryLazy.value

    /**
     * The fragment's view model reloads the category this page was created for. It is called on
     * every importResult change.
     */
    fun applyCategory() {
        viewModel.loadCategory(fontCategory)
    }
}
