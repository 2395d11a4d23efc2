package app.typographic.typographic.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.databinding.ActivityMainBinding
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.AskUseNewColorListDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmRestoreStateDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state_factory.AutoSaveStateFactory
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.folder.FolderActivity
import app.typographic.typographic.ui.setting.SettingActivity
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.helper.pref.SharePreferencesHelper
import com.base.listener.OnDialogListener
import com.base.utils.IntentUtils
import com.module.premiumhelper.util.ContactSupport

/**
 * The home screen: start a design (blank, from a gallery photo), open saved images, settings and
 * the paywall; the drawer holds share, support and the premium entries.
 */
class MainActivity : IBindingActivity<MainViewModel>(R.layout.activity_main, MainViewModel::class.java) {

    private lateinit var mainBinding: ActivityMainBinding

    override fun getVisibleContentView(): View {
        return mainBinding.coordinatorLayout
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        mainBinding = binding as ActivityMainBinding
        PremiumHelperUtils.loadAds(this)
        if (savedInstanceState != null) return
        // An edit the creator auto-saved is offered first; otherwise the colour list question is
        // asked once.
        if (AutoSaveStateFactory.hasBackup()) {
            showRestoreStateDialog()
        } else if ((SharePreferencesHelper.getPref().getString("prefShowPopupAskUseNewColorList", true.toString()) ?: "").toBoolean()) {
            AskUseNewColorListDialog(this).show()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.premiumFlag.value = PremiumHelperUtils.isPremium()
    }

    override fun onBackPressed() {
        if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun showRestoreStateDialog() {
        val dialog = ConfirmRestoreStateDialog(this)
        dialog.addListener(object : OnDialogListener {
            override fun onConfirm() {
                dialog.dismiss()
                // A blank project start makes the creator load the auto-saved state.
                CreatorActivity.startFromScratch(this@MainActivity)
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    fun openCreateScreen() {
        BackgroundActivity.launch(this)
    }

    /** Picks a photo (1919), crops it (1717) and starts a design on it, as the background picker does. */
    fun openGalleryFlow() {
        GalleryUtils.pickImageFromActivity(this, REQUEST_CODE_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            val uri = data.data ?: return
            CropHelper.cropImage(this, uri, Uri.fromFile(LocalFileManager.tempBackgroundAfterCropFile))
        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            CreatorActivity.startWithBackground(this, CreatorBackgroundType.Image(CropHelper.getPathFromIntent(data)))
        }
    }

    fun openFolder() {
        FolderActivity.start(this)
    }

    fun openDrawer2() {
        mainBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun openSettings() {
        SettingActivity.launch(this)
    }

    fun shareApp() {
        IntentUtils.shareApp(this, packageName, "")
    }

    fun contactSupport() {
        ContactSupport.sendEmail(this, getString(R.string.addtextapp_support_email))
    }

    fun openPremium() {
        PremiumHelperUtils.openPurchase(this, "main_premium")
    }

    fun showPremiumOffer() {
        PremiumHelperUtils.openPurchase(this, "main_special_offer")
    }

    companion object {
        private const val REQUEST_CODE_PICK_IMAGE = 1919
        private const val REQUEST_CODE_CROP_IMAGE = 1717

        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /** Native ad styles NativeAdUtils tells apart by name. */
        fun getNative1Format(): String = "native1"

        fun getNative2Format(): String = "native2"
    }
}
