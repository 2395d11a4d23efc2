/*
 * Lets the user pick a background for a design (a solid color, an asset image, a transparent
 * background, a gallery photo that is then cropped, a collage or an existing project) and then
 * either starts the creator screen with it or returns it to the caller. Four adapters built in
 * setupAdapters show lists from the view model's live data. Item listeners post the chosen entity
 * to viewModel.selectedEntity, whose observer keeps at most one of the color and asset lists
 * marked. Two intent flags, each read once, decide how the screen exits: result mode returns the
 * choice with setResult, and collage mode returns image URIs directly. Gallery, collage and crop
 * steps leave this screen and come back through onActivityResult, which switches on the request
 * code; transparent backgrounds and opening projects are free for premium users and otherwise use
 * up one available chance each.
 */
package app.typographic.typographic.ui.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.dialog.NoPointsDialog
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.edit_helper.dialogs.MenuProjectDialog
import app.typographic.typographic.edit_helper.dialogs.RenameProjectDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.entities.ui.BackgroundTemplateUI
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.monetization.Ads
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.pixabay.PixabayActivity
import app.typographic.typographic.statelisteners.OnProjectListener
import app.typographic.typographic.ui.collage.CollageActivity
import app.typographic.typographic.ui.collage.CollageRequest
import app.typographic.typographic.ui.collage.CollageTransitionData
import app.typographic.typographic.ui.collage.select_images.ResultSelectImagesData
import app.typographic.typographic.ui.collage.select_images.SelectImagesActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.utils.hasScheme

import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.showSnackBar
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.module.ads.config.PHAdSize

import ads.banner.container.BannerConfig
import ads.banner.container.BannerContainer

class BackgroundActivity :
    IBindingActivity<BackgroundViewModel>
    (R.layout.activity_background, BackgroundViewModel::class.java),
    BannerContainer {

        /**
         * Created on the first request to show progress in onLoadingChanged and reused after that;
         * onDestroy dismisses it so it does not stay up after the window is gone.
         */
        private var loadingDialog: LoadingDialog? = null
        /**
         * Read from the launching intent once, on first use. launchForResult and
         * launchForCollageResult set this flag, while launch sets no flag, so after launch both
         * modes are false and a finished choice opens the creator instead of returning a result.
         */
        private val resultModeLazy = lazy { intent.getBooleanExtra("extrasResult", false) }
        private val collageModeLazy = lazy { intent.getBooleanExtra("extrasCollage", false) }
        /**
         * Only launchForCollageResult sets the collage flag, and it always sets the result flag
         * with it. In collage mode, image choices are returned as a plain URI through
         * finishWithImageUri instead of as a CreatorBackgroundType.
         */
        fun isCollageMode(): Boolean = collageModeLazy.value
        private fun isResultMode(): Boolean = resultModeLazy.value

        /**
         * Each adapter field stays null until setupAdapters runs; most readers use ?. and do
         * nothing while it is unset.
         */
        private var colorAdapter: ISelectionAdapter<BackgroundTemplateUI.Color>? = null
    private var galleryAdapter: ISelectionAdapter<BaseEntity>? = null
    private var assetAdapter: ISelectionAdapter<BaseEntity>? = null
    private var projectAdapter: IAdapter<BackgroundTemplateUI.Project>? = null

    /**
     * The same contentView also anchors the snackbar shown by onNextClicked.
     */
    override fun getVisibleContentView(): View {
        return findViewById<ConstraintLayout>(R.id.contentView)
    }

    /**
     * Adapters are built before the observers are registered and before the first load, so the
     * adapter fields are set when observers and list data reach them. For non-premium users, every
     * call loads the banner and the full-screen ad and opens PremiumActivity2 on top of this
     * screen.
     */
    override fun onViewReady(binding: ViewDataBinding, bundle: Bundle?) {
        PremiumHelperUtils.loadAds(this)
        setupAdapters()
        observeViewModel()
        viewModel.loadBackground(isResultMode(), isCollageMode())
        if (!Preferences.isPremium(this)) {
            Ads.bannerBackground(this)
            Ads.loadFullPixabay(this)
            startActivity(Intent(this@BackgroundActivity, PremiumActivity2::class.java))
        }
    }

    /**
     * Each observer forwards to a private handler in the companion object and passes this activity
     * in, and the handler reaches the adapters, view model and dialog through that parameter.
     */
    private fun observeViewModel() {
        viewModel.selectedEntity.observe(this) {
            onEntitySelected(this, it)
        }
        viewModel.progress.observe(this) {
            onLoadingChanged(this, it)
        }
        viewModel.backgroundChosen.observe(this) {
            onCreatorTypeChanged(this, it)
        }
        viewModel.pickedUri.observe(this) { uri ->
            onCropUriChanged(this, uri)
        }
        viewModel.renameResults.observe(this) {
            onProjectActionResult(this, it)
        }
        viewModel.saveResults.observe(this) {
            onOperationResult(this, it)
        }
        viewModel.duplicateResults.observe(this) {
            onProjectEventResult(this, it)
        }
        viewModel.scrollTo.observe(this) {
            onScrollToPosition(this, it)
        }
    }

    private fun setupAdapters() {
        setupColorAdapter()
        setupGalleryAdapter()
        setupAssetAdapter()
        setupProjectAdapter()
    }

    /**
     * Horizontal, single-selection color row; taps go through ColorItemListener, which both
     * records the choice and marks the item.
     */
    private fun setupColorAdapter() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(this, RecyclerView.HORIZONTAL))
            .setModeSelection(ModeSelection.SINGLE)
        builder.creators.put(BackgroundTemplateUI.Color::class.java, ColorCreator(R.layout.item_background_color))
        colorAdapter = builder
            .addItemTouchListener(ColorItemListener())
            .addPreviewLiveData(viewModel.colors)
            .attachTo<BackgroundTemplateUI.Color>(this, findViewById<RecyclerView>(R.id.recyclerViewColors)) as? ISelectionAdapter<BackgroundTemplateUI.Color>

        findViewById<RecyclerView>(R.id.recyclerViewColors).addItemDecoration(
            SpaceItemDecoration(this)
                .withEdge(true)
                .withOffset(R.dimen._8sdp)
        )
    }

    /**
     * Horizontal row with three entry kinds, each with its own creator. Its listener acts at once
     * on a tap and never marks an item as selected.
     */
    private fun setupGalleryAdapter() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(this, RecyclerView.HORIZONTAL))
            .setModeSelection(ModeSelection.SINGLE)
        builder.creators.put(BackgroundTemplateUI.PickGallery::class.java, PickGalleryCreator(R.layout.item_background_pick_gallery))
        builder.creators.put(BackgroundTemplateUI.PickBackgroundStore::class.java, PickStoreCreator(R.layout.item_background_pick_store))
        builder.creators.put(BackgroundTemplateUI.Collage::class.java, CollageCreator(R.layout.item_background_collage))
        galleryAdapter = builder
            .addItemListener(GalleryItemListener())
            .addPreviewLiveData(viewModel.gallery)
            .attachTo<BaseEntity>(this, findViewById<RecyclerView>(R.id.recyclerViewGalleries)) as? ISelectionAdapter<BaseEntity>
    }

    /**
     * Three-column grid in which titles take the whole row. The plain cast throws if attachTo
     * returns something that is not an ISelectionAdapter, while the other setups use as? and leave
     * their field null.
     */
    private fun setupAssetAdapter() {
        val layoutManager = IManagerHelper.grid(this, 3, RecyclerView.VERTICAL)
        layoutManager.spanSizeLookup = TitleSpanSizeLookup()

        val builder = IAdapterBuilder()
            .setModeSelection(ModeSelection.SINGLE)
            .addLayoutManager(layoutManager)
        builder.creators.put(BackgroundTemplateUI.Title::class.java, TitleCreator(R.layout.item_background_title))
        builder.creators.put(BackgroundTemplateUI.Asset::class.java, AssetCreator(R.layout.item_background_asset))
        builder.creators.put(BackgroundTemplateUI.Transparent::class.java,
                TransparentCreator(R.layout.item_background_transparent))
        assetAdapter = builder
            .addItemListener(AssetItemListener())
            .addPreviewLiveData(viewModel.images)
            .attachTo<BaseEntity>(this, findViewById<RecyclerView>(R.id.recyclerView)) as ISelectionAdapter<BaseEntity>

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecoration(this).withEdge(true)
                .withOffset(R.dimen._8sdp, 0, R.dimen._8sdp, R.dimen._16sdp)
                .addItemViewType(BackgroundTemplateUI.Asset::class.java, R.dimen._8sdp)
                .addItemViewType(BackgroundTemplateUI.Transparent::class.java, R.dimen._8sdp)
        )
    }

    /**
     * Projects have no selection mode; taps, menu taps and long presses all go to ProjectListener.
     */
    private fun setupProjectAdapter() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(this, RecyclerView.HORIZONTAL))
        builder.creators.put(BackgroundTemplateUI.Project::class.java, ProjectCreator(R.layout.item_background_project))
        projectAdapter = builder
            .addItemListener(ProjectListener())
            .addPreviewLiveData(viewModel.projects)
            .attachTo<BackgroundTemplateUI.Project>(this, findViewById<RecyclerView>(R.id.recyclerViewProjects))

        findViewById<RecyclerView>(R.id.recyclerViewProjects).addItemDecoration(
            SpaceItemDecoration(this)
                .withEdge(true)
                .withOffset(R.dimen._8sdp)
        )
    }

    /**
     * Returns quietly if the adapter is unset or has no item at that position; otherwise it opens
     * the three-option project menu handled by ProjectMenuListener.
     */
    fun showProjectMenu(position: Int){
        val entity = projectAdapter?.getItemAtPosition(position)
        val project = entity?.data ?: return
        MenuProjectDialog(this, ProjectMenuListener(project)).show()
    }

    /**
     * Used in collage mode to hand the string back as the result intent's data and close this
     * screen.
     */
    fun finishWithImageUri(uri: String) {
        val intent = Intent()
        intent.data = Uri.parse(uri)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * In result mode the collage is requested as a REPLACE, otherwise as NEW. The collage screen
     * answers under the code 126, and onActivityResult turns its URI into an Image background.
     */
    private fun openCollage(imagesResult: ResultSelectImagesData) {
        val type = if (isResultMode()) {
            CollageTransitionData.REPLACE
        } else {
            CollageTransitionData.NEW
        }
        CollageActivity.launch(
            this,
            CollageRequest(imagesResult.images, type),
            126
        )
    }

    /**
     * Shared exit for a finished choice. Result mode puts the type in the extrasDataBackground
     * extra for the caller, any other mode starts the creator, and both paths close this screen.
     */
    private fun returnOrOpenCreator(type: CreatorBackgroundType) {
        if (isResultMode()) {
            val intent = Intent()
            intent.putExtra("extrasDataBackground", type)
            setResult(Activity.RESULT_OK, intent)
        } else {
            CreatorActivity.startWithBackground(this, type)
        }
        finish()
    }

    // The photo search, as the store item started it at first; the store item now opens the store (1114).
    fun openPhotoSearch(view: View) {
        startActivity(Intent(this@BackgroundActivity, PixabayActivity::class.java))
    }

    /**
     * Turns the current selection into a CreatorBackgroundType. With nothing selected it shows a
     * snackbar and stays, and only colors, assets and the transparent entry can produce a type.
     */
    fun onNextClicked() {
        val entity = viewModel.selectedEntity.value
        if (entity == null){
            findViewById<ConstraintLayout>(R.id.contentView).showSnackBar(getString(R.string.errorNextCreator))
            return
        }

        // Each branch that can produce a type assigns it; a branch that cannot returns before
        // returnOrOpenCreator is reached.
        val type: CreatorBackgroundType
        when (entity) {
                is BackgroundTemplateUI.Color -> {
                    type = CreatorBackgroundType.Color(entity.data.value)
                }
                is BackgroundTemplateUI.Asset ->  {
                type = CreatorBackgroundType.Image(entity.data.assetFilePath)
                }
                is BackgroundTemplateUI.Transparent -> {
                    if (Preferences.isPremium(this@BackgroundActivity)) {
                        type = CreatorBackgroundType.Transparent
                    } else {
                        // Example: with 2 chances the transparent background is accepted and 1
                        // chance remains; with 0 chances the NoPointsDialog and a toast appear and
                        // the screen stays open.
                        if (Preferences.getChancesAvailable(this@BackgroundActivity) > 0) {
                            type = CreatorBackgroundType.Transparent
                            Preferences.decreaseChancesAvailable(this@BackgroundActivity, 1)
                        } else {
                            val dlg = NoPointsDialog(this@BackgroundActivity)
                            dlg.show()
                            val message = ("This feature is for premium users only.")
                            Toast.makeText(this@BackgroundActivity, message, Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                }
                    else -> return
            }
        returnOrOpenCreator(type)
        }

   /**
    * One banner slot of standard banner size, placed in ads_banner_container.
    */
   override fun getBannerConfigs(): List<BannerConfig> {
        return listOf(BannerConfig(R.id.ads_banner_container, PHAdSize.BANNER))
    }


    /**
     * A null data intent ends handling before the request code is checked, so even a RESULT_OK
     * answer without data is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        // 125 is the code GalleryItemListener passes to SelectImagesActivity.launch; the images
        // chosen there go on to the collage screen.
        if (requestCode == 125) {
            if (resultCode == Activity.RESULT_OK) {
                data.getParcelableExtra<ResultSelectImagesData>("extrasImages")?.let {
                    openCollage(it)
                }
            }
        } else if (requestCode == 126) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data.data?.toString() ?: return
                returnOrOpenCreator(CreatorBackgroundType.Image(uri))
            }
        } else if (requestCode == 1114) {
            if (resultCode == Activity.RESULT_OK) {
                val image = data.getStringExtra("extrasDataImage").orEmpty()
                onImagePicked(image)
            }
        } else if (requestCode == 1717) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            if (isCollageMode()) {
                finishWithImageUri(CropHelper.getPathFromIntent(data))
            } else {
                viewModel.handleCropResult(data)
            }
        } else if (requestCode == 1919) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }

            val uri = data.data
            if (uri == null) {
                return
            }

            if (!uri.hasScheme()) {
                val msg = ResourceUtils.getStringResource(R.string.error_can_not_get_file)
                ToastUtils.showToast(msg)
                return
            }

            GalleryUtils.onContentResult(data, contentResolver, uri)
            viewModel.postPickedUri(uri)
        }
    }

    /**
     * Collage mode returns the URI unchanged; otherwise it becomes an Image background for the
     * creator or the caller.
     */
    private fun onImagePicked(uri: String) {
        if (isCollageMode()) {
            finishWithImageUri(uri)
        } else {
            returnOrOpenCreator(CreatorBackgroundType.Image(uri))
        }
    }

    /**
     * Handles the three menu options for one project: the first deletes after confirmation, the
     * second duplicates and the third renames. Each outcome comes back as view model live data
     * observed in observeViewModel.
     */
    inner class ProjectMenuListener(private val project: PhotoProject) : MenuProjectDialog.MenuProjectListener {
        override fun onFirstOption() {
            // Stops here if the activity is already closing, so no dialog is opened over a screen
            // that is going away.
            if(isFinishing){
                return
            }
            ConfirmDeleteDialog(
                this@BackgroundActivity,
                getString(R.string.mess_confirm_delete_project),
                DeleteCallback(this@BackgroundActivity, project)
            ).show()
        }

        override fun onSecondOption() {
            // The outcome arrives on duplicateResults and is shown by onProjectEventResult, which
            // may open the purchase screen.
            viewModel.duplicateProject(project)
        }

        override fun onThirdOption() {
            if(isFinishing){
                return
            }
            RenameProjectDialog(
                this@BackgroundActivity,
                project,
                RenameCallback(this@BackgroundActivity, project)
            )
                .show()
        }

        /**
         * Called by the rename dialog with the name the user typed; the outcome arrives on
         * renameResults and is shown by onProjectActionResult.
         */
        inner class RenameCallback(
            private val activity: BackgroundActivity,
            private val project: PhotoProject
        ) : (String) -> Unit {
            override fun invoke(newProjectName: String) {
                activity.viewModel.renameProject(newProjectName, project)
            }
        }

        /**
         * Called when the confirm dialog is accepted; it passes the project to
         * viewModel.saveProject, whose outcome arrives on saveResults and is shown by
         * onOperationResult.
         */
        inner class DeleteCallback(
            private val activity: BackgroundActivity,
            private val project: PhotoProject
        ) : () -> Unit {
            override fun invoke() {
                activity.viewModel.saveProject(project)
            }
        }
    }

    /**
     * Every creator in this activity inflates its layout into a data binding and wraps it in an
     * IBindingViewHolder with the adapter's listener; the layout given at setup decides which item
     * view appears.
     */
    class ColorCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            itemListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return IBindingViewHolder(binding, itemListener)
        }
    }

    /**
     * Posting the color makes onEntitySelected clear the asset list's selection, and changeSelect
     * then marks this item, so at most one of the two lists shows a mark.
     */
    inner class ColorItemListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            val data = colorAdapter?.getItemAtPosition(position) ?: return
            viewModel.selectedEntity.post(data)
            colorAdapter?.changeSelect(position)
        }
    }

    class PickGalleryCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            itemListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return IBindingViewHolder(binding, itemListener)
        }
    }

    class PickStoreCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, itemListener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return IBindingViewHolder(binding, itemListener)
        }
    }

    class CollageCreator(private val layoutRes: Int) : ICreator{
        override fun <R> create(
            parent: ViewGroup,
            itemListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return  IBindingViewHolder(binding, itemListener)
        }
    }

    /**
     * Gallery entries act immediately. Posting the PickGallery entry sends onEntitySelected to its
     * last branch, which clears both lists and posts busy as false.
     */
    inner class GalleryItemListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            val item = galleryAdapter?.getItemAtPosition(position) ?: return
            if (item is BackgroundTemplateUI.PickGallery) {
                GalleryUtils.pickImageFromActivity(this@BackgroundActivity, 1919)
                viewModel.selectedEntity.post(item)
            } else if (item is BackgroundTemplateUI.PickBackgroundStore) {
                app.typographic.typographic.ui.store.background.BackgroundStoreActivity.start(this@BackgroundActivity)
            } else if (item is BackgroundTemplateUI.Collage) {
                SelectImagesActivity.launch(this@BackgroundActivity, 125)
            }
        }
    }

    class TitleCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, itemListener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return IBindingViewHolder(binding, itemListener)
        }
    }

    class AssetCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, itemListener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return IBindingViewHolder(binding, itemListener)
        }
    }


    /**
     * In collage mode only real assets can be chosen, and they return their file path at once;
     * titles and the transparent entry only show a toast. In other modes the item is recorded and
     * marked, and nothing leaves the screen until Next.
     */
    inner class AssetItemListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            val item = assetAdapter?.getItemAtPosition(position) ?: return
            if (isCollageMode()) {
                if (item is BackgroundTemplateUI.Asset) {
                    finishWithImageUri(item.data.assetFilePath)
                } else {
                    ToastUtils.showToast(getString(R.string.error_support_collage_image))
                }
            } else {
                viewModel.selectedEntity.post(item)
                assetAdapter?.changeSelect(position)
            }
        }
    }

    class TransparentCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, itemListener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return IBindingViewHolder(binding, itemListener)
        }
    }

    /**
     * Example: for a title followed by four assets, the title fills row one, three assets fill row
     * two and the fourth sits alone on row three. A position with no item counts as one column.
     */
    inner class TitleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = assetAdapter?.getItemAtPosition(position)
            return if (item is BackgroundTemplateUI.Title) 3 else 1
        }
    }

    class ProjectCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, itemListener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutRes)
            return IBindingViewHolder(binding, itemListener)
        }
    }

    /**
     * Opening a project follows the same rule as the transparent background. When allowed, it
     * starts CreatorActivity with the project's data and closes this screen, and a missing item
     * returns silently. On the chance path, one chance is deducted only after the creator has been
     * started.
     */
    inner class ProjectListener : OnProjectListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            val item = projectAdapter?.getItemAtPosition(position)
            if (Preferences.isPremium(this@BackgroundActivity)) {
                val project = item ?: return
                CreatorActivity.startWithProject(this@BackgroundActivity, project.data)
                viewModel.selectedEntity.post(project)
                finish()
            } else {
                if (Preferences.getChancesAvailable(this@BackgroundActivity) > 0) {
                    val project = item ?: return
                    CreatorActivity.startWithProject(this@BackgroundActivity, project.data)
                    viewModel.selectedEntity.post(project)
                    finish()
                    Preferences.decreaseChancesAvailable(this@BackgroundActivity, 1)
                } else {
                    val dlg = NoPointsDialog(this@BackgroundActivity)
                    dlg.show()
                    val message = ("This feature is only for premuim users")
                    Toast.makeText(
                        this@BackgroundActivity,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
            /**
             * The menu control and a long press both open the same project menu.
             */
            override fun onProjectSelected(holder: RecyclerView.ViewHolder, position: Int) {
                showProjectMenu(position)
            }

            override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
                showProjectMenu(position)
            }
        }
    /**
     * If showInterstitialAd returns false the normal back handling runs; otherwise
     * AdDismissCallback closes the screen once the ad is dismissed or fails to show.
     */
    override fun onBackPressed() {
       if( !PremiumHelperUtils.showInterstitialAd(this, AdDismissCallback())){
            super.onBackPressed()
        }
    }

    inner class AdDismissCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            finish()
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            finish()
        }
    }

    /**
     * Closes the loading dialog if it is still up, so it is not left over after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismissIfShowing()
    }

    /**
     * The launch helpers set only the intent flags that the lazy mode fields read; each result
     * request code is chosen by the calling fragment.
     */
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BackgroundActivity::class.java))
        }

        fun launchForResult(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.context, BackgroundActivity::class.java)
            intent.putExtra("extrasResult", true)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun launchForCollageResult(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.context, BackgroundActivity::class.java)
            intent.putExtra("extrasResult", true)
            intent.putExtra("extrasCollage", true)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Keeps the color and asset selections exclusive. A color, an asset or the transparent
         * entry posts busy as true and clears the other list; any other entity posts busy as false
         * and clears both. The early returns happen after busy has already been posted.
         */
        private fun onEntitySelected(activity: BackgroundActivity, item: BaseEntity) {
            if (item is BackgroundTemplateUI.Color) {
                activity.viewModel.busy.post(true)
                val adapter = activity.assetAdapter ?: return
                adapter.clearAllSelection()
            } else if (item is BackgroundTemplateUI.Asset || item is BackgroundTemplateUI.Transparent) {
                activity.viewModel.busy.post(true)
                val adapter = activity.colorAdapter ?: return
                adapter.clearAllSelection()
            } else {
                activity.viewModel.busy.post(false)
                activity.colorAdapter?.clearAllSelection()
                activity.assetAdapter?.clearAllSelection()
            }
        }
        /**
         * Creates the dialog on first use and calls show only when it is not already showing, so
         * repeated true values never stack dialogs.
         */
        private fun onLoadingChanged(activity: BackgroundActivity, isVisible: Boolean) {
            if (isVisible) {
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = LoadingDialog(activity)
                }

                activity.loadingDialog?.let {
                    if (!it.isShowing) {
                        it.show()
                    }
                }
            } else {
                activity.loadingDialog?.dismissIfShowing()
            }
        }

        /**
         * A background chosen by the view model closes this screen the same way Next does.
         */
        private fun onCreatorTypeChanged(activity: BackgroundActivity, data: CreatorBackgroundType) {
            activity.returnOrOpenCreator(data)
        }

        /**
         * The crop result is written to the temporary background file that LocalFileManager
         * provides.
         */
        private fun onCropUriChanged(activity: BackgroundActivity, uri: Uri) {
            CropHelper.cropImage(activity, uri, Uri.fromFile(LocalFileManager.tempBackgroundAfterCropFile))
        }

        /**
         * Maps each rename outcome to a toast; an existing name gets its own message.
         */
        private fun onProjectActionResult(
            activity: BackgroundActivity,
            result: BackgroundViewModel.RenameResult
        ) {
            when(result) {
                is BackgroundViewModel.RenameResult.RenameSucceeded -> {
                    ToastUtils.showToast(activity.getString(R.string.success))
                }
                is BackgroundViewModel.RenameResult.RenameFailed -> {
                    ToastUtils.showToast(activity.getString(R.string.unknown_error_occurred))
                }
                is BackgroundViewModel.RenameResult.RenameAlreadyExists -> {
                    ToastUtils.showToast(activity.getString(R.string.project_name_is_exists))
                }
            }
        }

        /**
         * Maps the save outcome from the delete confirmation to a success or error toast.
         */
        private fun onOperationResult(
            activity: BackgroundActivity,
            result: BackgroundViewModel.SaveResult
        ) {
            when(result) {
                is BackgroundViewModel.SaveResult.Saved -> {
                    ToastUtils.showToast(activity.getString(R.string.success))
                }
                is BackgroundViewModel.SaveResult.SaveFailed -> {
                    ToastUtils.showToast(activity.getString(R.string.unknown_error_occurred))
                }
            }
        }

        /**
         * Maps duplicate outcomes to toasts, except NeedPurchase, which opens the purchase flow
         * tagged background_need_purchase.
         */
        private fun onProjectEventResult(
            activity: BackgroundActivity,
            result: BackgroundViewModel.DuplicateResult
        ) {
            when(result) {
                is BackgroundViewModel.DuplicateResult.DuplicateSucceeded -> {
                    ToastUtils.showToast(activity.getString(R.string.success))
                }
                is BackgroundViewModel.DuplicateResult.AlreadyExists -> {
                    ToastUtils.showToast(activity.getString(R.string.project_name_is_exists))
                }
                is BackgroundViewModel.DuplicateResult.DuplicateFailed -> {
                    ToastUtils.showToast(activity.getString(R.string.unknown_error_occurred))
                }
                is BackgroundViewModel.DuplicateResult.NeedPurchase -> {
                    PremiumHelperUtils.openPurchase(
                        activity, "background_need_purchase")
                }
            }
        }

        /**
         * Scrolls the projects row, not the color or asset list, to the position the view model
         * posts.
         */
        private fun onScrollToPosition(activity: BackgroundActivity, position: Int) {
            activity.findViewById<RecyclerView>(R.id.recyclerViewProjects).smoothScrollToPosition(position)
        }
    }

}
