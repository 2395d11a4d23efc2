/*
 * Runs the creator's export path end to end. FakeMediaStore is installed first, then the creator
 * opens on white and a tap on the second grid item adds a text sticker. With permissions granted,
 * the save button's binding view is clicked, HD is chosen in the size dialog and the choice
 * confirmed. The test then finds the SaveActivity intent among the creator's started activities
 * and runs that screen until it reports a URI. The bytes stored under that URI must decode to a
 * 1080-pixel-wide image with the canvas's aspect ratio and a .png path.
 */
package app.typographic.typographic.ui.creator

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.FakeMediaStore
import app.typographic.typographic.R
import app.typographic.typographic.databinding.ActivityCreatorBinding
import app.typographic.typographic.edit_helper.dialogs.SelectSizeDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.sysutils.SizeConst
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.ui.save.SaveActivity
import kotlinx.android.synthetic.main.activity_creator.stickerView
import kotlinx.android.synthetic.main.dialog_select_size.recyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** I1: the creator's save button exports the design and the save screen stores the image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatorExportTest {

    /**
     * Its shadow grants runtime permissions before export.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError(message)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Waits until the position has a laid-out view, then taps its centre. Both the down time and
     * the event time are the current uptime.
     */
    private fun tap(recycler: RecyclerView, position: Int) {
        waitFor("item $position is shown") { recycler.layoutManager?.findViewByPosition(position) != null }
        val item = recycler.layoutManager!!.findViewByPosition(position)!!
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, (item.left + item.right) / 2f, (item.top + item.bottom) / 2f, 0)
                .also { recycler.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSaveButtonExportsAnHdPngThatTheSaveScreenInsertsIntoMediaStore() {
        // The store is kept so the saved image's bytes can be read back by URI.
        val store = FakeMediaStore.install()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CreatorActivity.startWithBackground(host, CreatorBackgroundType.Color(Color.WHITE))
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("the creator restores its state") { creator.isStateReady() }
        // ADD_TEXT, second in the feature grid
        tap(creator.findViewById<View>(R.id.flFeature).findViewById(R.id.recyclerView), 1)
        waitFor("a text sticker is added") { creator.stickerView.stickers.any { it is ITextSticker } }

        shadowOf(app).grantPermissions(*PermissionConsts.checkPermission33())
        // The first child of the content view is the layout root that the creator's data binding
        // is attached to.
        val root = creator.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<ActivityCreatorBinding>(root)!!.secondImageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sizes = ShadowDialog.getLatestDialog() as SelectSizeDialog
        // The row is chosen by the enum's ordinal, so the list's rows must follow SizeConst's
        // order.
        sizes.recyclerView.findViewHolderForAdapterPosition(SizeConst.HD.ordinal)!!.itemView.performClick()
        sizes.confirmSelection()

        var save: android.content.Intent? = null
        waitFor("the save screen is started") {
            // Each poll removes the next started intent and keeps it only if it targets
            // SaveActivity. The elvis fallback keeps a match found earlier, so a later
            // non-matching pop cannot erase it.
            save = shadowOf(creator).nextStartedActivity?.takeIf { it.component?.className == SaveActivity::class.java.name } ?: save
            save != null
        }
        val saved = Robolectric.buildActivity(SaveActivity::class.java, save).setup().get()
        waitFor("the image is saved") { saved.viewModel.savedUri.get() != null }

        // The saved URI keys the bytes in the store.
        val bytes = store.bytesOf(saved.viewModel.savedUri.get()!!)
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(1080, image.width)
        // Expects the canvas's ratio scaled to 1080 wide; for a 720x960 canvas that is 1080 * 960
        // / 720 = 1440, give or take 2 pixels of rounding.
        assertEquals(creator.stickerView.height * 1080f / creator.stickerView.width, image.height.toFloat(), 2f)
        assertTrue(saved.viewModel.savedFilePath.get()!!.endsWith(".png"))
    }
}
