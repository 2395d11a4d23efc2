/*
 * Shows the font styles available to the selected text sticker in a two-column grid, applies a
 * tapped font to that sticker, and offers more fonts from a font store or a picked file, plus
 * deletion of unused local fonts on long press. onViewReady builds the list, subscribes to the
 * view model's font list, font path and error events and to the creator's selected sticker, then
 * loads the fonts. Each of these updates funnels into selectCurrentFont, which moves the
 * single-selection highlight to the font of the current sticker. Fonts are applied through the
 * sticker's setFontPath followed by the creator's undo event. Results from the file picker (115)
 * and the store (1113) come back through onActivityResult to the view model.
 */
package app.typographic.typographic.ui.creator.editor.text.style

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog
import app.typographic.typographic.edit_helper.dialogs.MoreFontsDialog
import app.typographic.typographic.entities.type.MoreFontsType
import app.typographic.typographic.entities.ui.FontStyleUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.ui.store.style.FontStoreActivity
import app.typographic.typographic.ui.store.style.FontStoreTransitionData
import app.typographic.typographic.utils.GalleryUtils

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.extensions.showSnackBar
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.permission.RequestPermissionActivity
import com.base.permission.helper.Permissions
import com.base.utils.showToast

import p382f.p448g.p449a.p452j.Sticker

class TextStyleFragment :
    BindCreatorFeatureFragment<TextStyleViewModel>(
        R.layout.fragment_text_style,
        classOfViewModel = TextStyleViewModel::class.java,
    ),
    OnItemRecyclerViewListener,
    EditorObserver {
    /**
     * Assigned in setupRecyclerView; selectCurrentFont returns early while it is null, and the
     * other uses dereference it directly.
     */
    private var fontAdapter: ISelectionAdapter<BaseEntity>? = null

    override fun onViewReady(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?,
    ) {
        // The list is built before observing so the adapter exists when observers call
        // selectCurrentFont.
        setupRecyclerView()
        observeViewModel()
        refreshStyles()
    }

    private fun observeViewModel() {
        viewModel.fontList.observe(viewLifecycleOwner) { items ->
            onStylesLoaded(items)
        }
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner) { sticker ->
            onStickerChanged(sticker)
        }
        viewModel.fontPathEvent.observe(viewLifecycleOwner) { path ->
            onFontPathChanged(path)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            showMessage(message)
        }
    }

    private fun refreshStyles() {
        // Initial load passes refresh = false; the return from the font store passes true.
        viewModel.refreshFonts(refresh = false)
    }

    private fun refreshCanvas() {
        // applyFontPath depends on this call so the creator reacts to the sticker whose font was
        // just changed.
        creatorViewModel.triggerUndoEvent()
    }

    private fun showMoreFontsDialog() {
        MoreFontsDialog(requireContext(), MoreFontsCallback()).show()
    }

    /**
     * Passed to MoreFontsDialog; it forwards the chosen option to onMoreFontsSelected.
     */
    private inner class MoreFontsCallback : (MoreFontsType) -> Unit {
        override fun invoke(type: MoreFontsType) {
            onMoreFontsSelected(type)
        }
    }

    private fun onMoreFontsSelected(type: MoreFontsType) {
        when (type) {
            is MoreFontsType.FontStore -> requestFontStoreAccess()
            is MoreFontsType.PickGallery -> openGalleryPicker()
        }
    }

    /**
     * Shared by both permission branches in requestFontStoreAccess; on grant it opens the store
     * with the font paths of the current text stickers.
     */
    private inner class PermissionCallback : RequestPermissionActivity.CallBack {
        override fun onGranted() {
            FontStoreActivity.start(
                this@TextStyleFragment,
                FontStoreTransitionData(getUsedFontPaths()),
            )
        }

        override fun onDenied(deniedPermissions: List<String>) {
            showToast(getString(R.string.error_permission))
        }
    }

    private fun selectCurrentFont(sticker: Sticker?) {
        // Only text stickers carry a font path, so with no sticker or a non-text one the current
        // highlight stays as it is.
        if (sticker !is ITextSticker || fontAdapter == null) {
            return
        }
        val fontPath = sticker.stateSticker.fontPath
        // Asset rows match on assetPath and Local rows on filePath, while Title and Add rows never
        // match. If the sticker's path equals the file path of the item at position 4, index is 4.
        // If nothing matches or the list is null, -1 is passed to changeSelect.
        val index =
            viewModel.fontList.get()?.indexOfFirst { item ->
                (item is FontStyleUI.Asset && item.data.assetPath() == fontPath) ||
                    (item is FontStyleUI.Local && item.data.filePath == fontPath)
            } ?: -1
        fontAdapter!!.changeSelect(index)
    }

    private fun applyFontPath(fontPath: String) {
        val sticker = creatorViewModel.selectedSticker.get()
        if (sticker !is ITextSticker) {
            return
        }
        // The sticker is changed in place, and refreshCanvas follows so the change reaches the
        // creator.
        sticker.setFontPath(fontPath)
        refreshCanvas()
    }

    /**
     * Empty when the host is not a CreatorActivity, so every local font then counts as unused.
     */
    fun getUsedFontPaths(): List<String> = (activity as? CreatorActivity)?.getTextFontPaths() ?: emptyList()

    fun requestFontStoreAccess() {
        // API 33 (TIRAMISU) and later request the permission set from checkPermission33; older
        // versions request the storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permissions.request(PermissionConsts.checkPermission33(), PermissionCallback())
        } else {
            Permissions.request(PermissionConsts.getStoragePermissions(), PermissionCallback())
        }
    }

    fun openGalleryPicker() {
        GalleryUtils.launchFilePicker(this, 115, "*/*")
    }

    private fun setupRecyclerView() {
        val builder =
            IAdapterBuilder()
                .addLayoutManager(
                    IManagerHelper.grid(requireContext(), 2).apply {
                        // With span count 2, this lookup decides which rows fill a whole line.
                        spanSizeLookup = FontSpanSizeLookup()
                    },
                ).addPreviewLiveData(viewModel.fontList)
                .setModeSelection(ModeSelection.SINGLE)
                .addItemListener(this)
                .enableClickToSelection()

        // The creators map keys each item class to the layout its rows inflate.
        builder.creators.apply {
            put(FontStyleUI.Asset::class.java, AssetCreator(R.layout.item_font_style_asset))
            put(FontStyleUI.Local::class.java, LocalCreator(R.layout.item_font_style_local))
            put(FontStyleUI.Add::class.java, AddCreator(R.layout.item_font_style_add))
            put(FontStyleUI.Title::class.java, TitleCreator(R.layout.item_font_style_title))
        }
        // The cast gives access to changeSelect and getItemAtPosition, which the selection, span
        // lookup and click handlers use.
        fontAdapter = builder.attachTo<BaseEntity>(viewLifecycleOwner, requireView().findViewById<RecyclerView>(R.id.m0)) as ISelectionAdapter<BaseEntity>
    }

    // Title rows take the full width of the two-column grid
    private inner class FontSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Other rows take one column, so Title, Asset, Asset, Asset, Title lays out as four lines:
         * title, two fonts, one font, title.
         */
        override fun getSpanSize(position: Int): Int {
            val item = fontAdapter!!.getItemAtPosition(position)
            return if (item is FontStyleUI.Title) 2 else 1
        }
    }

    private fun refreshItemDecorations() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.m0)
        // Posting defers the invalidation to a later main-thread pass, after the adapter has taken
        // the new list.
        recyclerView.post {
            recyclerView.invalidateItemDecorations()
        }
    }

    private fun onStylesLoaded(items: List<*>) {
        // A new list shifts positions, so the highlight is recomputed from the current sticker.
        selectCurrentFont(creatorViewModel.selectedSticker.get())
        refreshItemDecorations()
    }

    private fun onStickerChanged(sticker: Sticker?) {
        selectCurrentFont(sticker)
    }

    private fun onFontPathChanged(fontPath: String) {
        // Selecting after applying makes the highlight follow the new path once that path is in
        // the list.
        applyFontPath(fontPath)
        selectCurrentFont(creatorViewModel.selectedSticker.get())
    }

    private fun showMessage(message: String) {
        // The view is null after it is destroyed, and the message is then dropped.
        view?.showSnackBar(message)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != android.app.Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            115 -> {
                // Without a returned URI nothing is imported.
                val uri = data?.data ?: return
                viewModel.importFont(uri)
            }

            // Returning from the font store
            1113 -> {
                // Reloads with refresh = true, unlike the initial load.
                viewModel.refreshFonts(refresh = true)
            }
        }
    }

    override fun onItemClick(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Title rows and any other item type do nothing. For Add, the highlight is put back on the
        // sticker's font, because enableClickToSelection would otherwise leave the Add row
        // selected.
        when (val item = fontAdapter!!.getItemAtPosition(position)) {
            is FontStyleUI.Asset -> applyFontPath(item.data.assetPath())
            is FontStyleUI.Local -> applyFontPath(item.data.filePath)
            is FontStyleUI.Add -> {
                selectCurrentFont(creatorViewModel.selectedSticker.get())
                showMoreFontsDialog()
            }

            else -> {
            }
        }
    }

    override fun onItemLongClick(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only local fonts can be deleted; a long press on any other row does nothing.
        val localItem =
            fontAdapter!!.getItemAtPosition(position) as? FontStyleUI.Local ?: return

        val usedFonts = getUsedFontPaths()
        // Exact string match against the paths of the current text stickers.
        val isFontUsed =
            usedFonts.any { used -> used == localItem.data.filePath }

        val hostActivity = activity
        // The dialog is not shown while the font is in use or the host activity is missing or finishing.
        if (!isFontUsed && hostActivity != null && !hostActivity.isFinishing) {
            ConfirmDeleteDialog(
                requireContext(),
                getString(R.string.mess_confirm_delete_color_font),
                DeleteConfirmAction(localItem),
            ).show()
        }
    }

    /**
     * Runs only when the delete dialog is confirmed, and hands the font's file path to
     * viewModel.registerFont.
     */
    private inner class DeleteConfirmAction(
        private val local: FontStyleUI.Local,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.registerFont(local.data.filePath)
        }
    }

    /**
     * Inflates its data-binding layout and wraps it with the fragment as listener, so clicks reach
     * onItemClick and onItemLongClick.
     */
    class TitleCreator(
        @LayoutRes private val layoutId: Int,
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?,
        ): IViewHolder<R> =
            IBindingViewHolder<R>(
                parent.createBinding(layoutId),
                listener,
            )
    }

    /**
     * Builds the Add row the same way TitleCreator builds its row.
     */
    class AddCreator(
        @LayoutRes private val layoutId: Int,
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?,
        ): IViewHolder<R> =
            IBindingViewHolder<R>(
                parent.createBinding(layoutId),
                listener,
            )
    }

    /**
     * Builds local font rows the same way TitleCreator builds its row.
     */
    class LocalCreator(
        @LayoutRes private val layoutId: Int,
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?,
        ): IViewHolder<R> =
            IBindingViewHolder<R>(
                parent.createBinding(layoutId),
                listener,
            )
    }

    /**
     * Builds asset font rows the same way TitleCreator builds its row.
     */
    class AssetCreator(
        @LayoutRes private val layoutId: Int,
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?,
        ): IViewHolder<R> =
            IBindingViewHolder<R>(
                parent.createBinding(layoutId),
                listener,
            )
    }

    companion object {
        fun newInstance(): TextStyleFragment = TextStyleFragment()

        /**
         * Each createFragment call returns a new fragment.
         */
        fun createProvider(): FragmentProvider =
            object : FragmentProvider {
                override fun createFragment(): Fragment = newInstance()
            }
    }
}
