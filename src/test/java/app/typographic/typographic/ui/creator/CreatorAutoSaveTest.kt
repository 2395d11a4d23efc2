/*
 * Runs the creator's autosave and restore end to end under Robolectric. A TestScheduler replaces
 * RxJava's computation scheduler, so the autosave timer runs only when the test advances it. The
 * test starts the creator on a blue background, taps the feature grid until one text sticker
 * exists, and sets its text. It then advances ten seconds and waits for the state file to hold
 * that text. After leaving the creator, a fresh home screen offers to restore, and the reopened
 * creator must hold the same text and background.
 */
package app.typographic.typographic.ui.creator

import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.ConfirmRestoreStateDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmSaveDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.android.synthetic.main.activity_creator.stickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The creator's autosave, in a class of its own: the app keeps its state file in a singleton, so
 * the file must be the one of this test's app start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatorAutoSaveTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Polls in real time, for up to 15 seconds, idling the main looper every 20 ms so posted UI
     * work can run. It throws an AssertionError carrying the message when time runs out.
     */
    private fun waitFor(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError(message)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun openCreator(from: MainActivity): CreatorActivity {
        // Takes the intent the activity started most recently; reading it removes it from the
        // shadow's queue.
        val started = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(CreatorActivity::class.java, started).setup().get()
            .also { creator -> waitFor("the creator restores its state") { creator.isStateReady() } }
    }

    @Test
    fun theAutosavedDesignIsRestoredFromTheHomeScreen() {
        RxSchedulerHelper.computationScheduler // the app's computation scheduler stays the real one
        val ticks = TestScheduler() // the autosave timer's
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CreatorActivity.startWithBackground(home, CreatorBackgroundType.Color(Color.BLUE))
        val creator = openCreator(home)
        val grid = creator.findViewById<View>(R.id.flFeature).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the feature grid is shown") { grid.layoutManager?.findViewByPosition(1) != null }
        val item = grid.layoutManager!!.findViewByPosition(1)!! // ADD_TEXT
        // Sends a down then an up at the centre of the item, which the grid reads as a tap. For an
        // item spanning x 0 to 200, the touch lands at x = 100.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(0, 0, action, (item.left + item.right) / 2f, (item.top + item.bottom) / 2f, 0)
                .also { grid.dispatchTouchEvent(it) }.recycle()
        }
        waitFor("a text sticker is added") { creator.stickerView.stickers.size == 1 }
        (creator.stickerView.stickers.single() as ITextSticker).setText("Saved")

        // The path is read before time moves.
        val file = LocalFileManager.lastEditDataFile
        ticks.advanceTimeBy(10, TimeUnit.SECONDS)
        // Both checks are needed: a file that exists without the new text keeps the wait going.
        waitFor("the autosave writes the state file") { file.exists() && file.readText().contains("Saved") }
        // Each back press is followed by an idle so its transaction completes before the next
        // press.
        repeat(2) { creator.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() } // the text editor, then the grid
        // The save dialog is left unanswered.
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmSaveDialog)

        // The new home activity's restore dialog becomes the latest dialog.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val restore = ArrayList<View>()
        (ShadowDialog.getLatestDialog() as ConfirmRestoreStateDialog).window!!.decorView
            .findViewsWithText(restore, main.getString(R.string.lbl_restore), View.FIND_VIEWS_WITH_TEXT)
        (restore.single { (it as TextView).text == main.getString(R.string.lbl_restore) }.parent as View).performClick()
        // Reads the creator intent that the restore click started.
        val restored = openCreator(main)
        assertEquals("Saved", (restored.stickerView.stickers.single() as ITextSticker).stateSticker.text)
        assertEquals(ColorBackground(Color.BLUE), restored.viewModel.currentBackground.get())
    }
}
