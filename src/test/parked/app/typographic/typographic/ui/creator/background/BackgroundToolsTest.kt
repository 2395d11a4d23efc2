package app.typographic.typographic.ui.creator.background

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.type.MaskImageType
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBlur
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.FeatureFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p279n.ReplaceFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.state.entities.StateFilter
import app.typographic.typographic.ui.creator.editor.effect.shape.action.edit.FilterListFragment
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundActivity
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import android.net.Uri
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerFragment
import app.typographic.typographic.state.entities.StateAdjust
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustActivity
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.progress.ProgressFragment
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

/**
 * The background tools, opened as the app opens them: the creator is started on a gallery image
 * through its own starter, the feature grid's BACKGROUND item opens the background panel, and
 * the panel's actions (bound to its buttons) open each tool.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundToolsTest {

    private lateinit var creator: CreatorActivity
    private val vm get() = creator.viewModel

    private fun imageFile(name: String, left: Int, right: Int): String {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(left); clipRect(100, 0, 200, 200); drawColor(right) }
        val file = File(creatorContext().cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private lateinit var starter: Activity
    private fun creatorContext(): Activity {
        if (!::starter.isInitialized) starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        return starter
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = SystemClock.uptimeMillis() + 8000
        while (!condition() && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    private fun backgroundBitmap() = (vm.currentBackground.get() as? ImageBackground)?.currentBitmap

    @Before
    fun openCreatorOnAnImage() {
        CreatorActivity.startWithBackground(creatorContext(), CreatorBackgroundType.Image(imageFile("bg.png", Color.RED, Color.BLUE)))
        val intent: Intent = shadowOf(starter).nextStartedActivity
        creator = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().visible().get()
        waitFor("image background loaded") { backgroundBitmap() != null }
    }

    private fun feature(): Fragment = creator.supportFragmentManager.findFragmentById(R.id.flFeature)!!

    /** Taps BACKGROUND in the creator's feature grid and returns the panel it opens. */
    private fun openBackgroundPanel(): BackgroundFragment2 {
        val grid = feature() as FeatureFragment
        val list = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as IAdapter<FeatureUI.Item>
        val position = (0 until adapter.itemCount).first { adapter.getItemAtPosition(it)?.feature == MainFeature.BACKGROUND }
        grid.onItemClick(list.findViewHolderForAdapterPosition(position)!!, position)
        shadowOf(Looper.getMainLooper()).idle()
        return feature() as BackgroundFragment2
    }

    private fun canvas(): Bitmap {
        val view = creator.findViewById<View>(R.id.backgroundImageView)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun assertCanvasChanges(tool: String, action: () -> Unit) {
        val before = canvas()
        action()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("$tool redraws the canvas") { !canvas().sameAs(before) }
    }

    private fun seek(fragment: Fragment, id: Int, progress: Int) {
        val bar = fragment.requireView().findViewById<SeekBar>(id)
        bar.progress = progress
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    @Test
    fun blurBlackWhitePerspectiveAndRotationEachChangeTheBackgroundAndTheCanvas() {
        assertCanvasChanges("blur") {
            openBackgroundPanel().openBlur()
            shadowOf(Looper.getMainLooper()).idle()
            seek(feature(), R.id.U0, 80)
            assertEquals(StateBlur(80), vm.transformState.get())
        }
        creator.onBackPressed()
        assertCanvasChanges("black & white") {
            openBackgroundPanel().openBlackWhite()
            shadowOf(Looper.getMainLooper()).idle()
            (feature() as BlackWhiteFragment).setMaskType(MaskImageType.LEFT)
            assertEquals(MaskImageType.LEFT, vm.blackWhiteState.get()!!.type)
        }
        creator.onBackPressed()
        assertCanvasChanges("perspective") {
            openBackgroundPanel().openPerspective()
            shadowOf(Looper.getMainLooper()).idle()
            seek(feature(), R.id.seekBarHorizontal, 90)
            assertFalse(vm.perspectiveState.get()!!.horizontal == 0f)
        }
        creator.onBackPressed()
        assertCanvasChanges("rotation") {
            openBackgroundPanel().rotateBackground()
            assertEquals(90, vm.rotationState.get()!!.rotation)
        }
    }

    @Test
    fun replacePutsThePickedImageIn() {
        openBackgroundPanel().openReplace()
        shadowOf(Looper.getMainLooper()).idle()
        val replace = feature() as ReplaceFragment
        val green = imageFile("green.png", Color.GREEN, Color.GREEN)
        replace.onActivityResult(1818, Activity.RESULT_OK,
            Intent().putExtra("extrasDataBackground", CreatorBackgroundType.Image(green)))
        waitFor("the picked image is the background") { backgroundBitmap()?.getPixel(10, 10) == Color.GREEN }
    }

    /** A gallery image (1919) becomes the overlay layer; the opacity slider sets its opacity. */
    @Test
    fun anOverlayLayerIsAppliedWithItsOpacity() {
        openBackgroundPanel().openLayer()
        shadowOf(Looper.getMainLooper()).idle()
        val layer = feature() as LayerFragment
        val green = imageFile("layer.png", Color.GREEN, Color.GREEN)
        assertCanvasChanges("overlay layer") {
            layer.onActivityResult(1919, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(green))))
            waitFor("layer set") { vm.currentLayer.get()?.layerType is StateBackgroundLayer.LayerType.LayerImage }
        }
        assertCanvasChanges("opacity") { seek(layer, R.id.S0, 90) }
        assertEquals(90, vm.currentLayer.get()!!.opacity)
    }

    /**
     * A preset filter tapped in the filter list becomes the background's transform. The filtered
     * bitmap itself is GPUImage's work, which can't render here (no GL under Robolectric).
     */
    @Test
    fun aPresetFilterBecomesTheBackgroundsTransform() {
        openBackgroundPanel().openFilters()
        shadowOf(Looper.getMainLooper()).idle()
        val list = feature().childFragmentManager.fragments.filterIsInstance<FilterListFragment>().first()
        waitFor("filters listed") { list.viewModel.filterList.get() != null }
        val items = list.viewModel.filterList.get()!!
        val position = items.indexOfFirst { it is FilterUI.NormalItem }
        list.onItemClick(object : RecyclerView.ViewHolder(View(creator)) {}, position)
        assertEquals(StateFilter((items[position] as FilterUI.NormalItem).data.type.id), vm.transformState.get())
    }

    /** Fit (its own activity, request 121) to 16:9, export: the creator's background becomes a 16:9 image. */
    @Test
    fun fitToARatioGivesAnImageOfThatRatio() {
        val panel = openBackgroundPanel()
        panel.openFitBackground()
        val started = shadowOf(creator).nextStartedActivityForResult
        assertEquals(FitBackgroundActivity::class.java.name, started.intent.component!!.className)
        val fit = Robolectric.buildActivity(FitBackgroundActivity::class.java, started.intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        fit.viewModel.loadRatio(AspectRatio.ASPECT_16_9)
        shadowOf(Looper.getMainLooper()).idle()
        fit.onExportClicked()
        waitFor("fit finishes with an image") { fit.isFinishing }
        panel.onActivityResult(121, shadowOf(fit).resultCode, shadowOf(fit).resultIntent)
        waitFor("the fitted image is the background") {
            backgroundBitmap()!!.let { Math.abs(it.width.toFloat() / it.height - 16f / 9f) < 0.02f }
        }
    }

    /**
     * Adjust (its own activity, request 120): a value set on the first adjustment comes back as the
     * background's adjust transform. Rendering it is GPUImage's work (no GL here).
     */
    @Test
    fun anAdjustValueBecomesTheBackgroundsTransform() {
        val panel = openBackgroundPanel()
        panel.openAdjust()
        val started = shadowOf(creator).nextStartedActivityForResult
        assertEquals(AdjustActivity::class.java.name, started.intent.component!!.className)
        val adjust = Robolectric.buildActivity(AdjustActivity::class.java, started.intent).setup().visible().get()
        waitFor("adjustments listed") { adjust.viewModel.adjustItems.get() != null }
        val first = adjust.viewModel.adjustItems.get()!!.first()
        adjust.onItemClick(object : RecyclerView.ViewHolder(View(adjust)) {}, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val progress = adjust.supportFragmentManager.findFragmentById(R.id.frAdjustProgress) as ProgressFragment
        val value = if (first.data.type.defaultProgress == 80) 20 else 80
        progress.requireView().findViewById<SeekBar>(R.id.D0).progress = value
        progress.applyProgress()
        shadowOf(Looper.getMainLooper()).idle()
        adjust.onFinishRequested()
        waitFor("adjust finishes") { adjust.isFinishing }
        panel.onActivityResult(120, shadowOf(adjust).resultCode, shadowOf(adjust).resultIntent)
        assertEquals(listOf(StateAdjust.Filter(first.data.type.id, value)), (vm.transformState.get() as StateAdjust).listFilter)
    }
}
