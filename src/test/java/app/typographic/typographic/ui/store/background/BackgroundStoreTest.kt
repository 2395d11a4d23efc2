package app.typographic.typographic.ui.store.background

import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.App
import app.typographic.typographic.R
import app.typographic.typographic.StandInHost
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.repo.BGStoreRepository
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment.PreviewItem.RemotePreviewItem
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewViewModel
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewViewModel.DownloadState
import com.elvalia.croppylib.main.CroppyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundStoreTest {

    @Before
    fun startHost() {
        StandInHost.start()
    }

    @Test
    fun aStoreBackgroundIsDownloadedCroppedAndReturnedToThePicker() {
        val picker = Robolectric.buildActivity(BackgroundActivity::class.java).setup().get()
        val galleries = picker.findViewById<RecyclerView>(R.id.recyclerViewGalleries)
        StandInHost.idleUntil { galleries.findViewHolderForAdapterPosition(2) != null }
        shadowOf(picker).clearNextStartedActivities() // the premium offer shown to a free user
        // Collage, gallery, then the store.
        galleries.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val storeRequest = shadowOf(picker).nextStartedActivityForResult
        assertEquals(1114, storeRequest.requestCode)
        val store = Robolectric.buildActivity(BackgroundStoreActivity::class.java, storeRequest.intent).setup().get()

        // The page a category item opens, as the category screen posts it.
        val category = BGStoreRepository.getStores().blockingFirst().first()
        val item = category.data.first()
        ViewModelProviders.of(store).get(BackgroundStoreViewModel::class.java).getProviderLiveData()
            .post(BackgroundPreviewFragment.createFragmentProvider(RemotePreviewItem(item.id, category.section, item.image)))
        lateinit var preview: BackgroundPreviewFragment
        StandInHost.idleUntil { (store.supportFragmentManager.findFragmentById(R.id.replaceView) as? BackgroundPreviewFragment)?.also { preview = it }?.isResumed == true }
        preview.downloadRemoteItem()
        var cropRequest: ShadowActivity.IntentForResult? = null
        StandInHost.idleUntil { shadowOf(store).nextStartedActivityForResult?.also { cropRequest = it } != null }
        assertEquals(DownloadState.SuccessState(File(App.instance.filesDir, "Background Store/${category.section}/IMG_${item.id}").path), preview.viewModel.stateLiveData.value)

        val crop = Robolectric.buildActivity(CroppyActivity::class.java, cropRequest!!.intent).setup().get()
        StandInHost.idleUntil { true }
        crop.findViewById<View>(R.id.buttonApply).performClick()
        preview.onActivityResult(1717, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        StandInHost.idleUntil { store.isFinishing }

        assertEquals(360, BitmapFactory.decodeFile(LocalFileManager.tempBackgroundAfterCropFile.path).width)
        shadowOf(picker).receiveResult(storeRequest.intent, shadowOf(store).resultCode, shadowOf(store).resultIntent)
        assertEquals(CreatorActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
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
