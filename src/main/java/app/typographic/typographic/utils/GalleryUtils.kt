/*
 * Opens system content pickers from a Fragment or a FragmentActivity. The pickImage methods first
 * request permissions, choosing the set by SDK level. Only in the callback's onGranted do the
 * callback classes launch the chooser from createPickImageIntent, using the caller's request code.
 * The picked result returns to that caller's onActivityResult, where onContentResult can keep read
 * access to the URI. launchFilePicker skips the permission step and opens a chooser for any given
 * MIME type.
 */
package app.typographic.typographic.utils

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.typographic.typographic.R
import app.typographic.typographic.sysutils.PermissionConsts
import com.base.permission.RequestPermissionActivity
import com.base.permission.helper.Permissions
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils

object GalleryUtils {

    fun launchFilePicker(target: Fragment, requestCode: Int, mimeType: String) {
        // No permission request and no OPENABLE category are used here, unlike the image path; the
        // result comes back under requestCode.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = mimeType

        target.startActivityForResult(
            Intent.createChooser(intent, ResourceUtils.getStringResource(R.string.select_file)),
            requestCode
        )
    }

    fun createPickImageIntent(): Intent {
        val getIntent = Intent(Intent.ACTION_GET_CONTENT)
        getIntent.addCategory(Intent.CATEGORY_OPENABLE)
        getIntent.type = "image/*"
        // Requests read and write grants on the returned URI and wraps the intent in a chooser
        // titled from resources.
        getIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        return Intent.createChooser(
            getIntent,
            ResourceUtils.getStringResource(R.string.image_picker_chooser_title)
        )
    }

    fun pickImageFromFragment(target: Fragment, requestCode: Int) {
        // From API 33 the permission set comes from checkPermission33, and below that from
        // getStoragePermissions. Both use the same callback, and that callback's onGranted opens
        // the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permissions.request(
                PermissionConsts.checkPermission33(),
                FragmentPermissionCallback(
                    target,
                    requestCode
                )
            )
        } else {
            Permissions.request(
                PermissionConsts.getStoragePermissions(),
                FragmentPermissionCallback(
                    target,
                    requestCode
                )
            )
        }
    }

    /**
     * Same flow as pickImageFromFragment, with the activity as the launching target.
     */
    fun pickImageFromActivity(target: FragmentActivity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permissions.request(
                PermissionConsts.checkPermission33(),
                ActivityPermissionCallback(
                    target,
                    requestCode
                )
            )
        } else {
            Permissions.request(
                PermissionConsts.getStoragePermissions(),
                ActivityPermissionCallback(
                    target,
                    requestCode
                )
            )
        }
    }

    /**
     * Keeps read access to a picked document when the picker granted it as persistable, so the
     * image can still be opened after the result (for the crop).
     */
    fun onContentResult(result: Intent?, contentResolver: ContentResolver?, source: Uri?) {
        if (result == null || contentResolver == null || source == null) return
        // The infix and binds tighter than ==, so this tests whether the persistable grant bit is
        // clear and returns early in that case.
        if (result.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION == 0) return
        try {
            // takePersistableUriPermission throws SecurityException when no persistable grant
            // exists; that exception is caught and printed.
            contentResolver.takePersistableUriPermission(source, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    class FragmentPermissionCallback(
        private val fragment: Fragment,
        private val requestCode: Int
    ) : RequestPermissionActivity.CallBack {
        override fun onGranted() {
            // onGranted may run after the fragment has left its host. Calling
            // startActivityForResult on a fragment that is not added throws IllegalStateException,
            // so the method returns without opening the picker.
            if (!fragment.isAdded) {
                return
            }

            try {
                fragment.startActivityForResult(createPickImageIntent(), requestCode)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(ResourceUtils.getStringResource(R.string.no_available_app_to_select_image))
            }
        }

    }

    class ActivityPermissionCallback(
        private val activity: FragmentActivity,
        private val requestCode: Int
    ) : RequestPermissionActivity.CallBack {
        override fun onGranted() {
            try {
                activity.startActivityForResult(createPickImageIntent(), requestCode)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(ResourceUtils.getStringResource(R.string.no_available_app_to_select_image))
            }
        }

    }

}
