/*
 * Tests the permission helpers under BaseTestApp. With every permission from checkPermission33()
 * granted, the gallery picker starts a chooser at once with the caller's request code. Otherwise
 * Permissions.request starts RequestPermissionActivity, which asks for the permissions and reports
 * the answer through its CallBack.
 */
package com.base.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.utils.GalleryUtils
import com.base.BaseTestApp
import com.base.permission.helper.Permissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseTestApp::class)
class PermissionsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun grantedPermissionsOpenThePickerAtOnce() {
        shadowOf(app).grantPermissions(*PermissionConsts.checkPermission33())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        GalleryUtils.pickImageFromActivity(activity, 7)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(7, started.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
    }

    @Test
    fun missingPermissionsAreAskedAndTheAnswerReported() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val asked = PermissionConsts.checkPermission33()
        var granted = false
        var denied: List<String>? = null

        Permissions.request(asked, object : RequestPermissionActivity.CallBack {
            override fun onGranted() {
                granted = true
            }

            override fun onDenied(deniedPermissions: List<String>) {
                denied = deniedPermissions
            }
        })

        // Permissions.request takes no context, and its start is read from the application's
        // shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RequestPermissionActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(RequestPermissionActivity::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // The activity asks for the whole array in order, including the permission already
        // granted.
        assertEquals(asked.toList(), request.requestedPermissions.toList())

        // Results pair by index with the requested array. With the second denied, only
        // READ_MEDIA_AUDIO may reach onDenied, onGranted must not run, and the activity must
        // finish.
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )

        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), denied)
        assertTrue(!granted)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anInterruptedRequestGrantsNothing() {
        val asked = PermissionConsts.checkPermission33()
        var denied: List<String>? = null
        Permissions.request(asked, object : RequestPermissionActivity.CallBack {
            override fun onGranted() = throw AssertionError("granted")

            override fun onDenied(deniedPermissions: List<String>) {
                denied = deniedPermissions
            }
        })
        val activity = Robolectric.buildActivity(RequestPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // An empty answer must report every asked permission as denied; onGranted throws, so any
        // grant fails the test.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, emptyArray(), intArrayOf())

        assertEquals(asked.toList(), denied)
    }
}
