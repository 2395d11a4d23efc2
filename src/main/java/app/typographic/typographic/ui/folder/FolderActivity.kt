/*
 * Shows the device's gallery entries as a list of titles and items, opens a detail pane for a
 * tapped image, and from there deletes, shares or sets it as wallpaper. onViewReady sets up the
 * progress dialog, the list and the ViewModel observers, then checks storage permission, which
 * either loads items or requests permission after a delay. Data flows from FolderViewModel's
 * LiveData into the adapter. Deletions come back through onActivityResult or the ViewModel's
 * deleteEvent, and both end in onBackPressed, which closes the detail pane. A back press closes
 * that pane first and otherwise tries an interstitial ad before leaving.
 */
package app.typographic.typographic.ui.folder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.entities.data.UriItem
import app.typographic.typographic.entities.ui.FolderUI
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.statelisteners.OnDetailListener
import app.typographic.typographic.statelisteners.OnImageListener
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.ui.folder.p285n.DetailFragment
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.utils.WallpaperUtils

import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.extensions.gone
import com.base.extensions.visible
import com.base.helper.ui.runDelay
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.listener.StateListener
import com.base.permission.RequestPermissionActivity
import com.base.permission.helper.Permissions
import com.base.utils.FragmentUtils
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils
import com.base.utils.shareImage
import com.base.view.stateview.StateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.module.ads.config.PHAdSize

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import ads.banner.container.BannerConfig
import ads.banner.container.BannerContainer

class FolderActivity :
    IBindingActivity<FolderViewModel>(R.layout.activity_folder, FolderViewModel::class.java),
    StateListener, BannerContainer {

    /**
     * Built in setupRecyclerView; ImageClickListener reads entries back from it by position, so it
     * must exist before any click.
     */
    private lateinit var adapter: IAdapter<BaseEntity>
    private lateinit var progressDialog: LoadingDialog
    /**
     * Holds the most recent wallpaper subscription so onDestroy can dispose it.
     */
    private var loadDisposable: Disposable? = null

    override fun getBannerConfigs(): List<BannerConfig> {
        return listOf(BannerConfig(R.id.ads_banner_container, PHAdSize.BANNER))
    }

    override fun getVisibleContentView(): View? {
        return findViewById<ConstraintLayout>(R.id.n)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returns here after the system delete confirmation started by DetailActionListener on
        // Android 11+. A confirmed delete reloads with isResume true so the state is not reset to
        // loading, then posts deleteEvent, whose observer calls onBackPressed to close the detail
        // pane.
        if (requestCode == DELETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.loadItems(true)
            viewModel.deleteEvent.post()
        }
    }

    override fun onBackPressed() {
        val detailContainer = findViewById<FrameLayout>(R.id.frReplace)

        // The detail pane is the frReplace container; while it is visible, back only hides and
        // empties it. Otherwise an interstitial is tried: if showInterstitialAd returns false the
        // activity closes at once, else FullScreenCallback finishes it once the ad is dismissed or
        // fails.
        if (detailContainer.visibility == View.VISIBLE) {
            detailContainer.gone(true)
            detailContainer.removeAllViews()
        } else {
            if (!PremiumHelperUtils.showInterstitialAd(this, FullScreenCallback())) {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Stops any running wallpaper job before the dialog is dismissed.
        loadDisposable?.dispose()
        progressDialog.dismissIfShowing()
        super.onDestroy()
    }

    override fun onStateClicked(view: View, state: String) {
        // Only the error state, posted when permission is denied or loading fails, retries the
        // permission check; clicks in other states do nothing.
        if (state == "stateError")
            checkStoragePermission()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        PremiumHelperUtils.loadAds(this)
        createProgressDialog()
        setupRecyclerView()
        observeViewModel()
        // Runs last so the observers above are already attached when loading posts its first
        // values.
        checkStoragePermission()
    }

    private fun createProgressDialog() {
        progressDialog = LoadingDialog(this)
    }

    private fun observeViewModel() {
        viewModel.progressLiveData.observe(this, Observer { isLoading ->
            handleLoading(isLoading)
        })

        viewModel.itemsLiveData.observe(this, Observer { items ->
            updateItemCount(items)
        })

        viewModel.deleteEvent.observe(this, Observer {
            handleBackEvent(it)
        })

        findViewById<StateView>(R.id.stateView).setStateClickListener(this)
    }

    private fun handleLoading(isLoading: Boolean) {
        // Skips the dialog once the activity is finishing, so no window is shown on a closing
        // activity.
        if (isFinishing) return
        if (isLoading) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    private fun updateItemCount(items: List<BaseEntity>) {
        // Replaces the count from the ViewModel with the number of FolderUI.Item entries, so
        // titles are not counted: 2 titles and 5 items give 5. An empty result never reaches this
        // observer, so the ViewModel's own count stands then.
        viewModel.itemCountLiveData.post(items.filterIsInstance<FolderUI.Item>().size)
    }

    private fun handleBackEvent(void: Void?) {
        onBackPressed()
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .setModeSelection(ModeSelection.SINGLE)
            .addLayoutManager(IManagerHelper.linear(this))
        // Each entity class maps to its own creator, so titles and items get different layouts in
        // the same list.
        builder.creators.put(FolderUI.Item::class.java, ItemCreator(R.layout.item_folder_file))
        builder.creators.put(FolderUI.Title::class.java, TitleCreator(R.layout.item_folder_title))
        adapter = builder
            .addItemListener(ImageClickListener())
            .addPreviewLiveData(viewModel.itemsLiveData)
            .attachTo(this, findViewById<RecyclerView>(R.id.m0))

        // Adds 8sdp spacing, edges included, only around FolderUI.Item rows.
        findViewById<RecyclerView>(R.id.m0).addItemDecoration(
            SpaceItemDecoration(this)
                .withEdge(true)
                .addItemViewType(FolderUI.Item::class.java, R.dimen._8sdp)
        )
    }

    /**
     * Inflates the given layout as a data binding and wraps it with the click listener;
     * TitleCreator does the same with its own layout.
     */
    class ItemCreator(
        @LayoutRes private val itemLayoutRes: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(itemLayoutRes), listener
            )
        }
    }

    class TitleCreator(
        @LayoutRes private val titleLayoutRes: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(titleLayoutRes), listener
            )
        }
    }

    private fun checkStoragePermission() {
        // Android 13+ checks the set from checkPermission33, older versions the storage set. If
        // granted, items load at once; otherwise PermissionAction makes the request after a 1000
        // ms delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Permissions.has(
                    PermissionConsts.checkPermission33()
                )
            ) viewModel.loadItems(false) else runDelay(PermissionAction(), 1000)
        } else {
            if (Permissions.has(PermissionConsts.getStoragePermissions())) {
                viewModel.loadItems(false)
            } else runDelay(PermissionAction(), 1000)
        }
    }

    inner class PermissionAction : () -> Unit {
        override fun invoke() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Permissions.request(
                    PermissionConsts.checkPermission33(),
                    PermissionCallback(this@FolderActivity)
                )
            } else {
                Permissions.request(
                    PermissionConsts.getStoragePermissions(),
                    PermissionCallback(this@FolderActivity)
                )
            }
        }

        /**
         * Denial posts the error state, which a click on the state view turns into another
         * permission check; a grant loads items with the loading state shown.
         */
        inner class PermissionCallback(
            private val activity: FolderActivity
        ) : RequestPermissionActivity.CallBack {
            override fun onDenied(deniedPermissions: MutableList<String>) {
                activity.viewModel.stateLiveData.post("stateError")
            }

            override fun onGranted() {
                activity.viewModel.loadItems(false)
            }
        }
    }

    /**
     * Decodes the file on the io scheduler and shows progress from subscription until the stream
     * ends either way. Success or failure is reported by toast on the UI thread.
     */
    fun setWallpaper(path: String) {
        WallpaperUtils.setWallpaper(WallpaperBitmapSupplier(path))
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe(Consumer<Disposable> { loadDisposable ->
                showLoading(loadDisposable)
            })
            .doFinally { hideLoading() }
            .subscribe(FolderBooleanConsumer, FolderErrorConsumer)?.let {
                loadDisposable = it
            }
    }

    class WallpaperBitmapSupplier(
        private val path: String
    ) : () -> Bitmap {
        override fun invoke(): Bitmap {
            // The !! turns a null decode result into a NullPointerException instead of a null
            // bitmap.
            return BitmapLoader.loadFile(path)!!
        }
    }

    private object FolderBooleanConsumer : Consumer<Boolean> {
        override fun accept(status: Boolean) {
            showWallpaperResult(status)
        }
    }

    private object FolderErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Errors are only printed; no toast is shown for them.
            error.logError()
        }
    }

    /**
     * Passed as the share error handler so share failures are dropped without notice.
     */
    private object ShareErrorIgnorer : (Exception) -> Unit {
        override fun invoke(error: Exception) {
        }
    }

    private fun showLoading(disposable: Disposable) {
        viewModel.progressLiveData.post(true)
    }

    private fun hideLoading() {
        viewModel.progressLiveData.post(false)
    }
    inner class ImageClickListener : OnImageListener {
        /**
         * A long press shares the image of a FolderUI.Item; titles and entries without data are
         * ignored.
         */
        override fun lognClickListener(holder: RecyclerView.ViewHolder, position: Int) {
            adapter.getItemAtPosition(position).let { entity ->
                if (entity is FolderUI.Item) {
                    entity.data?.let { image ->
                        this@FolderActivity.shareImage(
                            Uri.parse(image.uriString),
                            onError = ShareErrorIgnorer
                        )
                    }
                }
            }
        }

        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            adapter.getItemAtPosition(position).let { entity ->
                if (entity is FolderUI.Item) {
                    // Puts the detail for the image into frReplace, then makes the container
                    // visible, which onBackPressed later checks.
                    entity.data?.let { image ->
                        FragmentUtils.replace(
                            this@FolderActivity,
                            R.id.frReplace,
                            false,
                            (DetailFragment.newInstance(image, DetailActionListener(this@FolderActivity, image)))
                        )
                        findViewById<FrameLayout>(R.id.frReplace).visible(true)
                    }
                }
            }
        }

        inner class DetailActionListener(
            private val activity: FolderActivity,
            private val item: UriItem
        ) : OnDetailListener {
            /**
             * Deletes the image. Above Android 10 the system must confirm through a MediaStore
             * delete request, whose result comes back to onActivityResult with
             * DELETE_REQUEST_CODE; a SendIntentException is ignored and leaves the pane open.
             * Older versions delete through the ViewModel, whose success reloads and posts
             * deleteEvent.
             */
            override fun showDetail() {
                val uri = Uri.parse(item.uriString)
                // From Android 11 the system asks the user to confirm the deletion
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val intentSender = MediaStore.createDeleteRequest(
                        activity.contentResolver, listOf(uri)
                    ).intentSender
                    try {
                        ActivityCompat.startIntentSenderForResult(
                            activity,
                            intentSender,
                            DELETE_REQUEST_CODE,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (ignored: IntentSender.SendIntentException) {
                    }
                } else {
                    activity.viewModel.deleteImage(uri)
                }
            }

            override fun hideDetail() {
                // Starts the wallpaper job, then closes the detail pane; the job keeps running and
                // reports by toast.
                activity.setWallpaper(item.uriString)
                activity.onBackPressed()
            }

            override fun refreshDetail() {
                val imageUri = Uri.parse(item.uriString)
                // Shares the image, then closes the detail pane.
                activity.shareImage(imageUri, onError = ShareErrorIgnorer)
                activity.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Request code that ties the delete confirmation to onActivityResult.
         */
        private const val DELETE_REQUEST_CODE = 128

        fun start(context: Context) {
            context.startActivity(Intent(context, FolderActivity::class.java))
        }

        @JvmStatic fun showWallpaperResult(status: Boolean) {
            // The toast picks the success or error string from the result flag.
            ToastUtils.showToast(
                    ResourceUtils.getStringResource(
                            if (status) R.string.success_set_wallpaper else R.string.error_set_wallpaper
                    )
            )
        }

        @JvmStatic fun Throwable.logError() {
            printStackTrace()
        }
    }

    inner class FullScreenCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // Both ad outcomes finish the activity, because onBackPressed skipped super when the
            // ad was shown.
            finish()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            finish()
        }
    }

}
