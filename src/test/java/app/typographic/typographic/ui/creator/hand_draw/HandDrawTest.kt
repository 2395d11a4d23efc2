/*
 * Robolectric tests for hand drawing. They feed synthetic MotionEvents to a HandDrawView, collect
 * its strokes with getListBrush, and pass them to HandDrawViewModel. StickerDataUseCase and
 * Brush.createSticker then turn the strokes into an IHandDrawSticker. The three creator tests
 * instead drive the real CreatorActivity and HandDrawActivity, moving each started intent and its
 * result between them through Robolectric shadows. The other tests check point positions through
 * the sticker's matrix and pixels through a rendered bitmap: canvas points reach sticker space
 * through the inverse matrix and come back through the matrix. The shared view field is reassigned
 * whenever a test moves to another canvas, so stroke() and save() always act on the current one.
 */
package app.typographic.typographic.ui.creator.hand_draw

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Looper
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.typographic.typographic.edit_helper.usecase.brushdata.GetBrushDataForHandDrawActivityUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.StickerDataUseCase
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.helpers.p164o1.BackgroundViewSizeProvider
import app.typographic.typographic.provider.Brush
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.view.ItemBrushView
import app.typographic.typographic.view.handdraw.HandDrawView
import com.base.utils.ScreenUtils
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.StandInHost
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.FeatureFragment
import app.typographic.typographic.ui.creator.p240u1.p242b0.HandDrawEditorFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import kotlinx.android.synthetic.main.activity_creator.stickerView
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmCloneStickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * Drawing by hand from the creator and editing the drawing (first two tests), then the rules the
 * strokes pass through on their way to a sticker and back out for editing: there the canvas sits
 * in a plain activity and is driven the way HandDrawActivity drives it (brush data in, touches,
 * undo, the strokes handed to HandDrawViewModel on save).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HandDrawTest {

    /**
     * Host activity from setUp; it is also the context for stickers and strings and the activity
     * the creator is started from.
     */
    private lateinit var activity: Activity
    /**
     * The canvas that touch(), stroke() and save() act on; setUp gives a 400×400 one, and tests
     * that open HandDrawActivity or a second canvas reassign it.
     */
    private lateinit var view: HandDrawView
    /**
     * JUnit makes a new test instance for each test, so each test gets its own view model.
     */
    private val viewModel = HandDrawViewModel()
    /**
     * Event clock in ms for touch(); each call advances it by 16, so successive events carry
     * increasing times.
     */
    private var time = 0L

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume so it can hold and lay out a
        // content view.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = HandDrawView(activity, null)
        // With a fixed 400×400 size, the red and blue strokes (x 40 to 300, y 100 and 200) fall
        // inside the canvas.
        activity.setContentView(view, ViewGroup.LayoutParams(400, 400))
    }

    private fun touch(action: Int, p: PointF) {
        // downTime is the clock and eventTime is 10 ms later; metaState 0.
        val event = MotionEvent.obtain(time, time + 10, action, p.x, p.y, 0)
        time += 16
        view.dispatchTouchEvent(event)
        // The event is recycled right after dispatch, so the view must not keep it.
        event.recycle()
    }

    /** One finger stroke along a straight line, in 10 px moves. */
    private fun stroke(from: PointF, to: PointF) {
        // Number of 10 px moves, truncated: red runs from x 40 to 300, so 260 px gives 26 moves of
        // exactly 10 px; a stroke under 10 px gives 0 moves, and only down and up are sent.
        val steps = (Math.hypot((to.x - from.x).toDouble(), (to.y - from.y).toDouble()) / 10).toInt()
        touch(MotionEvent.ACTION_DOWN, from)
        for (i in 1..steps) {
            // Each move is i/steps of the way along, so the last move lands on the end point
            // before the up.
            touch(MotionEvent.ACTION_MOVE, PointF(from.x + (to.x - from.x) * i / steps, from.y + (to.y - from.y) * i / steps))
        }
        touch(MotionEvent.ACTION_UP, to)
    }

    /** The next value posted (not the one already held). */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        // The current value is captured so that a value replayed to the new observer does not end
        // the wait; the comparison is by identity.
        val held = this.value
        observeForever { if (it !== held) value = it }
        StandInHost.idleUntil { value != null }
        return value!!
    }

    /** Save: the canvas's strokes go to the view model, which posts the result. */
    private fun save(): HandDrawTransitionData.ResultHandDraw {
        // getListBrush holds the strokes currently on the canvas in drawing order; after an undo
        // the undone stroke is not in it, which the undo test relies on.
        viewModel.loadTransitionFromBrushes(view.getListBrush())
        return viewModel.transitionEvent.await()
    }

    /** The size of the sticker view the drawing is placed on; factor 1 = the drawing area itself. */
    private fun stickerViewSize(factor: Float): Size {
        // Height capped at 300 px, width from the screen; both are multiplied by factor, so 1.5
        // enlarges the sticker view in both directions.
        val height = minOf(300, BackgroundViewSizeProvider.getHandDrawViewHeight())
        return Size((ScreenUtils.screenWidth() * factor).toInt(), (height * factor).toInt())
    }

    /** As the creator does with a result: sticker data for its view, then the sticker. */
    private fun toSticker(result: HandDrawTransitionData.ResultHandDraw, size: Size): IHandDrawSticker {
        // getDataForSticker gives brush data, brush list and matrix; blockingGet waits for the Rx
        // result on the test thread.
        val (brushData, listBrush, matrix) = StickerDataUseCase().getDataForSticker(result.listBrushData, size).blockingGet()
        return Brush(brushData, listBrush, matrix).createSticker(activity) as IHandDrawSticker
    }

    /**
     * mapPoints transforms an interleaved x,y array in place, so each point gets its own
     * two-element array.
     */
    private fun mapped(matrix: Matrix, points: List<PointF>): List<PointF> = points.map {
        val xy = floatArrayOf(it.x, it.y)
        matrix.mapPoints(xy)
        PointF(xy[0], xy[1])
    }

    /**
     * The bitmap is the sticker's own width and height; pixels the sticker does not paint stay
     * transparent, and the erase test reads these.
     */
    private fun render(sticker: IHandDrawSticker): Bitmap {
        val bitmap = Bitmap.createBitmap(sticker.width, sticker.height, Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(bitmap), false)
        return bitmap
    }

    /**
     * Checks a stroke drawn left to right along a horizontal line: more than 10 points, first
     * point at from, and every point at from.y within the x span (0.5 px tolerance).
     */
    private fun assertOnLine(points: List<PointF>, from: PointF, to: PointF) {
        assertTrue(points.size > 10)
        assertEquals(from.x, points.first().x, 0.5f)
        assertEquals(from.y, points.first().y, 0.5f)
        for (p in points) {
            assertEquals(from.y, p.y, 0.5f)
            assertTrue("$p not on the stroke", p.x >= from.x - 0.5f && p.x <= to.x + 0.5f)
        }
        // The last point only needs to come within 15 px of to.x, less than two 10 px moves.
        assertTrue(abs(points.last().x - to.x) < 15f)
    }

    /**
     * Start and end of two horizontal strokes 100 px apart, each 260 px long.
     */
    private val red = PointF(40f, 100f) to PointF(300f, 100f)
    private val blue = PointF(40f, 200f) to PointF(300f, 200f)

    private fun drawRedAndBlue() {
        // The brush set before each stroke decides its colour, so the list holds red then blue,
        // each 12 px wide.
        view.setBrushData(BrushData.LineColor(Color.RED, 12f))
        stroke(red.first, red.second)
        view.setBrushData(BrushData.LineColor(Color.BLUE, 12f))
        stroke(blue.first, blue.second)
    }

    /** Creator → HAND_DRAW → HandDrawActivity (request 117) → [draw] (red and blue strokes), save → a hand-drawn sticker. */
    private fun drawFromTheCreator(draw: () -> Unit = ::drawRedAndBlue): Pair<CreatorActivity, IHandDrawSticker> {
        CreatorActivity.startWithBackground(activity, CreatorBackgroundType.Color(Color.WHITE))
        // Robolectric records the started intent instead of launching it; the creator is built
        // from that intent and made visible.
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        // Runs pending main-looper tasks so the feature fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = creator.supportFragmentManager.findFragmentById(R.id.flFeature) as FeatureFragment
        val list = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val items = list.adapter as IAdapter<FeatureUI.Item>
        // The feature list may fill later, so the wait runs until a HAND_DRAW item exists before
        // its position is taken.
        StandInHost.idleUntil { (0 until items.itemCount).any { items.getItemAtPosition(it)?.feature == MainFeature.HAND_DRAW } }
        val position = (0 until items.itemCount).first { items.getItemAtPosition(it)?.feature == MainFeature.HAND_DRAW }
        list.scrollToPosition(position)
        // The view holder exists only after the scroll has been laid out, so the wait runs until
        // it appears.
        StandInHost.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        grid.onItemClick(list.findViewHolderForAdapterPosition(position)!!, position)

        // Takes the intent the feature click started for a result.
        val started = shadowOf(creator).nextStartedActivityForResult
        assertEquals(HandDrawActivity::class.java.name, started.intent.component!!.className)
        val handDraw = Robolectric.buildActivity(HandDrawActivity::class.java, started.intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        view = handDraw.findViewById(R.id.hand_draw_view)
        draw()
        // submitListBrush leads to the activity finishing; its result code and intent are then
        // read from its shadow.
        handDraw.submitListBrush()
        StandInHost.idleUntil { handDraw.isFinishing }
        // receiveResult gives the creator the result HandDrawActivity set, together with the
        // original intent.
        shadowOf(creator).receiveResult(started.intent, shadowOf(handDraw).resultCode, shadowOf(handDraw).resultIntent)
        StandInHost.idleUntil { creator.stickerView.stickers.any { it is IHandDrawSticker } }
        // single() fails unless exactly one hand-drawn sticker is on the sticker view.
        return creator to creator.stickerView.stickers.filterIsInstance<IHandDrawSticker>().single()
    }

    @Test
    fun drawingFromTheCreatorPutsAHandDrawnStickerOnTheCanvas() {
        val (_, sticker) = drawFromTheCreator()

        // The strokes reach the sticker in drawing order, each keeping its colour.
        assertEquals(listOf(Color.RED, Color.BLUE), sticker.state.brushData.map { (it as BrushData.LineColor).brushColor })
    }

    /**
     * On a tall screen the drawing screen shows the colour background at the canvas's (square)
     * shape: a stroke drawn near its bottom lands at that place on the canvas. Each brush button
     * carries its word and stays on screen, whichever brush's options show.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aStrokeNearTheBottomOfTheShownBackgroundLandsThereOnTheCanvas() {
        // Set inside the draw block; read after the creator holds the sticker.
        var area = Size(0, 0)
        val (creator, sticker) = drawFromTheCreator {
            // Waits for layout so sizes and window locations are final before they are measured.
            StandInHost.idleUntil { view.isLaidOut && !view.isLayoutRequested }
            val labels = ArrayList<View>()
            for (word in listOf(R.string.brush_line, R.string.brush_bloom, R.string.brush_dash, R.string.brush_neon, R.string.brush_erase)) {
                view.rootView.findViewsWithText(labels, activity.getString(word), View.FIND_VIEWS_WITH_TEXT)
            }
            // Exactly five labels, each directly inside an ItemBrushView.
            assertTrue(labels.size == 5 && labels.all { it.parent is ItemBrushView })
            // Dash has the tallest options; with them and then Line's, all five brushes stay on screen and take a tap.
            for ((word, option) in listOf(R.string.brush_dash to R.id.tvWidth, R.string.brush_line to R.id.recyclerViewColors)) {
                val brush = labels.first { (it as TextView).text == activity.getString(word) }.parent as View
                // The tap lands on the centre of the brush button, in window coordinates,
                // dispatched from the root view.
                val at = IntArray(2).also { brush.getLocationInWindow(it) }
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    MotionEvent.obtain(0, 0, action, at[0] + brush.width / 2f, at[1] + brush.height / 2f, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
                }
                // Waits until that brush's options are shown and the layout has settled.
                StandInHost.idleUntil { view.rootView.findViewById<View>(option)?.isShown == true && !view.rootView.isLayoutRequested }
                // The first child of R.id.x is taken as the options panel; its bottom edge in the
                // window is the line every label must sit below.
                val options = view.rootView.findViewById<ViewGroup>(R.id.x).getChildAt(0)
                val bottom = IntArray(2).also { options.getLocationInWindow(it) }[1] + options.height
                // Each label's top is at or below that line and its bottom is within the root
                // view.
                assertTrue(labels.all { label -> IntArray(2).also { label.getLocationInWindow(it) }[1].let { it >= bottom && it + label.height <= view.rootView.height } })
            }
            area = Size(view.width, view.height)
            view.setBrushData(BrushData.LineColor(Color.RED, 12f))
            // A stroke 20 px above the bottom, from 40 px in on the left to 40 px in on the right.
            stroke(PointF(40f, area.height - 20f), PointF(area.width - 40f, area.height - 20f))
        }

        // The first stored point, mapped into sticker-view coordinates.
        val onCanvas = mapped(sticker.matrix, (sticker.state.brushData.single() as BrushData.LineColor).points).first()
        // The check is by proportion: on an area 400 px high the stroke at y 380 is at 0.95 of the
        // height, so the point must sit at 0.95 of the sticker view's height, within 0.01.
        assertEquals(1f - 20f / area.height, onCanvas.y / creator.stickerView.height, 0.01f)
        assertEquals(40f / area.width, onCanvas.x / creator.stickerView.width, 0.01f)
    }

    /** The selected drawing → its editor panel (its Duplicate item asks to duplicate it) → HandDrawActivity (request 118) with its strokes → erase → the sticker's drawing changes. */
    @Test
    fun editingAHandDrawnStickerFromTheCreatorErasesPartOfIt() {
        val (creator, sticker) = drawFromTheCreator()
        creator.selectStickerAt(creator.stickerView.stickers.indexOf(sticker))
        StandInHost.idleUntil { creator.supportFragmentManager.findFragmentById(R.id.flFeature) is HandDrawEditorFragment }
        val editor = creator.supportFragmentManager.findFragmentById(R.id.flFeature) as HandDrawEditorFragment
        val duplicate = ArrayList<View>().also { editor.requireView().findViewsWithText(it, creator.getString(R.string.lbl_duplicate), View.FIND_VIEWS_WITH_TEXT) }
        // The Duplicate label sits inside a clickable item; walking up the parents finds the first
        // view with a click listener.
        generateSequence(duplicate.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmCloneStickerDialog)
        // Only the dialog's appearance is checked; it is dismissed before the editor is opened.
        ShadowDialog.getLatestDialog().dismiss()

        editor.openStickerEditor()
        var started: ShadowActivity.IntentForResult? = null
        // Reads recorded intents until one has request code 118, passing over any others.
        StandInHost.idleUntil { generateSequence { shadowOf(creator).nextStartedActivityForResult }.firstOrNull { it.requestCode == 118 }?.also { started = it } != null }
        assertEquals(HandDrawActivity::class.java.name, started!!.intent.component!!.className)
        val handDraw = Robolectric.buildActivity(HandDrawActivity::class.java, started!!.intent).setup().visible().get()
        view = handDraw.findViewById(R.id.hand_draw_view)
        // The strokes reach the canvas after it is built, so the wait runs until both are loaded.
        StandInHost.idleUntil { view.getListBrush().size == 2 }
        view.setBrushData(BrushData.Erase(30f))
        // A 30 px eraser across the red line from x 120 to 180: 6 moves.
        stroke(PointF(120f, 100f), PointF(180f, 100f))
        handDraw.submitListBrush()
        StandInHost.idleUntil { handDraw.isFinishing }
        shadowOf(creator).receiveResult(started!!.intent, shadowOf(handDraw).resultCode, shadowOf(handDraw).resultIntent)

        // Two strokes plus the erase stroke.
        StandInHost.idleUntil { sticker.state.brushData.size == 3 }
        assertTrue(sticker.state.brushData.last() is BrushData.Erase)
    }

    @Test
    fun lineStrokesInTwoColoursComeBackAsOneStickerWithTheirPoints() {
        drawRedAndBlue()

        val sticker = toSticker(save(), stickerViewSize(1f))

        val strokes = sticker.state.brushData.map { it as BrushData.LineColor }
        assertEquals(listOf(Color.RED, Color.BLUE), strokes.map { it.brushColor })
        // Points are kept in sticker space; at factor 1 the matrix maps them back to where they
        // were drawn.
        assertOnLine(mapped(sticker.matrix, strokes[0].points), red.first, red.second)
        assertOnLine(mapped(sticker.matrix, strokes[1].points), blue.first, blue.second)
        val pixels = render(sticker)
        // The inverse matrix takes canvas point (150, 100), on the red stroke, to a pixel of the
        // rendered bitmap.
        val onRed = mapped(Matrix().also { sticker.matrix.invert(it) }, listOf(PointF(150f, 100f)))[0]
        assertEquals(Color.RED, pixels.getPixel(onRed.x.toInt(), onRed.y.toInt()))
    }

    @Test
    fun undoRemovesTheLastStrokeAndRedoBringsItBack() {
        val steps = mutableListOf<Pair<Boolean, Boolean>>()
        // Records each (hasUndo, hasRedo) pair the canvas reports.
        view.setOnStepListener(object : HandDrawView.StepListener {
            override fun onStepChanged(hasUndo: Boolean, hasRedo: Boolean) {
                steps += hasUndo to hasRedo
            }
        })
        drawRedAndBlue()

        view.undo()

        // After the undo, red can still be undone and blue can be redone.
        assertEquals(true to true, steps.last())
        // Saving after the undo hands over only the red stroke.
        assertEquals(listOf(Color.RED), save().listBrushData.map { (it as BrushData.LineColor).brushColor })
        view.redo()
        // Redo brings blue back and leaves nothing to redo.
        assertEquals(true to false, steps.last())
        assertEquals(2, view.getListBrush().size)
    }

    @Test
    fun erasingPartOfAnEditedStickerChangesItsDrawing() {
        drawRedAndBlue()
        val size = stickerViewSize(1f)
        val sticker = toSticker(save(), size)
        val erasedAt = PointF(150f, 100f)
        val before = render(sticker)
        val local = mapped(Matrix().also { sticker.matrix.invert(it) }, listOf(erasedAt))[0]
        assertEquals(Color.RED, before.getPixel(local.x.toInt(), local.y.toInt()))

        // The creator turns the sticker's strokes back into canvas strokes and opens the editor.
        val strokes = GetBrushDataForHandDrawActivityUseCase().transformBrushes(sticker.state.brushData, sticker.matrix, size).blockingGet()
        // EditHandDraw leads the view model to post the strokes on brushListEvent, which the new
        // canvas loads.
        viewModel.onTransitionData(HandDrawTransitionData.EditHandDraw(CreatorBackgroundType.Color(Color.WHITE), strokes, null))
        // A fresh canvas takes the place of the first, so the erase acts only on the loaded
        // strokes.
        val editView = HandDrawView(activity, null)
        activity.setContentView(editView, ViewGroup.LayoutParams(400, 400))
        view = editView
        view.setListBrush(viewModel.brushListEvent.await().toMutableList())
        view.setBrushData(BrushData.Erase(30f))
        // Same eraser as in the creator test: x 150 lies under it, and x 260 does not.
        stroke(PointF(120f, 100f), PointF(180f, 100f))
        val (brushData, listBrush, matrix) = StickerDataUseCase().getDataForSticker(save().listBrushData, size).blockingGet()
        // update changes the existing sticker, so the same object shows the edit.
        sticker.update(brushData, listBrush, matrix)

        assertEquals(3, sticker.state.brushData.size)
        assertTrue(sticker.state.brushData.last() is BrushData.Erase)
        val after = render(sticker)
        val erased = mapped(Matrix().also { sticker.matrix.invert(it) }, listOf(erasedAt))[0]
        // The erased spot renders fully transparent, while the rest of the red line stays.
        assertEquals(Color.TRANSPARENT, after.getPixel(erased.x.toInt(), erased.y.toInt()))
        val kept = mapped(Matrix().also { sticker.matrix.invert(it) }, listOf(PointF(260f, 100f)))[0]
        assertEquals(Color.RED, after.getPixel(kept.x.toInt(), kept.y.toInt()))
    }

    @Test
    fun aStickerOnALargerCanvasScalesItsStrokesAndEditsComeBackAtDrawingScale() {
        drawRedAndBlue()
        // A sticker view 1.5 times the drawing area in width and height.
        val size = stickerViewSize(1.5f)

        val sticker = toSticker(save(), size)

        val onCanvas = mapped(sticker.matrix, (sticker.state.brushData[0] as BrushData.LineColor).points)
        // The red start (40, 100) lands at (60, 150), within 1 px.
        assertEquals(red.first.x * 1.5f, onCanvas.first().x, 1f)
        assertEquals(red.first.y * 1.5f, onCanvas.first().y, 1f)
        val edited = GetBrushDataForHandDrawActivityUseCase().transformBrushes(sticker.state.brushData, sticker.matrix, size).blockingGet()
        // transformBrushes removes the 1.5 scale, so the points lie on the original red line
        // again.
        assertOnLine((edited[0] as BrushData.LineColor).points, red.first, red.second)
        // The brush width also comes back at 12 rather than the scaled 18.
        assertEquals(12f, (edited[0] as BrushData.LineColor).brushSize, 0.01f)
    }
}
