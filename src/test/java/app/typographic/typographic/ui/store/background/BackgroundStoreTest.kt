/*
 * Runs the background store end to end under Robolectric with native graphics, so bitmaps are
 * really decoded and measured. StandInHost.start() runs before every test, and
 * StandInHost.idleUntil waits for conditions wherever fragments, lists, downloads or results
 * arrive asynchronously. The first test follows a background from the create screen through the
 * picker, store, preview, download and crop, and back to the creator. The other two use an item
 * the host lacks and check that the preview fragment and its view model end in their error state
 * without writing a file.
 */
package app.typographic.typographic.ui.store.background

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.App
import app.typographic.typographic.R
import app.typographic.typographic.StandInHost
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.ui.store.background.p287c.p288a.BGStoreDetailCategoryFragment
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment
import app.typographic.typographic.ui.store.background.p287c.p289b.BackgroundPreviewFragment.PreviewItem.RemotePreviewItem
import app.typographic.typographic.ui.store.background.p290d.BGStoreHomeFragment
import app.typographic.typographic.ui.store.background.p290d.p292d.BGStoreOnlineFragment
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

    /** A tap on a list item, as the item-touch listeners of the store's lists read it. */
    private fun tapItem(recycler: RecyclerView, position: Int) {
        StandInHost.idleUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        val time = SystemClock.uptimeMillis()
        // Sends a down and an up with the same timestamp at the item's centre, in the
        // RecyclerView's coordinates, through the RecyclerView itself so its item-touch listeners
        // see the gesture. Each event is recycled after dispatch.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, (item.left + item.right) / 2f, (item.top + item.bottom) / 2f, 0)
                .also { recycler.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * The as? cast is real at runtime thanks to reified T, so an earlier fragment of another type
     * in R.id.replaceView cannot end the wait; only a resumed T does.
     */
    private inline fun <reified T : Fragment> shown(store: BackgroundStoreActivity): T {
        lateinit var fragment: T
        StandInHost.idleUntil { (store.supportFragmentManager.findFragmentById(R.id.replaceView) as? T)?.also { fragment = it }?.isResumed == true }
        return fragment
    }

    /** How many shown views of [fragment] carry the text [label]. */
    private fun showing(fragment: Fragment, label: Int): Int =
        arrayListOf<View>().also { fragment.requireView().findViewsWithText(it, fragment.getString(label), View.FIND_VIEWS_WITH_TEXT) }.size

    @Test
    fun aStoreBackgroundIsDownloadedCroppedAndOpensAsTheBackground() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openCreateScreen()
        val picker = Robolectric.buildActivity(BackgroundActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val galleries = picker.findViewById<RecyclerView>(R.id.recyclerViewGalleries)
        StandInHost.idleUntil { galleries.findViewHolderForAdapterPosition(2) != null }
        shadowOf(picker).clearNextStartedActivities() // the premium offer shown to a free user
        // Collage, gallery, then the store.
        galleries.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The picker starts the store for a result. The request code must be 1114, and the same
        // intent is reused when the store's result is passed back.
        val storeRequest = shadowOf(picker).nextStartedActivityForResult
        assertEquals(1114, storeRequest.requestCode)
        val store = Robolectric.buildActivity(BackgroundStoreActivity::class.java, storeRequest.intent).setup().get()

        val home = shown<BGStoreHomeFragment>(store)
        // The online list is a child fragment of the store's home page, so the wait polls the
        // home's child fragment manager; single() fails if more than one exists.
        StandInHost.idleUntil { home.childFragmentManager.fragments.any { it is BGStoreOnlineFragment && it.isResumed } }
        val online = home.childFragmentManager.fragments.filterIsInstance<BGStoreOnlineFragment>().single()
        tapItem(online.requireView().findViewById(R.id.m0), 0)
        tapItem(shown<BGStoreDetailCategoryFragment>(store).requireView().findViewById(R.id.recyclerView), 0)
        val preview = shown<BackgroundPreviewFragment>(store)
        val download = arrayListOf<View>()
        // The Download card shows once the preview image has loaded.
        StandInHost.idleUntil { preview.requireView().findViewsWithText(download, store.getString(R.string.lbl_download), View.FIND_VIEWS_WITH_TEXT); download.isNotEmpty() }
        assertEquals(0, showing(preview, R.string.unknown_error_occurred))
        // The click listener sits on an ancestor of the Download label, so the search climbs to
        // the first view that has one.
        generateSequence(download.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        var cropRequest: ShadowActivity.IntentForResult? = null
        // The crop request is started only after the download finishes, so the loop polls and
        // keeps the first request it sees.
        StandInHost.idleUntil { shadowOf(store).nextStartedActivityForResult?.also { cropRequest = it } != null }

        val crop = Robolectric.buildActivity(CroppyActivity::class.java, cropRequest!!.intent).setup().get()
        StandInHost.idleUntil { true }
        crop.findViewById<View>(R.id.buttonApply).performClick()
        // Hands the crop screen's result code and data back to the store under the intent the
        // store started, as the system would.
        shadowOf(store).receiveResult(cropRequest!!.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        StandInHost.idleUntil { store.isFinishing }
        shadowOf(picker).receiveResult(storeRequest.intent, shadowOf(store).resultCode, shadowOf(store).resultIntent)

        val creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        StandInHost.idleUntil { (creator.viewModel.currentBackground.get() as? ImageBackground)?.currentBitmap != null }
        val background = (creator.viewModel.currentBackground.get() as ImageBackground).currentBitmap!!
        assertEquals(360 to 480, background.width to background.height)
    }

    /** The preview of an image the host lacks shows its error text and Retry in place of Download. */
    @Test
    fun aPreviewTheHostLacksShowsItsErrorAndRetry() {
        val store = Robolectric.buildActivity(BackgroundStoreActivity::class.java).setup().get()
        shown<BGStoreHomeFragment>(store)
        // Posting a provider for a remote item to the store's view model makes the store show that
        // item's preview without going through the lists.
        store.viewModel.getProviderLiveData().post(BackgroundPreviewFragment.createFragmentProvider(
            RemotePreviewItem("nature_09", "Nature", "backgrounds/nature/nature_09.jpg")))
        val preview = shown<BackgroundPreviewFragment>(store)
        StandInHost.idleUntil { showing(preview, R.string.lbl_retry) == 1 }
        assertEquals(1, showing(preview, R.string.unknown_error_occurred))
        assertEquals(0, showing(preview, R.string.lbl_download))
    }

    @Test
    fun aBackgroundTheHostLacksEndsInAnErrorAndLeavesNoFile() {
        val preview = BackgroundPreviewViewModel()

        preview.download(RemotePreviewItem("nature_09", "Nature", "backgrounds/nature/nature_09.jpg"))
        // The state is read once it leaves IdleState, so the first state after the download
        // attempt is the one asserted.
        StandInHost.idleUntil { preview.stateLiveData.value != DownloadState.IdleState }

        assertEquals(DownloadState.ErrorState, preview.stateLiveData.value)
        // No file may remain under the store's folder for the failed item.
        assertFalse(File(App.instance.filesDir, "Background Store/Nature/IMG_nature_09").exists())
    }
}
