package app.typographic.typographic.ui.creator.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.entities.ui.EmojiUI
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.ui.FeatureUI
import com.base.adapter.recyclerview.adapter.IAdapter
import kotlinx.android.synthetic.main.activity_creator.stickerView
import app.typographic.typographic.ui.creator.feature.decorator.item.ItemViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.FeatureFragment
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment
import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutActivity
import org.robolectric.Robolectric
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Stickers from the creator's feature grid: emoji, ornaments and a gallery photo become bitmap
 * stickers on the canvas (through a draft copy of the image), and a photo sticker is cut to a shape.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerJobsTest {

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val deadline = SystemClock.uptimeMillis() + 5000
        while (value == null && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value ?: throw AssertionError("nothing posted")
    }

    private lateinit var creator: CreatorActivity

    /** The creator on a white background, started through its own starter. */
    private fun openCreator() {
        val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreatorActivity.startWithBackground(starter, CreatorBackgroundType.Color(Color.WHITE))
        creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(starter).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun panel() = creator.supportFragmentManager.findFragmentById(R.id.flFeature)!!

    private fun grid() = panel().requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** Taps the first row of [list] whose item passes [pick], through the row's own click. */
    private fun tap(list: RecyclerView, pick: (Any?) -> Boolean) {
        val adapter = list.adapter as IAdapter<*>
        val position = (0 until adapter.itemCount).first { pick(adapter.getItemAtPosition(it)) }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row's view its binding put the click on. */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private fun addedBitmapSticker(): IBitmapSticker {
        waitFor { creator.stickerView.stickers.any { it is IBitmapSticker } }
        return creator.stickerView.stickers.filterIsInstance<IBitmapSticker>().last()
    }

    private fun assertDrawn(sticker: IBitmapSticker) {
        val bitmap = Bitmap.createBitmap(sticker.width, sticker.height, Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(bitmap), false)
        assertTrue(sticker.state.path.contains("draft_image"))
        assertFalse(Color.alpha(bitmap.getPixel(sticker.width / 2, sticker.height / 2)) == 0)
    }

    /** Ornaments from the 21st on are locked while locking is allowed (the unlock-by-ad session flag lifts it). */
    @Test
    fun ornamentsFromTheTwentyFirstAreLockedUnlessUnlocked() {
        val locked = ItemViewModel().apply { loadItems(DecorationType.Border, true) }.items.await()
        assertEquals(List(locked.size) { it >= 20 }, locked.map { it.isLock })
        assertTrue(locked.size > 20)
        assertTrue(ItemViewModel().apply { loadItems(DecorationType.Border, false) }.items.await().none { it.isLock })
    }

    /**
     * A gallery photo added from the creator (crop result 1717 to the feature grid) becomes a
     * bitmap sticker with its editor open; the editor's shape cutout (its own activity, request
     * 119) cuts it: the corners outside the shape turn transparent.
     */
    @Test
    fun aGalleryPhotoStickerIsCutToAShape() {
        openCreator()
        val photo = File(creator.cacheDir, "photo.png").apply {
            val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val grid = creator.supportFragmentManager.findFragmentById(R.id.flFeature) as FeatureFragment
        grid.onActivityResult(1717, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { creator.supportFragmentManager.findFragmentById(R.id.flFeature) is BitmapEditorFragment }
        val sticker = creator.viewModel.selectedSticker.get() as IBitmapSticker
        val editor = creator.supportFragmentManager.findFragmentById(R.id.flFeature) as BitmapEditorFragment
        val before = sticker.state.path

        editor.openShapeCutout()
        val started = shadowOf(creator).nextStartedActivityForResult
        assertEquals(ShapeCutoutActivity::class.java.name, started.intent.component!!.className)
        val cutout = Robolectric.buildActivity(ShapeCutoutActivity::class.java, started.intent).setup().visible().get()
        waitFor { cutout.viewModel.shapes.get() != null }
        val list = cutout.findViewById<RecyclerView>(R.id.recyclerViewShape)
        cutout.onItemClick(list.findViewHolderForAdapterPosition(1) ?: object : RecyclerView.ViewHolder(View(cutout)) {}, 1)
        shadowOf(Looper.getMainLooper()).idle()
        cutout.startCutout()
        waitFor { cutout.isFinishing }
        editor.onActivityResult(119, shadowOf(cutout).resultCode, shadowOf(cutout).resultIntent)
        waitFor { sticker.state.path != before }

        val cut = BitmapFactory.decodeFile(sticker.state.path)
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)))
        assertEquals(Color.RED, cut.getPixel(cut.width / 2, cut.height / 2))
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = SystemClock.uptimeMillis() + 8000
        while (!condition() && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
