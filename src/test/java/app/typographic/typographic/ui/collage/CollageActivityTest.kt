/*
 * Walks one collage from the background picker to the creator. The picker's first gallery entry
 * asks for images, and three solid-colour PNGs written to filesDir come back as the result. The
 * collage screen is built from the intent the picker starts next. The test checks the menu layout
 * and a colour swatch, exports, looks for the three colours in the exported file, then confirms
 * and hands the result back, and the picker's next start must be the creator. Rx io and
 * computation work runs on the calling thread.
 */
package app.typographic.typographic.ui.collage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.ConfirmDialog
import app.typographic.typographic.edit_helper.dialogs.SelectSizeDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.collage.p208u0.p209b.p210d.CollageBackgroundItemFragment
import app.typographic.typographic.ui.collage.select_images.ResultSelectImagesData
import app.typographic.typographic.ui.collage.select_images.SelectImagesActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.CreatorTransitionData
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.view.CollageView
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** H1 from the picker: three photos make a collage, exported and then edited in the creator. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Premium is set before any screen opens.
        Preferences.setPremium(context, true)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes a 60x40 PNG filled with one colour and returns its absolute path, so each photo can
     * be found later by its colour.
     */
    private fun photo(name: String, color: Int) = File(context.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.absolutePath

    /**
     * Clicks the view if it has a listener, otherwise searches its children depth first and stops
     * at the first click handled.
     */
    private fun tap(view: View): Boolean = if (view.hasOnClickListeners()) view.performClick()
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { tap(g.getChildAt(it)) } } ?: false

    @Test
    fun threePickedPhotosMakeACollageThatEditOpensInTheCreator() {
        val picker = Robolectric.buildActivity(BackgroundActivity::class.java).setup().get()
        idle()
        // The first gallery entry is Collage; its click sits on a child of the item.
        tap(picker.findViewById<RecyclerView>(R.id.recyclerViewGalleries).findViewHolderForAdapterPosition(0)!!.itemView)
        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(SelectImagesActivity::class.java.name, pick.intent.component?.className)

        val photos = listOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN), photo("c.png", Color.BLUE))
        // Answers the image request as the picker screen would, with the three paths under the
        // extrasImages key.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("extrasImages", ResultSelectImagesData(photos)))
        val open = shadowOf(picker).nextStartedActivityForResult
        // visible() attaches the window so views get laid out and their visible rects can be
        // measured below.
        val collage = Robolectric.buildActivity(CollageActivity::class.java, open.intent).setup().visible().get()
        idle()
        // The panel slides in, so without advancing time its items would still be partly outside
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the menu panel's slide
        // The main menu shows each of its items whole.
        val menu = collage.findViewById<View>(R.id.flFeature).findViewById<RecyclerView>(R.id.m0)
        assertTrue(menu.childCount > 0)
        for (item in (0 until menu.childCount).map(menu::getChildAt)) {
            // An item is shown whole when its on-screen rect is as wide as the item itself.
            assertEquals(item.width, Rect().also { item.getGlobalVisibleRect(it) }.width())
        }

        // Background: the colour swatch tapped keeps its check mark once the collage takes it.
        tap((0 until menu.childCount).map(menu::getChildAt).first { item ->
            ArrayList<View>().also { item.findViewsWithText(it, context.getString(R.string.background), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        })
        idle()
        // Walks the fragment tree level by level, where each level holds the child fragments of
        // the previous one, until a level is empty. The first background page found is taken.
        val page = generateSequence(collage.supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<CollageBackgroundItemFragment>().first()
        val swatches = page.requireView().findViewById<RecyclerView>(R.id.m0)
        // The adapter also holds items that are not colours, so positions are filtered to
        // ColorUI.Item first and the second of them is taken.
        val swatch = (0 until swatches.adapter!!.itemCount).filter { (swatches.adapter as ISelectionAdapter<*>).getItemAtPosition(it) is ColorUI.Item }[1]
        tap(swatches.findViewHolderForAdapterPosition(swatch)!!.itemView)
        idle()
        // The item's first child must be visible after the tap, as checked here.
        assertEquals(View.VISIBLE, (swatches.findViewHolderForAdapterPosition(swatch)!!.itemView as ViewGroup).getChildAt(0).visibility)

        collage.onExportRequested()
        idle()
        (ShadowDialog.getLatestDialog() as SelectSizeDialog).confirmSelection()
        idle()
        val exported = BitmapFactory.decodeFile(LocalFileManager.tempBackgroundCollageFile.absolutePath)
        // Samples every 5th pixel along the middle row and down the middle column, with y clamped
        // to the last row. For a 100x60 image, x runs 0, 5, ..., 95, and y stops at 59 from x = 60
        // on.
        val seen = setOf(Color.RED, Color.GREEN, Color.BLUE).filter { c ->
            (0 until exported.width step 5).any { x -> exported.getPixel(x, exported.height / 2) == c || exported.getPixel(exported.width / 2, x.coerceAtMost(exported.height - 1)) == c }
        }
        // All three photo colours must appear exactly somewhere on those two lines.
        assertEquals(3, seen.size)

        (ShadowDialog.getLatestDialog() as ConfirmDialog).onConfirmClick()
        val back = shadowOf(collage).resultIntent
        // Hands the collage's result to the picker, which then starts the creator with it.
        shadowOf(picker).receiveResult(open.intent, shadowOf(collage).resultCode, back)
        val creator = generateSequence { shadowOf(picker).nextStartedActivity }.first { it.component?.className == CreatorActivity::class.java.name }
        val data = creator.getParcelableExtra<CreatorTransitionData>("extrasTransitionData") as CreatorTransitionData.NewBackground
        // The creator must receive the image URI the collage returned as its new background.
        assertEquals(CreatorBackgroundType.Image(back.data.toString()), data.data)
    }
}
