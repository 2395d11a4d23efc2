/*
 * Drives the screen shown after an image has been generated: it reads SaveTransitionData from the
 * launching intent, hands it to SaveViewModel, and then reacts to the view model's LiveData
 * streams with toasts, dialogs and a congratulation fragment. User choices travel through small
 * function-object classes that call back into the view model. For example, a save click opens
 * ConfirmSaveProjectDialog, which calls checkPurchase(true); the resulting purchase event opens an
 * overwrite or name dialog, that dialog calls saveProject, and the view model answers with a
 * create-project event. The activity holds two pieces of state of its own: the running wallpaper
 * job and one lazily built loading dialog. onViewReady registers its observers before it passes
 * the transition data, and onDestroy removes the session's temporary files unless the activity is
 * only being recreated.
 */
package app.typographic.typographic.ui.save

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmSaveProjectDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmUpgradePremiumDialog
import app.typographic.typographic.edit_helper.dialogs.ExistsProjectDialog
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.edit_helper.dialogs.OverwriteProjectDialog
import app.typographic.typographic.edit_helper.dialogs.RetrySaveImageDialog
import app.typographic.typographic.edit_helper.dialogs.SaveProjectDialog
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.entities.ui.ShareUI
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.monetization.Ads
import app.typographic.typographic.ui.save.SaveViewModel.CreateProjectEvent
import app.typographic.typographic.ui.save.SaveViewModel.PurchaseEvent
import app.typographic.typographic.ui.save.SaveViewModel.SaveResult
import app.typographic.typographic.ui.save.p286b0.CongratulationFragment
import app.typographic.typographic.ui.save.detail.DetailImageActivity
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.utils.WallpaperUtils
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.extensions.gone
import com.base.extensions.visible
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnDialogListener
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.FragmentUtils
import com.base.utils.IntentUtils
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils
import com.base.view.textview.ITextView
import com.module.ads.config.PHAdSize
import io.reactivex.disposables.Disposable
import java.io.File
import ads.banner.container.BannerConfig
import ads.banner.container.BannerContainer

class SaveActivity : IBindingActivity<SaveViewModel>(R.layout.activity_save, SaveViewModel::class.java),
    BannerContainer {

    /**
     * Holds the running wallpaper job. setAsWallpaper replaces it on each call, and onDestroy
     * disposes it so the job cannot outlive the screen.
     */
    private var saveDisposable: Disposable? = null

    /**
     * The loading dialog is built by ProgressDialogFactory on first access to value. After that,
     * the same instance is shown and dismissed every time.
     */
    private val progressDialogLazy = lazy(ProgressDialogFactory())

    override fun getVisibleContentView(): View = findViewById<ConstraintLayout>(R.id.n)
    /**
     * Asks the banner container for one medium-rectangle banner, placed in ads_banner_container.
     */
    override fun getBannerConfigs(): List<BannerConfig> = listOf(
        BannerConfig(R.id.ads_banner_container, PHAdSize.MEDIUM_RECTANGLE)
    )

    companion object Launcher {
        // The key used for the parcelable extra must match the one read in onViewReady, or the
        // screen finishes as soon as it opens.
        fun start(context: Context, transitionData: SaveTransitionData) {
            val intent = Intent(context, SaveActivity::class.java)
            intent.putExtra("extrasTransitionData", transitionData)
            context.startActivity(intent)
        }

        // A true status shows the success string and a false status shows the error string, both
        // as a toast.
        @JvmStatic fun showWallpaperResult(status: Boolean) {
            ToastUtils.showToast(
                ResourceUtils.getStringResource(
                    when (status) {
                        true -> R.string.success_set_wallpaper
                        false -> R.string.error_set_wallpaper
                    }
                )
            )
        }

        // Prints the stack trace and then shows the same toast as a false status.
        @JvmStatic fun showWallpaperError(cause: Throwable) {
            cause.printStackTrace()
            ToastUtils.showToast(
                ResourceUtils.getStringResource(R.string.error_set_wallpaper)
            )
        }
    }

    /**
     * When the congratulation container is visible, back only hides it. Otherwise the user is
     * asked about deleting the saved image. ConfirmDeleteAction asks the view model to delete, and
     * the finish that follows arrives through deleteEvents; ExitAction finishes straight away.
     */
    override fun onBackPressed() {
        if (findViewById<FrameLayout>(R.id.x).visibility == View.VISIBLE) {
            showCongratulation(false)
        } else {
            ConfirmDeleteDialog(this,
                getString(R.string.message_confirm_delete_saved_image_before_go_back),
                ConfirmDeleteAction(),
                ExitAction()
            ).show()
        }
    }

    override fun onDestroy() {
        // The temporary files of this save session are removed together with the screen
        if (!isChangingConfigurations) viewModel.getTransitionData()?.let {
            File(it.generatedImageFilePath).delete()
            File(it.stateWrapperFilePath).delete()
        }
        // Dispose the job first so its doFinally posts loading false, then dismiss any dialog
        // still on screen.
        saveDisposable?.dispose()
        getProgressDialog().dismissIfShowing()
        super.onDestroy()
    }

    /**
     * Does nothing when no transition data is set. Any earlier wallpaper job is disposed, so only
     * one runs at a time. The bitmap is loaded and applied on the computation scheduler and the
     * result arrives on the UI scheduler. Loading becomes true on subscribe and false in
     * doFinally, which runs on success, on error and on dispose alike.
     */
    fun setAsWallpaper() {
        viewModel.getTransitionData()?.let {
            saveDisposable?.dispose()
            saveDisposable = WallpaperUtils
                .setWallpaper(WallpaperBitmapProvider(it))
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .doOnSubscribe { disposable -> showWallpaperProgress(disposable) }
                .doFinally { hideWallpaperProgress() }
                .subscribe({ status -> showWallpaperResult(status) }, { error -> showWallpaperError(error) })
        }
    }

    /**
     * Order matters: the share list and the observers are set up before the transition data
     * reaches the view model. Ads appear only for non-premium users, and the share prompt appears
     * unless the user opted out.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupShareList()
        observeViewModel()
        if (!Preferences.isPremium(this)) {
            Ads.showFullShare(this)
            Ads.bannerSave(this)
        }

        if (!Preferences.isNeverShare(this)) {
            setupShareDialog()
        }

        val transitionData = intent.getParcelableExtra<SaveTransitionData?>("extrasTransitionData")
        // Without the extra, the activity finishes and the view model never receives data.
        if (transitionData == null) {
            finish()
            return
        }
        viewModel.setTransitionData(transitionData)
    }

    /**
     * Builds the prompt each time the screen opens. Never stores the opt-out, so later visits skip
     * the prompt, and Cancel only dismisses. Share opens a chooser with a fixed text and leaves
     * the dialog open. Setting the listeners after show is fine, because clicks are handled later
     * on the main thread.
     */
    private fun setupShareDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_share)

        val btnCancel = dialog.findViewById<ITextView>(R.id.dialog_share_cancel)
        val btnNever = dialog.findViewById<ITextView>(R.id.dialog_share_never)
        val btnShare = dialog.findViewById<ITextView>(R.id.dialog_share_share)

        dialog.show()

        btnCancel.setOnClickListener { dialog.dismiss() }
        btnNever.setOnClickListener {
            Preferences.setNeverShare(this, true)
            dialog.dismiss()
        }

        btnShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Typographic App")
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                "Best tool to add text to photos with amazing fonts & designs \n" +
                        "Download Typographic App - https://play.google.com/store/apps/details?id=app.typographic.typographic"
            )
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }


    fun openDetailImage(imageUri: Uri?) {
        // A null uri makes the call a no-op.
        imageUri ?: return
        DetailImageActivity.launch(this, imageUri.toString())
    }

    fun onSaveClicked() {
        // The project dialog is skipped when a project was already created or when hasStateWrapper
        // holds false. A null value is not equal to false, so in that case the dialog is still
        // shown.
        if (viewModel.hasCreateProjectResult() || viewModel.hasStateWrapper.get() == false) {
            showCongratulation(true)
        } else {
            ConfirmSaveProjectDialog(this, viewModel.hasPhotoProject(), SaveDialogListener()).show()
        }
    }

    /**
     * Observes deleteEvents. The status is ignored and the activity finishes in every case.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun finishOnSaved(activity: SaveActivity, status: Boolean) {
        activity.finish()
    }

    /**
     * Created shows a toast and hides the loading dialog, while CreateError only shows a toast.
     * ProjectExists asks the user to confirm, and confirming saves again under the same name with
     * the overwrite flag set to true.
     */
    fun handleCreateProjectEvent(
        activity: SaveActivity,
        event: CreateProjectEvent
    ) {
        when (event) {
            is CreateProjectEvent.Created -> {
                ToastUtils.showToast(activity.getString(R.string.save_project_success))
                toggleProgressDialog(this, false)
            }
            is CreateProjectEvent.CreateError -> {
                ToastUtils.showToast(activity.getString(R.string.unknown_error_occurred))
            }
            is CreateProjectEvent.ProjectExists -> {
                ExistsProjectDialog(
                    activity,
                    ExistsProjectConfirmAction(event)
                ).show()
            }
        }
    }

    /**
     * Success reveals the group B. Failure offers a retry: retrying calls saveImage again, and
     * cancelling finishes the screen.
     */
    fun handleSaveResult(activity: SaveActivity, event: SaveResult) {
        when (event) {
            is SaveResult.Success -> {
                activity.findViewById<Group>(R.id.B).visible(true)
            }
            is SaveResult.Failure -> {
                RetrySaveImageDialog(
                    activity,
                    RetrySaveAction(),
                    CloseOnRetryCancelAction()
                ).show()
            }
        }
    }

    fun resetSaveState() {
        // Passes false here, whereas SaveDialogListener passes true after the user confirms
        // saving.
        viewModel.checkPurchase(false)
    }

    /**
     * Returns silently when there is no transition data. Without an existing project, the flow
     * goes straight to the purchase dialog. With a project, the overwrite dialog appears:
     * confirming saves under that project's name with overwrite true, and cancelling falls back to
     * the purchase dialog so the user can pick a new name.
     */
    fun handlePurchaseEvent(
        activity: SaveActivity,
        event: PurchaseEvent
    ) {
        val transitionData = viewModel.getTransitionData() ?: return
        when (val project = transitionData.photoProject) {
            null -> showPurchaseDialog(event, activity)
            else -> {
                OverwriteProjectDialog(
                    activity,
                    project,
                    transitionData.generatedImageFilePath,
                    OverwriteConfirmAction(project),
                    OverwriteCancelAction(event, activity)
                ).show()
            }
        }
    }

    /**
     * Goes through the loading LiveData, so the observer in observeViewModel shows the dialog
     * instead of this code touching it directly.
     */
    private fun showWallpaperProgress(disposable: Disposable) {
        viewModel.loading.post(true)
    }

    private fun hideWallpaperProgress() {
        viewModel.loading.post(false)
    }

    fun toggleProgressDialog(
        activity: SaveActivity,
        status: Boolean,
    ) {
        // While the activity is finishing, the dialog is neither shown nor dismissed.
        if (activity.isFinishing)
            return

        when (status) {
            true -> getProgressDialog().show()
            false -> getProgressDialog().dismiss()
        }
    }

    private fun getProgressDialog(): LoadingDialog = progressDialogLazy.value

    /**
     * Showing the container replaces its contents with a fresh CongratulationFragment on each
     * call. Hiding only sets the container to gone and leaves the fragment attached.
     */
    fun showCongratulation(visible: Boolean) {
        if (visible) {
            findViewById<FrameLayout>(R.id.x).visible(true)
            FragmentUtils.replace(
                this,
                R.id.x, false,
                CongratulationFragment.create(),
                0, 0, 0, 0
            )
        } else {
            findViewById<FrameLayout>(R.id.x).gone(true)
        }
    }

    /**
     * Binds ShareUI.Item entries from shareItems into z0 using the item_share layout. Clicks reach
     * ShareItemClickListener together with the adapter position.
     */
    private fun setupShareList() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(this, 0, false))
            .addItemListener(ShareItemClickListener())
        builder.creators.put(ShareUI.Item::class.java, ShareItemCreator(R.layout.item_share))
        builder
            .addPreviewLiveData(viewModel.shareItems)
            .attachTo<ShareUI.Item>(this, findViewById<RecyclerView>(R.id.z0))
    }

    fun clearState() {
    }

    /**
     * Every stream is observed with the activity as lifecycle owner, so callbacks stop once the
     * activity is destroyed.
     */
    private fun observeViewModel() {
        with(viewModel) {
            with(loading) {
                observe(this@SaveActivity, Observer { toggleProgressDialog(this@SaveActivity, it) })
            }

            with(createProjectEvents) {
                observe(
                    this@SaveActivity,
                    Observer { handleCreateProjectEvent(this@SaveActivity, it) }
                )
            }

            with(saveResults) {
                observe(this@SaveActivity, Observer { handleSaveResult(this@SaveActivity, it) })
            }

            with(purchaseEvents) {
                observe(this@SaveActivity, Observer { handlePurchaseEvent(this@SaveActivity, it) })
            }

            with(deleteEvents) {
                observe(this@SaveActivity, Observer { finishOnSaved(this@SaveActivity, it) })
            }
        }
    }

    /**
     * Cancel goes to the congratulation view without saving a project. Confirm asks for a purchase
     * check, and the answer comes back through purchaseEvents.
     */
    private inner class SaveDialogListener: OnDialogListener {

        override fun onCancel() {
            showCongratulation(true)
        }

        override fun onConfirm() {
            //check purchase
            viewModel.checkPurchase(true)
        }
    }

    /**
     * The cast in invoke holds because this class is only built in the ProjectExists branch.
     */
    private inner class ExistsProjectConfirmAction(
        private val projectResult: CreateProjectEvent,
    ) : () -> Unit {

        override fun invoke() {
            viewModel.saveProject(
                (projectResult as CreateProjectEvent.ProjectExists).projectName, true
            )
        }
    }

    private inner class ProjectNameListener : (String) -> Unit {

        /**
         * A name such as "poster.bak" is rejected with a toast, while "poster" is saved with
         * overwrite false. A clash then comes back as ProjectExists.
         */
        override fun invoke(projectName: String) {
            if (projectName.endsWith(".bak")) {
                ToastUtils.showToast(getString(R.string.project_name_ends_with_backup_file))
                return
            }

            viewModel.saveProject(projectName, false)
        }
    }

    private inner class ShareItemClickListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // The click is ignored until an image uri has been saved. It is also ignored when the
            // position is outside the current list, since elementAtOrNull returns null there.
            val savedImageUri = viewModel.savedUri.get() ?: return
            val shareItem = viewModel.shareItems.get()?.elementAtOrNull(position)
                ?: return

            IntentUtils.shareImage(
                this@SaveActivity,
                savedImageUri,
                shareTo = shareItem.data.packageName,
                onError = IgnoreErrorHandler
            )
        }
    }

    /**
     * Errors from shareImage are swallowed without any message to the user.
     */
    private object IgnoreErrorHandler : (Exception) -> Unit {
        override fun invoke(exc: Exception) {
        }
    }

    /**
     * Builds a binding view holder from the given layout for any item type, and passes the click
     * listener through to it.
     */
    private class ShareItemCreator(
        private val layoutRes: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                onItemRecyclerViewListener
            )
        }
    }

    private class WallpaperBitmapProvider(
        private val transitionData: SaveTransitionData
    ) : () -> Bitmap {
        /**
         * The !! throws when loading returns null. Because this runs inside the Rx chain, the
         * exception reaches showWallpaperError.
         */
        override fun invoke(): Bitmap {
            return BitmapLoader.loadFile(transitionData.generatedImageFilePath)!!
        }
    }

    private inner class ConfirmDeleteAction : () -> Unit {
        override fun invoke() {
            viewModel.deleteSavedImage()
        }
    }

    private inner class ExitAction : () -> Unit {
        override fun invoke() {
            finish()
        }
    }

    private inner class CloseOnRetryCancelAction : () -> Unit {
        override fun invoke() {
            finish()
        }
    }

    /**
     * Retries the image save. The result arrives again through saveResults.
     */
    private inner class RetrySaveAction : () -> Unit {
        override fun invoke() {
            viewModel.saveImage()
        }
    }    
    
    /**
     * Saves under the existing project's name with overwrite true.
     */
    private inner class OverwriteConfirmAction(
        private val project: PhotoProject,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.saveProject(project.projectName, true)
        }
    }

    private inner class OverwriteCancelAction(
        private val saveAction: PurchaseEvent,
        private val activity: SaveActivity
    ) : () -> Unit {
        override fun invoke() {
            showPurchaseDialog(saveAction, activity)
        }
    }

    /**
     * Opens the purchase screen with "exceed_limited" passed as the source value.
     */
    private inner class UpgradePremiumAction : () -> Unit {
        override fun invoke() {
            PremiumHelperUtils.openPurchase(this@SaveActivity, "exceed_limited")
        }
    }

    private inner class ProgressDialogFactory : () -> LoadingDialog {
        override fun invoke() = LoadingDialog(this@SaveActivity)
    }

    /**
     * The cast holds because this class is only built in the ExceedLimited branch. When
     * shouldFinishIfIgnorePurchase is false, declining does nothing.
     */
    private class PremiumUpgradeConfirmAction(
        private val saveAction: PurchaseEvent,
        private val activity: SaveActivity
    ) : () -> Unit {
        override fun invoke() {
            val exceedLimited = (saveAction as PurchaseEvent.ExceedLimited)

            if (exceedLimited.shouldFinishIfIgnorePurchase) {
                activity.showCongratulation(true)
            }
        }
    }

    /**
     * Allowed asks for a project name, and ExceedLimited offers the premium upgrade. Any other
     * PurchaseEvent shows nothing.
     */
    fun showPurchaseDialog(saveAction: PurchaseEvent, activity: SaveActivity) {
        if (saveAction is PurchaseEvent.Allowed)
            SaveProjectDialog(
                activity,
                ProjectNameListener()
            ).show()
        else if (saveAction is PurchaseEvent.ExceedLimited) {
            ConfirmUpgradePremiumDialog(
                activity,
                UpgradePremiumAction(),
                PremiumUpgradeConfirmAction(saveAction, activity)
            ).show()
        }
    }
}
