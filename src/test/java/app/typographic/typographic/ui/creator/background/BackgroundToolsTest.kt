package app.typographic.typographic.ui.creator.background

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.type.MaskImageType
import app.typographic.typographic.entities.ui.BackgroundTemplateUI
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.filters.AdjustFilter
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateAdjust
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.state.entities.StateBlur
import app.typographic.typographic.state.entities.StateFilter
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.editor.effect.shape.action.delete.GlitchFilterFragment
import app.typographic.typographic.ui.creator.editor.effect.shape.action.edit.FilterListFragment
import app.typographic.typographic.ui.creator.feature.FeatureFragment
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustActivity
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.ResultAdjustFilter
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustActivity
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundActivity
import app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.main.CropView
import com.elvalia.croppylib.main.CroppyActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The background tools, opened as the app opens them: the creator is started on a 200x200 image
 * (left half red, right half blue) through its own starter, the feature grid's BACKGROUND item opens
 * the background panel, and the panel's buttons open each tool. GPUImage can't render here (no GL
 * under Robolectric): for the preset filter, glitch and adjust the test stops at the state the
 * app's code sets; the filtered bitmap itself is not produced.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundToolsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var creator: CreatorActivity
    private val vm get() = creator.viewModel

    /** Waits in real time, running the main looper with its clock moving (layout passes wait on frames). */
    private fun waitFor(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError(message)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun imageFile(name: String, left: Int, right: Int, width: Int = 200): File {
        val bitmap = Bitmap.createBitmap(width, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(left); clipRect(100, 0, 200, 200); drawColor(right) }
        return File(app.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun backgroundBitmap() = (vm.currentBackground.get() as? ImageBackground)?.currentBitmap

    @Before
    fun openCreatorOnAnImage() {
        val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreatorActivity.startWithBackground(starter, CreatorBackgroundType.Image(imageFile("bg.png", Color.RED, Color.BLUE).path))
        creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(starter).nextStartedActivity).setup().visible().get()
        waitFor("image background loaded") { creator.isStateReady() && backgroundBitmap() != null }
    }

    private fun feature(): Fragment = creator.supportFragmentManager.findFragmentById(R.id.flFeature)!!

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    /** A tap on a list row, as the item-touch listeners of the app's adapters read it. */
    private fun tapItem(recycler: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a second tap soon after would be a double tap
        recycler.scrollToPosition(position)
        waitFor("item $position is shown") { recycler.layoutManager?.findViewByPosition(position) != null }
        val item = recycler.layoutManager!!.findViewByPosition(position)!!
        val x = (item.left + item.right) / 2f
        val y = (item.top + item.bottom) / 2f
        touch(recycler, MotionEvent.ACTION_DOWN, x, y)
        touch(recycler, MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the view showing [label] (or the nearest parent with a click listener) in [root]. */
    private fun click(root: View, label: Int) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, app.getString(label), View.FIND_VIEWS_WITH_TEXT)
        var view: View = found.single()
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps BACKGROUND in the creator's feature grid (unless its panel is open), then the panel's button labelled [tool]. */
    private fun openTool(tool: Int) {
        (feature() as? FeatureFragment)?.let { grid ->
            val list = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as IAdapter<FeatureUI.Item>
            val background = { (0 until adapter.itemCount).firstOrNull { adapter.getItemAtPosition(it)?.feature == MainFeature.BACKGROUND } }
            waitFor("the feature grid lists BACKGROUND") { background() != null }
            tapItem(list, background()!!)
        }
        click((feature() as BackgroundFragment2).requireView(), tool)
    }

    private fun canvas(): Bitmap {
        val view = creator.findViewById<View>(R.id.backgroundImageView)
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    private fun assertCanvasChanges(tool: String, action: () -> Unit) {
        val before = canvas()
        action()
        waitFor("$tool redraws the canvas") { !canvas().sameAs(before) }
        creator.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seek(fragment: Fragment, id: Int, progress: Int) {
        val bar = fragment.requireView().findViewById<SeekBar>(id)
        bar.progress = progress
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Once [activity] finishes, hands the result it set to the creator's [request]. */
    private fun returnResult(request: Intent, activity: Activity) {
        waitFor("${activity.javaClass.simpleName} finishes") { activity.isFinishing }
        shadowOf(creator).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> started(cls: Class<T>): Pair<Intent, T> {
        val request = shadowOf(creator).nextStartedActivityForResult
        assertEquals(cls.name, request.intent.component!!.className)
        return request.intent to Robolectric.buildActivity(cls, request.intent).setup().visible().get()
    }

    /**
     * Without GL a filter job gets no bitmap from GPUFilterHelper and fails: the creator shows the
     * error in a toast. Waits for [count] of them, so no job ends after the test.
     */
    private fun awaitFilterFailures(count: Int) = waitFor("the filter jobs end") { ShadowToast.shownToastCount() >= count }

    /** Taps "None" in [list]: the transform is cleared, the photo is shown unfiltered and both lists stay open. */
    private fun tapNone(list: RecyclerView, items: List<Any>) {
        tapItem(list, items.indexOfFirst { it is FilterUI.None })
        assertNull(vm.transformState.get())
        waitFor("the photo is shown unfiltered") { backgroundBitmap()!!.sameAs((vm.currentBackground.get() as ImageBackground).rawBitmap) }
        val pages = feature().childFragmentManager.fragments
        assertTrue(pages.any { it is FilterListFragment && it.view != null } && pages.any { it is GlitchFilterFragment && it.view != null })
    }

    @Test
    fun blurBlackWhitePerspectiveAndRotationEachChangeTheBackgroundAndTheCanvas() {
        assertCanvasChanges("blur") {
            openTool(R.string.blur)
            seek(feature(), R.id.U0, 80)
            assertEquals(StateBlur(80), vm.transformState.get())
        }
        assertCanvasChanges("black & white") {
            openTool(R.string.black)
            click(feature().requireView(), R.string.lbl_left)
            assertEquals(MaskImageType.LEFT, vm.blackWhiteState.get()!!.type)
        }
        assertCanvasChanges("perspective") {
            openTool(R.string.lbl_perspective)
            seek(feature(), R.id.seekBarHorizontal, 90)
            assertFalse(vm.perspectiveState.get()!!.horizontal == 0f)
        }
        assertCanvasChanges("rotation") {
            openTool(R.string.backgroundRotate)
            assertEquals(90, vm.rotationState.get()!!.rotation)
        }
    }

    /** Replace → the background picker (request 1818): the colour picked there becomes the background. */
    @Test
    fun replacePutsTheBackgroundPickedInThePicker() {
        openTool(R.string.backgroundReplace)
        click(feature().requireView(), R.string.background)
        val (request, picker) = started(BackgroundActivity::class.java)
        val colours = picker.findViewById<RecyclerView>(R.id.recyclerViewColors)
        waitFor("the colours are listed") { (colours.adapter?.itemCount ?: 0) > 1 }
        tapItem(colours, 1)
        val picked = (picker.viewModel.selectedEntity.value as BackgroundTemplateUI.Color).data.value
        picker.onNextClicked()
        returnResult(request, picker)
        waitFor("the picked colour is the background") { vm.currentBackground.get() == ColorBackground(picked) }
    }

    /** Crop (request 1717 on the current image) to its left half: the background becomes that 100x200 red part. */
    @Test
    fun cropCutsTheCurrentBackground() {
        shadowOf(app).grantPermissions(*PermissionConsts.checkPermission33())
        openTool(R.string.crop)
        val (request, crop) = started(CroppyActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        crop.findViewById<CropView>(R.id.cropView).setCropRect(RectF(0f, 0f, 100f, 200f))
        crop.findViewById<View>(R.id.buttonApply).performClick()
        returnResult(request, crop)
        waitFor("the cropped image is the background") { backgroundBitmap()?.let { it.width == 100 && it.height == 200 } == true }
        val pixel = backgroundBitmap()!!.getPixel(90, 100)
        assertTrue(Color.red(pixel) > 240 && Color.blue(pixel) < 16)
    }

    /** A gallery image (1919), half as wide as the background, becomes the overlay layer over all of it; the opacity slider sets its opacity; "None" removes it. */
    @Test
    fun anOverlayLayerIsAppliedWithItsOpacity() {
        shadowOf(app).grantPermissions(*PermissionConsts.checkPermission33())
        openTool(R.string.layer)
        val layer = feature()
        click(layer.requireView(), R.string.images)
        val pick = shadowOf(creator).nextStartedActivityForResult
        val green = imageFile("layer.png", Color.GREEN, Color.GREEN, width = 100)
        val before = canvas()
        shadowOf(creator).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(green)))
        waitFor("the layer is set and drawn") {
            vm.currentLayer.get()?.layerType is StateBackgroundLayer.LayerType.LayerImage && !canvas().sameAs(before)
        }
        val layered = canvas()
        for (x in listOf(2, layered.width - 3)) assertTrue("layer at x=$x", layered.getPixel(x, layered.height / 2) != before.getPixel(x, layered.height / 2))
        seek(layer, R.id.S0, 90)
        assertEquals(90, vm.currentLayer.get()!!.opacity)
        waitFor("the opacity redraws the canvas") { !canvas().sameAs(layered) }
        click(layer.requireView(), R.string.lbl_none)
        assertNull(vm.currentLayer.get())
    }

    /**
     * Frames are premium-only: a tap on a frame without premium opens the premium screen and sets
     * no frame.
     */
    @Test
    fun aFrameAsksForPremium() {
        openTool(R.string.lbl_frame)
        val panel = feature() as BackgroundFrameFragment
        val pager = panel.requireView().findViewById<ViewPager2>(R.id.v1)
        waitFor("a frame pack is shown") { pager.findViewById<RecyclerView>(R.id.m0)?.adapter?.itemCount ?: 0 > 0 }
        tapItem(pager.findViewById(R.id.m0), 0)
        assertEquals(PremiumActivity2::class.java.name, shadowOf(creator).nextStartedActivity.component!!.className)
        assertNull(vm.frameState.get())
    }

    /** A preset filter tapped in the filter list becomes the background's transform; "None" clears it. */
    @Test
    fun aPresetFilterBecomesTheBackgroundsTransform() {
        openTool(R.string.tab_filter)
        val list = feature().childFragmentManager.fragments.filterIsInstance<FilterListFragment>().first()
        waitFor("filters listed") { list.viewModel.filterList.get() != null }
        val items = list.viewModel.filterList.get()!!
        val position = items.indexOfFirst { it is FilterUI.NormalItem }
        tapItem(list.requireView().findViewById(R.id.m0), position)
        assertEquals(StateFilter((items[position] as FilterUI.NormalItem).data.type.id), vm.transformState.get())
        awaitFilterFailures(1)
        tapNone(list.requireView().findViewById(R.id.m0), items)
    }

    /**
     * The glitch tab: a glitch tapped becomes the transform; tapped again it opens its strength
     * screen (request 116), whose result sets the strength; "None" clears it. That screen shows a GPUImageView,
     * which can't be made without GL: its result is given as it builds it.
     */
    @Test
    fun aGlitchIsAppliedAndItsStrengthSetOnItsOwnScreen() {
        openTool(R.string.tab_filter)
        feature().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val glitch = feature().childFragmentManager.fragments.filterIsInstance<GlitchFilterFragment>().first()
        val list = glitch.requireView().findViewById<RecyclerView>(R.id.m0)
        waitFor("glitches listed") { (list.adapter?.itemCount ?: 0) > 1 }
        tapItem(list, 1)
        val applied = vm.transformState.get() as StateFilter
        tapItem(list, 1)
        val request = shadowOf(creator).nextStartedActivityForResult
        assertEquals(GlitchAdjustActivity::class.java.name, request.intent.component!!.className)
        shadowOf(creator).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("extrasAdjustProgress", 40).putExtra("extrasAdjustId", applied.id))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StateFilter(applied.id, 40), vm.transformState.get())
        awaitFilterFailures(2)
        tapNone(list, glitch.viewModel.filterList.get()!!)
    }

    /**
     * Adjust (request 120): the adjustments its screen returns become the background's adjust
     * transform. AdjustActivity shows a GPUImageView, which can't be made without GL: its result
     * is given as it builds it.
     */
    @Test
    fun theAdjustScreensResultBecomesTheBackgroundsTransform() {
        openTool(R.string.lbl_adjust)
        val request = shadowOf(creator).nextStartedActivityForResult
        assertEquals(AdjustActivity::class.java.name, request.intent.component!!.className)
        val brightness = AdjustFilter.values().first()
        shadowOf(creator).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("extrasAdjusts", ResultAdjustFilter(listOf(Filter.Adjust(brightness, 80)))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(StateAdjust.Filter(brightness.id, 80)), (vm.transformState.get() as StateAdjust).listFilter.toList())
        awaitFilterFailures(1)
    }

    /**
     * Fit (its own activity, request 121) to 9:16 and export: the background becomes a 9:16 image.
     * The frame, taller than the area under the toolbar, shows whole and centred there, with the
     * backdrop inside it only.
     */
    @Test
    fun fitToARatioGivesAnImageOfThatRatio() {
        openTool(R.string.ratio)
        val (request, fit) = started(FitBackgroundActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        fit.viewModel.loadRatio(AspectRatio.ASPECT_INS_STORY)
        val editor = fit.findViewById<View>(R.id.editorView)
        waitFor("the editor takes the ratio") { editor.height > 0 && Math.abs(editor.width.toFloat() / editor.height - 9f / 16f) < 0.02f }
        shadowOf(Looper.getMainLooper()).idle()
        val frame = editor.parent as View
        val area = frame.parent as View
        assertTrue(editor.height > area.height)
        val shown = RectF(0f, 0f, frame.width.toFloat(), frame.height.toFloat()).also { frame.matrix.mapRect(it); it.offset(frame.left.toFloat(), frame.top.toFloat()) }
        assertTrue("$shown in ${area.width}x${area.height}", RectF(-0.5f, -0.5f, area.width + 0.5f, area.height + 0.5f).contains(shown))
        assertEquals(area.width / 2f, shown.centerX(), 1f)
        assertEquals(area.height / 2f, shown.centerY(), 1f)
        val backdrop = fit.findViewById<View>(R.id.backgroundView)
        assertEquals(editor.width to editor.height, frame.width to frame.height)
        assertEquals(editor.width to editor.height, backdrop.width to backdrop.height)
        fit.onExportClicked()
        returnResult(request, fit)
        waitFor("the fitted image is the background") {
            backgroundBitmap()!!.let { Math.abs(it.width.toFloat() / it.height - 9f / 16f) < 0.02f }
        }
    }
}
