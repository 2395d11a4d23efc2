package app.typographic.typographic.ui.store.background

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.typographic.typographic.App
import app.typographic.typographic.StandInHost
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.repo.BGStoreRepository
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment.PreviewItem.RemotePreviewItem
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewViewModel
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewViewModel.DownloadState
import com.elvalia.croppylib.main.CroppyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundStoreTest {

    @Before
    fun startHost() {
        StandInHost.start()
    }

    @Test
    fun aStoreBackgroundIsDownloadedIntoItsCategoryAndCropped() {
        val category = BGStoreRepository.getStores().blockingFirst().first()
        val item = category.data.first()
        val preview = BackgroundPreviewViewModel()

        preview.download(RemotePreviewItem(item.id, category.section, item.image))
        StandInHost.idleUntil { preview.stateLiveData.value != DownloadState.IdleState }

        val downloaded = (preview.stateLiveData.value as DownloadState.SuccessState).path
        assertEquals(File(App.instance.filesDir, "Background Store/${category.section}/IMG_${item.id}").path, downloaded)

        // The crop the preview starts, applied as it opens.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CropHelper.cropImage(host, Uri.fromFile(File(downloaded)), Uri.fromFile(LocalFileManager.tempBackgroundAfterCropFile))
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        StandInHost.idleUntil { true }
        crop.findViewById<android.view.View>(app.typographic.typographic.R.id.buttonApply).performClick()
        preview.onCropResult(shadowOf(crop).resultIntent)

        val image = LocalFileManager.tempBackgroundAfterCropFile
        assertTrue(image.isFile)
        assertEquals(360, BitmapFactory.decodeFile(image.path).width)
    }

    @Test
    fun aBackgroundTheHostLacksEndsInAnErrorAndLeavesNoFile() {
        val preview = BackgroundPreviewViewModel()

        preview.download(RemotePreviewItem("nature_09", "Nature", "backgrounds/nature/nature_09.jpg"))
        StandInHost.idleUntil { preview.stateLiveData.value != DownloadState.IdleState }

        assertEquals(DownloadState.ErrorState, preview.stateLiveData.value)
        assertFalse(File(App.instance.filesDir, "Background Store/Nature/IMG_nature_09").exists())
    }
}
