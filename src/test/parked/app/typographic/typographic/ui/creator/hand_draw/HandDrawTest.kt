package app.typographic.typographic.ui.creator.hand_draw

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.typographic.typographic.edit_helper.usecase.brushdata.GetBrushDataForHandDrawActivityUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.StickerDataUseCase
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.helpers.p164o1.BackgroundViewSizeProvider
import app.typographic.typographic.provider.Brush
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.view.handdraw.HandDrawView
import com.base.utils.ScreenUtils
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.FeatureFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import kotlinx.android.synthetic.main.activity_creator.stickerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * Drawing by hand from the creator (first test), then the rules the strokes pass through on their
 * way to a sticker and back out for editing: there the canvas sits in a plain activity and is
 * driven the way HandDrawActivity drives it (brush data in, touches, undo, the strokes handed to
 * HandDrawViewModel on save).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HandDrawTest {

    private lateinit var activity: Activity
    private lateinit var view: HandDrawView
    private val viewModel = HandDrawViewModel()
    private var time = 0L

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = HandDrawView(activity, null)
        activity.setContentView(view, ViewGroup.LayoutParams(400, 400))
    }

    private fun touch(action: Int, p: PointF) {
        val event = MotionEvent.obtain(time, time + 10, action, p.x, p.y, 0)
        time += 16
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** One finger stroke along a straight line, in 10 px moves. */
    private fun stroke(from: PointF, to: PointF) {
        val steps = (Math.hypot((to.x - from.x).toDouble(), (to.y - from.y).toDouble()) / 10).toInt()
        touch(MotionEvent.ACTION_DOWN, from)
        for (i in 1..steps) {
            touch(MotionEvent.ACTION_MOVE, PointF(from.x + (to.x - from.x) * i / steps, from.y + (to.y - from.y) * i / steps))
        }
        touch(MotionEvent.ACTION_UP, to)
    }

    /** The next value posted (not the one already held). */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val held = this.value
        observeForever { if (it !== held) value = it }
        val deadline = SystemClock.uptimeMillis() + 5000
        while (value == null && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value ?: throw AssertionError("nothing posted")
    }

    /** Save: the canvas's strokes go to the view model, which posts the result. */
    private fun save(): HandDrawTransitionData.ResultHandDraw {
        viewModel.loadTransitionFromBrushes(view.getListBrush())
        return viewModel.transitionEvent.await()
    }

    /** The size of the sticker view the drawing is placed on; factor 1 = the drawing area itself. */
    private fun stickerViewSize(factor: Float): Size {
        val height = minOf(300, BackgroundViewSizeProvider.getHandDrawViewHeight())
        return Size((ScreenUtils.screenWidth() * factor).toInt(), (height * factor).toInt())
    }

    /** As the creator does with a result: sticker data for its view, then the sticker. */
    private fun toSticker(result: HandDrawTransitionData.ResultHandDraw, size: Size): IHandDrawSticker {
        val (brushData, listBrush, matrix) = StickerDataUseCase().getDataForSticker(result.listBrushData, size).blockingGet()
        return Brush(brushData, listBrush, matrix).createSticker(activity) as IHandDrawSticker
    }

    private fun mapped(matrix: Matrix, points: List<PointF>): List<PointF> = points.map {
        val xy = floatArrayOf(it.x, it.y)
        matrix.mapPoints(xy)
        PointF(xy[0], xy[1])
    }

    private fun render(sticker: IHandDrawSticker): Bitmap {
        val bitmap = Bitmap.createBitmap(sticker.width, sticker.height, Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(bitmap), false)
        return bitmap
    }

    private fun assertOnLine(points: List<PointF>, from: PointF, to: PointF) {
        assertTrue(points.size > 10)
        assertEquals(from.x, points.first().x, 0.5f)
        assertEquals(from.y, points.first().y, 0.5f)
        for (p in points) {
            assertEquals(from.y, p.y, 0.5f)
            assertTrue("$p not on the stroke", p.x >= from.x - 0.5f && p.x <= to.x + 0.5f)
        }
        assertTrue(abs(points.last().x - to.x) < 15f)
    }

    private val red = PointF(40f, 100f) to PointF(300f, 100f)
    private val blue = PointF(40f, 200f) to PointF(300f, 200f)

    private fun drawRedAndBlue() {
        view.setBrushData(BrushData.LineColor(Color.RED, 12f))
        stroke(red.first, red.second)
        view.setBrushData(BrushData.LineColor(Color.BLUE, 12f))
        stroke(blue.first, blue.second)
    }

    /** Creator → HAND_DRAW → HandDrawActivity (its own intent) → draw, save → a hand-drawn sticker on the canvas. */
    @Test
    fun drawingFromTheCreatorPutsAHandDrawnStickerOnTheCanvas() {
        val image = File(activity.cacheDir, "bg.png").apply {
            outputStream().use { Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        CreatorActivity.startWithBackground(activity, CreatorBackgroundType.Image(image.path))
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = creator.supportFragmentManager.findFragmentById(R.id.flFeature) as FeatureFragment
        val list = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val items = list.adapter as IAdapter<FeatureUI.Item>
        val position = (0 until items.itemCount).first { items.getItemAtPosition(it)?.feature == MainFeature.HAND_DRAW }
        grid.onItemClick(list.findViewHolderForAdapterPosition(position)!!, position)

        val started = shadowOf(creator).nextStartedActivityForResult
        assertEquals(HandDrawActivity::class.java.name, started.intent.component!!.className)
        val handDraw = Robolectric.buildActivity(HandDrawActivity::class.java, started.intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        view = handDraw.findViewById(R.id.hand_draw_view)
        drawRedAndBlue()
        handDraw.submitListBrush()
        val deadline = SystemClock.uptimeMillis() + 5000
        while (!handDraw.isFinishing && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        grid.onActivityResult(117, shadowOf(handDraw).resultCode, shadowOf(handDraw).resultIntent)
        var sticker: IHandDrawSticker? = null
        while (sticker == null && SystemClock.uptimeMillis() < deadline + 5000) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            sticker = creator.stickerView.stickers.filterIsInstance<IHandDrawSticker>().firstOrNull()
        }
        assertEquals(listOf(Color.RED, Color.BLUE), sticker!!.state.brushData.map { (it as BrushData.LineColor).brushColor })
    }

}
