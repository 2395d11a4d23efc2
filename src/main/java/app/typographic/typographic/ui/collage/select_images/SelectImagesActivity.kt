/*
 * Lets the user pick up to nine gallery images for a collage and hands the picks back to the
 * caller as an activity result. On view setup it builds a sectioned gallery grid and a horizontal
 * strip of picks. Both are fed by view model LiveData, and the setup then registers observers and
 * requests media permissions. A granted permission starts image loading in the view model; gallery
 * taps add picks, and strip taps remove them and lower the gallery cell's count. When the view
 * model posts a successful result, an interstitial ad may show first, and the result is returned
 * once the ad closes or fails to show.
 */
package app.typographic.typographic.ui.collage.select_images

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.entities.ui.SelectImagesUI
import app.typographic.typographic.entities.ui.SelectImagesUI.GalleryItem
import app.typographic.typographic.entities.ui.SelectImagesUI.SelectItem
import app.typographic.typographic.entities.ui.SelectImagesUI.Title
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.ui.collage.select_images.SelectImagesViewModel.ImagesResult
import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.permission.RequestPermissionActivity
import com.base.permission.helper.Permissions
import com.base.utils.ToastUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.module.ads.config.PHAdSize
import ads.banner.container.BannerConfig
import ads.banner.container.BannerContainer

class SelectImagesActivity : IBindingActivity<SelectImagesViewModel>(
    R.layout.activity_select_images,
    SelectImagesViewModel::class.java
), BannerContainer {

    companion object {

        /**
         * The same extra key carries the transition data in and the result data out, so the caller
         * reads its result under this key too.
         */
        private const val INTENT_IMAGES = "extrasImages"
        /**
         * Checked against the strip's item count in canSelectMore, and shown in the count text and
         * the limit toast.
         */
        private const val MAX_COLLAGE_IMAGES = 9
        /**
         * Grid column count; a Title spans all of these columns.
         */
        private const val SPAN_COUNT = 4

        /**
         * Starts the picker from a fragment with existing transition data, so the result goes to
         * that fragment under requestCode.
         */
        fun launchForResult(
            fragment: Fragment,
            transitionData: SelectedImagesTransitionData,
            requestCode: Int
        ) {
            val i = Intent(fragment.requireContext(), SelectImagesActivity::class.java)
            i.putExtra(INTENT_IMAGES, transitionData)
            fragment.startActivityForResult(i, requestCode)
        }

        /**
         * Starts the picker with no INTENT_IMAGES extra, so getTransitionData returns null and
         * loadImages receives null.
         */
        fun launch(activity: FragmentActivity, requestCode: Int) {
            val i = Intent(activity, SelectImagesActivity::class.java)
            activity.startActivityForResult(i, requestCode)
        }
    }

    /**
     * Read from the intent on first access and cached afterwards; null when the extra is absent.
     */
    private val transitionDataLazy: Lazy<SelectedImagesTransitionData?> = lazy {
        intent?.getParcelableExtra<SelectedImagesTransitionData>(INTENT_IMAGES)
    }

    /**
     * Holds both Title headers and GalleryItem cells, which is why its element type is BaseEntity.
     */
    private var galleryAdapter: IAdapter<BaseEntity>? = null
    private var selectedAdapter: IAdapter<SelectImagesUI.SelectItem>? = null
    /**
     * Only the latest dialog is kept, so onLoadingChanged can dismiss it before showing another.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getBannerConfigs(): List<BannerConfig> {
        return listOf(
            BannerConfig(
                R.id.ads_banner_container,
                PHAdSize.BANNER
            )
        )
    }

    override fun getVisibleContentView(): View? {
        return findViewById<ConstraintLayout>(R.id.n)
    }

    /**
     * Both adapters are built before the observers are registered, since updateCountText reads
     * selectedAdapter. The permission request comes last, so loading starts only after the
     * observers are in place.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupGalleryRecycler()
        setupSelectedRecycler()
        observeViewModel()
        requestPermissions()
    }

    private fun setupGalleryRecycler() {
        val layout = GridLayoutManager(this, SPAN_COUNT)
        layout.spanSizeLookup = GallerySpanSizeLookup()

        val builder = IAdapterBuilder()
            .addLayoutManager(layout)
        // Creators are keyed by entity class, so each item's class picks its layout and view
        // holder.
        builder.creators[Title::class.java] = TitleCreator(R.layout.item_select_image_title)
        builder.creators[GalleryItem::class.java] =
            GalleryItemCreator(R.layout.item_select_gallery_image)
        // The adapter's list follows the view model's galleryItems LiveData and is attached to the
        // view with id m0.
        galleryAdapter = builder
            .addItemListener(GalleryItemClickListener())
            .addPreviewLiveData(getViewModel().galleryItems)
            .attachTo(this, findViewById<RecyclerView>(R.id.m0))
    }

    private fun setupSelectedRecycler() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(this, RecyclerView.HORIZONTAL))
        builder.creators[SelectItem::class.java] = SelectItemCreator(R.layout.item_select_item)
        selectedAdapter = builder
            .addItemListener(SelectedItemClickListener())
            .addPreviewLiveData(getViewModel().selectedImages)
            .attachTo(this, findViewById<RecyclerView>(R.id.l0))
        // Sets the initial count text before any selection event arrives.
        updateCountText()
    }

    private fun observeViewModel() {
        // A null result falls to the empty branch of handleResult and does nothing.
        getViewModel().resultEvent.observe(this) {
            handleResult(it)
        }
        getViewModel().selectedImages.observe(this) {
            onSelectedListChanged(it)
        }
        getViewModel().loadingEvent.observe(this) {
            onLoadingChanged(it)
        }
    }

    /**
     * Public so that RetryPermissionAction can ask again after a denial. From API 33 on it
     * requests the set from checkPermission33, and below that the storage set; both paths report
     * to a new PermissionCallback.
     */
    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val photo = PermissionConsts.checkPermission33()
            Permissions.request(photo, PermissionCallback())
        } else {
            val storage = PermissionConsts.getStoragePermissions()
            Permissions.request(storage, PermissionCallback())
        }
    }

    private fun handleResult(result: ImagesResult?) {
        when (result) {
            is ImagesResult.Success -> returnResultAfterAd(result)
            is ImagesResult.Failed -> {
                // A Failed result with a count of zero or less means nothing was picked, such as
                // finishing with an empty strip; any positive count gets the generic error.
                val msg = if (result.count <= 0) {
                    getString(R.string.error_select_empty)
                } else {
                    getString(R.string.unknown_error_occurred)
                }
                ToastUtils.showToast(msg)
            }

            else -> {}
        }
    }

    // Returns the result right away unless an interstitial ad is shown first
    private fun returnResultAfterAd(result: ImagesResult.Success) {
        if (!PremiumHelperUtils.showInterstitialAd(this, AdDismissCallback(result))) {
            returnResult(result)
        }
    }

    /**
     * Finishing here ends the picker, and the caller receives RESULT_OK with the result data under
     * INTENT_IMAGES.
     */
    private fun returnResult(result: ImagesResult.Success) {
        val intent = Intent()
        intent.putExtra(INTENT_IMAGES, result.resultData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The list argument is unused; the count is recomputed from the strip adapter's item count.
     */
    private fun onSelectedListChanged(list: List<SelectItem>?) {
        updateCountText()
    }

    private fun onLoadingChanged(show: Boolean) {
        // Dismissing first keeps at most one loading dialog on screen; a false value only
        // dismisses.
        loadingDialog?.dismissIfShowing()
        if (show) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    /**
     * The gallery position is stored in the SelectItem so that deselectItem can find the same
     * gallery cell later.
     */
    fun selectItem(item: GalleryItem, position: Int) {
        val selectItem = SelectItem(item.data, position)
        getViewModel().addSelectedImage(selectItem)
    }

    /**
     * With the limit of nine, eight picks give 8 < 9 and allow one more. At nine picks the check
     * fails and the tap shows the limit toast. With no adapter the count is taken as zero.
     */
    fun canSelectMore(): Boolean {
        val count = selectedAdapter?.itemCount ?: 0
        return count < MAX_COLLAGE_IMAGES
    }

    private fun updateCountText() {
        val tvCount = findViewById<TextView>(R.id.n1)
        val count = selectedAdapter?.itemCount ?: 0
        // The format receives the limit first and the current count second.
        val countText = getString(R.string.format_selected_collage_images, MAX_COLLAGE_IMAGES, count)
        tvCount.text = countText
    }

    fun deselectItem(item: SelectItem) {
        val position = item.position
        // Looks up by the stored gallery position; if the entry at that position is missing or is
        // not a GalleryItem, the gallery stays unchanged.
        val galleryItem = galleryAdapter?.getItemAtPosition(position) as? GalleryItem

        galleryItem?.let {
            it.subtractCountSelected()
            galleryAdapter?.notifyItemChanged(position)
        }
    }

    fun syncPreviewList() {
        // Sends the strip's current preview list to the view model for processing, or an empty
        // list when the adapter or its list is null.
        getViewModel().processSelectedImages(selectedAdapter?.mListPreview.orEmpty())
    }

    fun getTransitionData(): SelectedImagesTransitionData? {
        return transitionDataLazy.value
    }

    /**
     * A grant starts loading with the transition data. A denial shows a dialog whose confirm
     * action asks again and whose other action closes the picker.
     */
    inner class PermissionCallback : RequestPermissionActivity.CallBack {

        override fun onGranted() {
            getViewModel().loadImages(getTransitionData())
        }

        override fun onDenied(deniedPermissions: List<String>) {
            val activity = this@SelectImagesActivity
            val message = activity.getString(R.string.error_permission_collage)
            ConfirmDeleteDialog(
                activity,
                message,
                RetryPermissionAction(activity),
                FinishActivityAction(activity)
            ).show()
        }

        inner class RetryPermissionAction(private val activity: SelectImagesActivity) : () -> Unit {

            override fun invoke() {
                activity.requestPermissions()
            }
        }

        inner class FinishActivityAction(private val activity: SelectImagesActivity) : () -> Unit {

            override fun invoke() {
                activity.finish()
            }
        }
    }

    /**
     * Inflates a data binding from the given layout and wraps it with the item listener;
     * SelectItemCreator and GalleryItemCreator do the same for their layouts.
     */
    class TitleCreator(private val layoutRes: Int) : ICreator {

        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            val dataBinding = ViewExtensions.createBinding(parent, layoutRes)
            return IBindingViewHolder(dataBinding, listener)
        }
    }

    inner class GalleryItemClickListener : OnItemRecyclerViewListener {

        /**
         * The selected count is raised and the cell rebound before the pick goes to the view
         * model, so the gallery cell updates right away.
         */
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            if (canSelectMore()) {
                val item = galleryAdapter?.getItemAtPosition(position) as? GalleryItem
                item?.let {
                    item.addCountSelected()
                    galleryAdapter?.notifyItemChanged(position)
                    selectItem(it, position)
                }
            } else {
                val msgError = getString(R.string.error_max_collage, MAX_COLLAGE_IMAGES)
                ToastUtils.showToast(msgError)
            }
        }
    }

    class SelectItemCreator(private val layoutRes: Int) : ICreator {

        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            val dataBinding = ViewExtensions.createBinding(parent, layoutRes)
            return IBindingViewHolder(dataBinding, listener)
        }
    }

    inner class SelectedItemClickListener : OnItemRecyclerViewListener {

        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // Removes the pick from the view model first, then lowers the count on the gallery
            // cell it came from.
            selectedAdapter?.getItemAtPosition(position)?.let {
                getViewModel().removeSelectedImage(it)
                deselectItem(it)
            }
        }
    }

    // Titles take the whole row, gallery images one cell each
    inner class GallerySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Example: a Title followed by six images lays out as one full row for the title, a row of
         * four images and a row of two. With no adapter, every position gets one cell.
         */
        override fun getSpanSize(position: Int): Int {
            val type = galleryAdapter?.getItemAtPosition(position)
            return when (type) {
                is Title -> SPAN_COUNT
                else -> 1
            }
        }
    }

    class GalleryItemCreator(private val layoutRes: Int) : ICreator {

        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            val dataBinding = ViewExtensions.createBinding(parent, layoutRes)
            return IBindingViewHolder(dataBinding, listener)
        }
    }

    /**
     * Returns the same result whether the ad closes normally or fails to show, so the picker
     * finishes either way once showInterstitialAd has taken this callback.
     */
    inner class AdDismissCallback(private val result: ImagesResult.Success) :
        FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            returnResult(result)
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            returnResult(result)
        }
    }
}
