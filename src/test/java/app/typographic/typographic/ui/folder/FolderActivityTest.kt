/*
 * Robolectric test of the folder screen. Images are saved through GalleryRepository into a
 * FakeMediaStore, the activity lists them under a date title, and the detail fragment opened from
 * a row shares or deletes its image. Rx io and computation work runs on the calling thread, so
 * repository calls and the view model's loading finish inline, and the main looper is drained
 * after each UI step. Deleting goes through the fake store's request list, which the test confirms
 * before handing the activity an OK result.
 */
package app.typographic.typographic.ui.folder

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.FakeMediaStore
import app.typographic.typographic.R
import app.typographic.typographic.databinding.FragmentMyImageDetailBinding
import app.typographic.typographic.entities.ui.FolderUI
import app.typographic.typographic.repo.GalleryRepository
import app.typographic.typographic.utils.TimeUtils
import com.base.entities.BaseEntity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FolderActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val store = FakeMediaStore.install()

    @Before
    fun setUp() {
        // Trampoline schedulers make Rx work run synchronously on the calling thread; tearDown
        // puts the defaults back.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO")
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).runToEndOfTasks()

    /**
     * Writes a 30x20 PNG to the files directory and saves it through GalleryRepository, returning
     * the Uri it gives.
     */
    private fun saveImage(name: String): Uri {
        val file = File(context.filesDir, name)
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return GalleryRepository.saveImage(file.absolutePath, "png").blockingGet()
    }

    private fun rows(activity: FolderActivity): List<BaseEntity> = activity.viewModel.itemsLiveData.get()!!

    private fun openDetail(activity: FolderActivity, position: Int): FragmentMyImageDetailBinding {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test.
        activity.findViewById<RecyclerView>(R.id.m0).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frReplace)!!
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    @Test
    fun savedImagesAreListedUnderTheirDateAndTheDetailSharesAndDeletes() {
        val first = saveImage("a.png")
        val second = saveImage("b.png")
        val activity = Robolectric.buildActivity(FolderActivity::class.java).setup().get()
        idle()

        val today = TimeUtils.formatDate(System.currentTimeMillis())
        assertEquals(FolderUI.Title(today), rows(activity)[0])
        // Both images are saved today, so a single title row comes first; the items are compared
        // as a set because their order is not asserted.
        assertEquals(setOf(first, second), rows(activity).drop(1).map { Uri.parse((it as FolderUI.Item).data.uriString) }.toSet())

        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("image/png"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.target"; name = "Share" } }
        )
        val shared = Uri.parse((rows(activity)[1] as FolderUI.Item).data.uriString)
        openDetail(activity, 1).btnShare.performClick()
        // Drains started activities until the chooser; if none appears the sequence ends and first
        // throws.
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertEquals(shared, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        val deleted = Uri.parse((rows(activity)[2] as FolderUI.Item).data.uriString)
        openDetail(activity, 2).btnDelete.performClick()
        // Deleting only records a request in the store; nothing is removed until the request is
        // confirmed.
        assertEquals(listOf(deleted), store.deleteRequests)
        store.confirmDeleteRequests()
        shadowOf(activity).callOnActivityResult(128, Activity.RESULT_OK, null)
        idle()

        // Three rows before, one item removed: only the title and the shared image remain.
        assertEquals(2, rows(activity).size)
        assertEquals(shared, Uri.parse((rows(activity)[1] as FolderUI.Item).data.uriString))
    }
}
