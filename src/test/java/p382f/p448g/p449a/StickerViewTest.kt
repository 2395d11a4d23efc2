/*
 * Drives a ZoomStickerView under Robolectric with native graphics, so drawing produces real pixels
 * that can be read back. Each test adds a blue square sticker, renders the view into a bitmap and
 * feeds it synthetic touch sequences. It then checks the sticker's mapped bounds, single pixels,
 * and the exact order of callbacks that RecordingListener logged. setUp gives every test a fresh
 * 400×400 view with the recorder attached. touch shares one clock, so successive events carry
 * increasing event times.
 */
package p382f.p448g.p449a

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import app.typographic.typographic.statelisteners.SimpleStickerListener
import app.typographic.typographic.view.ZoomStickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import p382f.p448g.p449a.p452j.Sticker

/**
 * The creator's canvas (ZoomStickerView) with the creator's listener base (SimpleStickerListener).
 * The app's own stickers (IBitmapSticker...) don't compile yet, so a solid square stands in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class StickerViewTest {

    /**
     * Paints a size×size square from (0,0) in the sticker's own coordinates and reports size for
     * both width and height; the expected bounds in the tests (100 px centred in 400 px gives
     * 150..250) follow from that.
     */
    private class SquareSticker(private val size: Int) : Sticker() {
        private val paint = Paint().apply { color = Color.BLUE }
        override fun getWidth() = size
        override fun getHeight() = size
        override fun draw(canvas: Canvas, drawBackground: Boolean) {
            canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
        }
        /**
         * Only the paint's alpha changes; the pixel checks compare against opaque Color.BLUE, so
         * they hold only while the alpha stays at 255.
         */
        override fun setAlpha(alpha: Int): Sticker = apply { paint.alpha = alpha }
    }

    /**
     * Each override appends a fixed tag, so a test can compare the whole call sequence at once;
     * callbacks left to SimpleStickerListener leave no entry.
     */
    private class RecordingListener : SimpleStickerListener() {
        val calls = mutableListOf<String>()
        override fun onStickerAdded(sticker: Sticker) { calls += "added" }
        override fun onStickerChanged(sticker: Sticker) { calls += "changed" }
        override fun onTouchDownWithNoSticker() { calls += "nothing" }
        override fun onStickerTouchedDown(sticker: Sticker) { calls += "down" }
        override fun onStickerDeleted(sticker: Sticker) { calls += "deleted" }
        override fun onStickerDragFinished(sticker: Sticker) { calls += "dragFinished" }
        override fun onStickerDoubleTapped(sticker: Sticker) { calls += "doubleTapped" }
    }

    private lateinit var view: ZoomStickerView
    /**
     * JUnit 4 creates a new test-class instance per test, so the log starts empty in every test.
     */
    private val listener = RecordingListener()
    /**
     * Event time in milliseconds; each touch adds 10, so in the double-tap test the second down
     * comes 10 ms after the first up.
     */
    private var time = 0L

    @Before
    fun setUp() {
        view = ZoomStickerView(RuntimeEnvironment.getApplication())
        view.setStickerListener(listener)
        // Until measured and laid out the view is 0×0, and capture would fail because
        // Bitmap.createBitmap rejects a zero width.
        layout(400)
    }

    /**
     * Both measure and layout are needed: width and height, used by capture, come only from
     * layout.
     */
    private fun layout(size: Int) {
        val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, size, size)
    }

    /**
     * A new ARGB_8888 bitmap is all zeros, so any pixel the view leaves unpainted reads as
     * Color.TRANSPARENT.
     */
    private fun capture(): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * Pointer i gets id i, and downTime is 0 for every event; the result is whether the view
     * consumed the event, and the event is recycled afterwards.
     */
    private fun touch(action: Int, vararg points: Pair<Float, Float>): Boolean {
        time += 10
        val properties = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second; pressure = 1f; size = 1f } }
        val event = MotionEvent.obtain(0, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        return view.dispatchTouchEvent(event).also { event.recycle() }
    }

    @Test
    fun addedStickerIsDrawnAndATapSelectsADragMovesAndAPinchScalesIt() {
        val sticker = SquareSticker(100)
        view.addSticker(sticker)
        // Centred: the 100 px square covers 150..250 on both axes.
        assertEquals(150f, sticker.mappedBound.left)
        val drawn = capture()
        assertEquals(Color.BLUE, drawn.getPixel(200, 200))
        assertEquals(Color.TRANSPARENT, drawn.getPixel(20, 20))

        // Clearing first shows that it is the tap itself that selects the sticker, and not
        // addSticker.
        view.clearSelection()
        touch(MotionEvent.ACTION_DOWN, 200f to 200f)
        touch(MotionEvent.ACTION_UP, 200f to 200f)
        assertSame(sticker, view.selectedSticker)
        assertEquals(0, view.selectedStickerIndex)

        // The finger goes from (200, 200) to (260, 240), a net move of (60, 40), so left becomes
        // 150 + 60 = 210 and top 150 + 40 = 190.
        touch(MotionEvent.ACTION_DOWN, 200f to 200f)
        touch(MotionEvent.ACTION_MOVE, 230f to 210f)
        touch(MotionEvent.ACTION_MOVE, 260f to 240f)
        touch(MotionEvent.ACTION_UP, 260f to 240f)
        assertEquals(210f, sticker.mappedBound.left, 0.01f)
        assertEquals(190f, sticker.mappedBound.top, 0.01f)

        // Fingers 40 px apart, then 80 px apart: twice the size, about the sticker's centre.
        touch(MotionEvent.ACTION_DOWN, 240f to 240f)
        // Pointer index 1 is packed into the action, marking the second finger as the one that
        // went down.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 240f to 240f, 280f to 240f)
        touch(MotionEvent.ACTION_MOVE, 220f to 240f, 300f to 240f)
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 220f to 240f, 300f to 240f)
        touch(MotionEvent.ACTION_UP, 220f to 240f)
        assertEquals(2f, sticker.scale, 0.001f)
        // After the drag the centre is (260, 240), which is also the midpoint of both finger pairs
        // ((240+280)/2 and (220+300)/2), so the centre stays at 260 while the width doubles from
        // 100 to 200.
        assertEquals(260f, sticker.mappedBound.centerX(), 0.01f)
        assertEquals(200f, sticker.mappedBound.width(), 0.01f)

        // The order is add, the tap's down, the drag's down and dragFinished, then the pinch's
        // down and changed; the tap adds no dragFinished.
        assertEquals(listOf("added", "down", "down", "dragFinished", "down", "changed"), listener.calls)
    }

    @Test
    fun exportSizeScalesTheStickersAndTheCaptureHasNoSelectionFrame() {
        val sticker = SquareSticker(100)
        view.addSticker(sticker)
        // As CreatorActivity prepares the export: interactive on, gestures off, then the export size.
        view.setInteractive(true)
        view.setDragEnabled(false)
        view.setScaleEnabled(false)
        view.setSize(800, 800)
        layout(800)

        // The 400 → 800 resize doubles the sticker: 200 px wide and centred at 400, so left is 400
        // − 100 = 300.
        assertEquals(300f, sticker.mappedBound.left, 0.01f)
        assertEquals(200f, sticker.mappedBound.width(), 0.01f)
        val captured = capture()
        assertEquals(Color.BLUE, captured.getPixel(400, 400))
        // The delete icon would sit on the top-left corner (300, 300), reaching outside the sticker.
        assertEquals(Color.TRANSPARENT, captured.getPixel(296, 296))
        // With drag and scale off, a down on the sticker itself is not consumed.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 400f to 400f))

        view.setInteractive(false)
        // Once interactive is off, something is painted 4 px outside the top-left corner.
        assertTrue(capture().getPixel(296, 296) != Color.TRANSPARENT)
    }

    @Test
    fun doubleTapEditsAndTheDeleteIconOnlyAsksTheListener() {
        val sticker = SquareSticker(100)
        view.addSticker(sticker)
        // Dropping the "added" entry leaves only the touch callbacks in the expected list.
        listener.calls.clear()

        // A down outside the sticker is not consumed and is reported as "nothing".
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20f to 20f))
        repeat(2) {
            touch(MotionEvent.ACTION_DOWN, 200f to 200f)
            touch(MotionEvent.ACTION_UP, 200f to 200f)
        }
        // (150, 150) is the sticker's top-left corner, where the delete control sits.
        touch(MotionEvent.ACTION_DOWN, 150f to 150f)
        touch(MotionEvent.ACTION_UP, 150f to 150f)

        assertEquals(listOf("nothing", "down", "down", "doubleTapped", "deleted"), listener.calls)
        // The delete tap only reaches the listener; the sticker stays in the view's list.
        assertEquals(listOf<Sticker>(sticker), view.stickers)
    }
}
