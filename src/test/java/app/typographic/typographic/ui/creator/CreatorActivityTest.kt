/*
 * Drives the app's screens end to end under Robolectric with native graphics. The flows start on
 * the home screen, go through the background picker, a gallery pick or a shared image, and then
 * the crop screen. They end in `CreatorActivity`, where the tests add, edit, restyle, layer and
 * undo stickers. Robolectric does not launch the activities a screen starts, so `next` reads each
 * started intent and builds the activity from it. Results of activities started for a result are
 * handed back with `receiveResult`. Much of the work finishes after posted or background steps, so
 * the tests poll with `waitFor`, which idles the main looper between checks. Input is sent as raw
 * `MotionEvent`s, or as `performClick` on views found by their text or content description.
 */
package app.typographic.typographic.ui.creator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.typographic.typographic.entities.data.AssetsFile
import android.graphics.RectF
import android.net.Uri
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.ui.splash.SplashActivity
import com.elvalia.croppylib.main.CroppyActivity
import com.elvalia.croppylib.main.CropView
import java.io.File
import java.time.Duration
import android.app.Dialog
import android.content.Intent
import android.content.ContentValues
import android.provider.MediaStore
import app.typographic.typographic.FakeMediaStore
import app.typographic.typographic.edit_helper.dialogs.MoreFontsDialog
import app.typographic.typographic.entities.ui.FontStyleUI
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.ui.creator.editor.text.style.TextStyleFragment
import app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment
import app.typographic.typographic.ui.creator.texttemplate.TextTemplateFragment
import com.base.adapter.recyclerview.adapter.IAdapter
import org.junit.Assert.assertFalse
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import com.callaro.layout.zoomablelayout.ZoomableLayout
import app.typographic.typographic.edit_helper.dialogs.ConfirmCloneStickerDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteStickerDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.ui.BackgroundTemplateUI
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.creator.add_text.AddTextActivity
import app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment
import app.typographic.typographic.ui.main.MainActivity
import com.base.utils.FragmentUtils
import kotlinx.android.synthetic.main.activity_creator.stickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The creator as the home screen opens it, and the canvas operations of its feature panel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Checks the condition before each wait. Between checks it sleeps 20 ms and idles the main
     * looper so posted work can run. It throws an `AssertionError` with the message once 15
     * seconds of real time have passed.
     */
    private fun waitFor(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError(message)
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The next activity [from] started that is a [cls], set up as the app starts it. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Takes started intents off the activity's queue in order and drops any for other classes.
        // Those intents are consumed, and an empty queue fails with "not started". `setup()` runs
        // the activity through its usual start lifecycle before it is returned.
        while (true) {
            val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
            if (intent.component?.className == cls.name) return Robolectric.buildActivity(cls, intent).setup().get()
        }
    }

    /**
     * Building the creator is not enough on its own; tests wait until it reports that its restored
     * state is ready.
     */
    private fun openCreator(from: Activity): CreatorActivity =
        next(from, CreatorActivity::class.java).also { creator -> waitFor("the creator restores its state") { creator.isStateReady() } }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are the same, and the event is recycled after dispatch. The
        // coordinates are relative to the view that receives it.
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    /** A tap on a list item, as the item-touch listeners of the app's adapters read it. */
    private fun tapItem(recycler: RecyclerView, position: Int) {
        // Scrolls first and waits for the item to be laid out, because `findViewByPosition`
        // returns null for items that are not shown. The item's edges are in the list's own
        // coordinates, so its centre can be touched on the list directly.
        recycler.scrollToPosition(position)
        waitFor("item $position is shown") { recycler.layoutManager?.findViewByPosition(position) != null }
        val item = recycler.layoutManager!!.findViewByPosition(position)!!
        val x = (item.left + item.right) / 2f
        val y = (item.top + item.bottom) / 2f
        touch(recycler, MotionEvent.ACTION_DOWN, x, y)
        touch(recycler, MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickByDescription(activity: Activity, description: Int) = clickByDescription(activity.window.decorView, description)

    private fun clickByDescription(root: View, description: Int) {
        // `single()` fails unless exactly one view carries this content description, so a
        // duplicate or missing description breaks the test here.
        val found = ArrayList<View>()
        root.findViewsWithText(found, root.context.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the view showing [label] in [root] (or the parent that takes the click). */
    private fun clickLabel(root: View, label: Int) {
        val found = ArrayList<View>()
        // `findViewsWithText` matches any text that contains the label, ignoring case. The exact
        // match is therefore preferred, and the first hit is used only if there is none.
        root.findViewsWithText(found, root.context.getString(label), View.FIND_VIEWS_WITH_TEXT)
        var view = found.firstOrNull { (it as? TextView)?.text == root.context.getString(label) } ?: found.first()
        // A label is often a plain `TextView` inside a clickable row, so the search walks up the
        // parents until one has a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Casts the last dialog Robolectric saw to the requested type; a different dialog fails with a
     * `ClassCastException`.
     */
    private inline fun <reified D : Dialog> latestDialog(): D = ShadowDialog.getLatestDialog() as D

    /** Starts the creator on a colour with the app's own starter. */
    private fun creatorOn(color: Int): CreatorActivity {
        // Each call builds a new home screen as the host and starts the creator with the app's own
        // starter method.
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CreatorActivity.startWithBackground(host, CreatorBackgroundType.Color(color))
        return openCreator(host)
    }

    private fun addTextThroughFeaturePanel(creator: CreatorActivity): ITextSticker {
        // The feature grid is the `RecyclerView` inside `flFeature`.
        val panel = creator.findViewById<View>(R.id.flFeature).findViewById<RecyclerView>(R.id.recyclerView)
        val before = creator.stickerView.stickers.size
        tapItem(panel, 1) // ADD_TEXT, second in the feature grid
        // The new sticker is taken to be the last one in the list once the count has gone up by
        // one.
        waitFor("a text sticker is added") { creator.stickerView.stickers.size == before + 1 }
        return creator.stickerView.stickers.last() as ITextSticker
    }

    @Test
    fun aColourPickedFromTheHomeScreenOpensTheCreatorOnThatColour() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openCreateScreen()
        val picker = next(main, BackgroundActivity::class.java)
        val colours = picker.findViewById<RecyclerView>(R.id.recyclerViewColors)
        // At least two colours must be listed because the second one, at position 1, is tapped.
        waitFor("the colours are listed") { (colours.adapter?.itemCount ?: 0) > 1 }
        tapItem(colours, 1)
        // The picked colour is read from the picker's view model before moving on, so the
        // creator's background can be compared with it.
        val picked = (picker.viewModel.selectedEntity.value as BackgroundTemplateUI.Color).data.value
        picker.onNextClicked()

        val creator = openCreator(picker)
        assertEquals(ColorBackground(picked), creator.viewModel.currentBackground.get())
        assertTrue(picker.isFinishing)
    }

    /** Where [view] is drawn in its window, its own and its parents' transforms applied. */
    private fun shown(view: View): RectF {
        // Starts from the view's own rectangle. At each level up to the root it applies that
        // view's transform matrix, then shifts by its position minus its scroll. For example, a
        // view at left 10 inside a parent at left 5 with no scroll ends up 15 from the window's
        // edge.
        val rect = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
        var at: View? = view
        while (at != null) {
            at.matrix.mapRect(rect)
            rect.offset(at.left - at.scrollX.toFloat(), at.top - at.scrollY.toFloat())
            at = at.parent as? View
        }
        return rect
    }

    /** The canvas shows whole, centred between the toolbar and the panel, and fills their width or the height between them. */
    private fun assertCanvasShownWhole(creator: CreatorActivity) {
        val canvas = shown(creator.findViewById(R.id.d1))
        val header = shown(creator.findViewById(R.id.y1))
        // The free area spans the header's width and runs from the toolbar's bottom to the
        // navigator's top.
        val area = RectF(header.left, shown(creator.findViewById(R.id.toolbarContainer)).bottom, header.right, shown(creator.findViewById(R.id.navigatorView)).top)
        // Half a pixel of slack on each side allows for rounding in the transforms.
        assertTrue("$canvas in $area", RectF(area).apply { inset(-0.5f, -0.5f) }.contains(canvas))
        assertEquals(area.centerX(), canvas.centerX(), 1f)
        assertEquals(area.centerY(), canvas.centerY(), 1f)
        // For a fit-centred canvas, only one side has to match the free area, within 1 pixel.
        assertTrue("$canvas fills $area", Math.abs(canvas.width() - area.width()) < 1f || Math.abs(canvas.height() - area.height()) < 1f)
    }

    /**
     * On a phone-sized screen the panel under the canvas starts at its minimum; scrolling the
     * feature grid up collapses the canvas header to its minimum height and the grid then shows
     * two full rows instead of one. A colour's square and a 9:16 photo show whole and centred
     * above the panel, before and after. Scrolled back, the canvas zooms on a double tap again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun scrollingThePanelCollapsesTheCanvasHeader() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A 90x160 picture, that is 9:16 portrait, is written and used as the background.
        CreatorActivity.startWithBackground(host, CreatorBackgroundType.Image(photo(90, 160).path!!))
        val portrait = openCreator(host)
        waitFor("the photo is the background") { (portrait.viewModel.currentBackground.get() as? ImageBackground)?.currentBitmap != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertCanvasShownWhole(portrait)
        // A second creator, on a white colour background, checks the square canvas case.
        val creator = creatorOn(Color.WHITE)
        assertCanvasShownWhole(creator)
        val grid = creator.findViewById<View>(R.id.flFeature).findViewById<RecyclerView>(R.id.recyclerView)
        val shown = Rect()
        // Counts rows as the distinct top edges of children whose visible rectangle is their full
        // height.
        val fullRows = {
            (0 until grid.childCount).map { grid.getChildAt(it) }
                .filter { it.getGlobalVisibleRect(shown) && shown.height() == it.height }.map { it.top }.distinct().size
        }
        assertEquals(1, fullRows())

        val at = IntArray(2).also { grid.getLocationInWindow(it) }
        val x = at[0] + grid.width / 2f
        // The drag starts 30 pixels below the top of the grid. Twenty moves of 15 pixels lift it
        // by 300, idling after each move so the scroll is handled step by step.
        val y = at[1] + 30f
        touch(creator.window.decorView, MotionEvent.ACTION_DOWN, x, y)
        for (step in 1..20) {
            touch(creator.window.decorView, MotionEvent.ACTION_MOVE, x, y - step * 15)
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(creator.window.decorView, MotionEvent.ACTION_UP, x, y - 300)
        shadowOf(Looper.getMainLooper()).idle()

        // When the header is collapsed, the canvas layout's height equals the header's minimum
        // height.
        assertEquals(creator.findViewById<View>(R.id.y1).minimumHeight, creator.findViewById<View>(R.id.canvasLayout).height)
        assertEquals(2, fullRows())
        assertCanvasShownWhole(creator)

        // Dragged back down, the header opens again and a double tap on the canvas zooms it.
        val back = IntArray(2).also { grid.getLocationInWindow(it) }[1] + 30f
        touch(creator.window.decorView, MotionEvent.ACTION_DOWN, x, back)
        // Forty steps of 15 pixels drag the panel down by 600, which is twice the earlier drag, so
        // the header opens fully again.
        for (step in 1..40) {
            touch(creator.window.decorView, MotionEvent.ACTION_MOVE, x, back + step * 15)
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(creator.window.decorView, MotionEvent.ACTION_UP, x, back + 600)
        shadowOf(Looper.getMainLooper()).idle()
        val canvas = creator.findViewById<ZoomableLayout>(R.id.canvasLayout)
        // A top of 0 shows that the canvas layout is back at the top of its header.
        assertEquals(0, canvas.top)
        val centre = shown(creator.stickerView)
        // Two taps at the centre of the sticker view, with 100 ms of looper time after each, count
        // as a double tap.
        for (tap in 1..2) {
            touch(creator.window.decorView, MotionEvent.ACTION_DOWN, centre.centerX(), centre.centerY())
            touch(creator.window.decorView, MotionEvent.ACTION_UP, centre.centerX(), centre.centerY())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        waitFor("the canvas zooms") { canvas.scale > 1f }
    }

    /**
     * Draws the view at its laid-out size into a new bitmap.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * Reads every pixel in row-major order, with a stride of one bitmap row.
     */
    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    /** The picker lists each bundled folder with its images; one opens the creator on it. The Transparent tile shows, picked or not. */
    @Test
    fun aBundledImagePickedFromTheHomeScreenOpensTheCreatorOnIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openCreateScreen()
        val picker = next(main, BackgroundActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the bundled backgrounds are listed") { (list.adapter?.itemCount ?: 0) > 0 }
        val items = (list.adapter as IAdapter<*>).let { adapter -> (0 until adapter.itemCount).map { adapter.getItemAtPosition(it) } }
        // The last two section titles of the bundled list are the two folders.
        assertEquals(listOf("Shapes", "Soft tones"), items.filterIsInstance<BackgroundTemplateUI.Title>().map { it.title }.takeLast(2))
        // The circle image is the first item after the "Shapes" title.
        val circle = items.indexOf(BackgroundTemplateUI.Title("Shapes")) + 1
        assertEquals(BackgroundTemplateUI.Asset(AssetsFile("file:///android_asset/background/shapes/circle.png")), items[circle])

        val transparent = items.indexOf(BackgroundTemplateUI.Transparent)
        val unpicked = drawn(list.layoutManager!!.findViewByPosition(transparent)!!)
        tapItem(list, transparent)
        val picked = drawn(list.layoutManager!!.findViewByPosition(transparent)!!)
        // Each render, picked or not, must have at least one fully opaque pixel that is not white,
        // so the tile shows on a white list. The next check needs the picked state to look
        // different.
        for (tile in listOf(unpicked, picked)) assertTrue(tile.pixels().any { it != Color.WHITE && Color.alpha(it) == 255 })
        assertFalse(picked.sameAs(unpicked))

        tapItem(list, circle)
        picker.onNextClicked()
        val creator = openCreator(picker)
        waitFor("the bundled image becomes the background") {
            (creator.viewModel.currentBackground.get() as? ImageBackground)?.currentBitmap != null
        }
        // The background keeps the asset's own pixel size, which is compared with the PNG decoded
        // straight from the assets.
        val circleImage = app.assets.open("background/shapes/circle.png").use { BitmapFactory.decodeStream(it) }
        val bitmap = (creator.viewModel.currentBackground.get() as ImageBackground).currentBitmap!!
        assertEquals(circleImage.width to circleImage.height, bitmap.width to bitmap.height)
    }

    /** A 400x300 photo file. */
    private fun photo(width: Int = 400, height: Int = 300): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    /** Crops on the crop screen [host] asked for (1717) to the left 200x150 and hands the result back. */
    private fun cropFor(host: Activity) {
        // Takes the pending request off the queue; it must use request code 1717.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(1717, request.requestCode)
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Sets the crop rectangle to the top-left 200x150 of the picture, which a 400x300 photo
        // contains.
        crop.findViewById<CropView>(R.id.cropView).setCropRect(RectF(0f, 0f, 200f, 150f))
        crop.findViewById<View>(R.id.buttonApply).performClick()
        // Hands the crop screen's result code and data back to the host as the answer to its
        // request.
        shadowOf(host).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    private fun assertImageBackgroundOf200x150(creator: CreatorActivity) {
        waitFor("the cropped image becomes the background") {
            (creator.viewModel.currentBackground.get() as? ImageBackground)?.currentBitmap != null
        }
        val bitmap = (creator.viewModel.currentBackground.get() as ImageBackground).currentBitmap!!
        // The background keeps the cropped size, not the 400x300 of the source.
        assertEquals(200 to 150, bitmap.width to bitmap.height)
    }

    @Test
    fun aGalleryPhotoPickedOnTheHomeScreenIsCroppedAndOpensAsTheBackground() {
        // Grants the permissions the app checks on recent Android versions, so the gallery flow
        // starts the picker instead of asking for them.
        shadowOf(app).grantPermissions(*PermissionConsts.checkPermission33())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openGalleryFlow()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(main).nextStartedActivityForResult
        // Answers the gallery pick with the photo's file URI, as if the user chose it; the host
        // then asks for a crop.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        cropFor(main)
        assertImageBackgroundOf200x150(openCreator(main))
    }

    @Test
    fun anImageSharedIntoTheAppIsCroppedAndOpensAsTheBackground() {
        // A share of a PNG stream sent to the splash screen, as the system would deliver it.
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, photo())
            .setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, share).setup().get()
        var started: Intent? = null
        waitFor("the splash screen starts the next screen") {
            // Each poll moves the looper clock on by one second, so delayed work on the splash
            // screen can run before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            started = shadowOf(splash).nextStartedActivity
            started != null
        }
        assertEquals(CreatorActivity::class.java.name, started!!.component!!.className)
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, started).setup().get()
        // Peeking leaves the crop request on the queue for `cropFor` to take.
        waitFor("the shared image is sent to the crop screen") { shadowOf(creator).peekNextStartedActivityForResult() != null }
        cropFor(creator)
        assertImageBackgroundOf200x150(creator)
    }

    @Test
    fun addTextDuplicateDeleteThenUndoAndRedo() {
        val creator = creatorOn(Color.RED)
        val text = addTextThroughFeaturePanel(creator)
        assertSame(text, creator.viewModel.selectedSticker.get())
        // The Duplicate button is found by its label in the panel fragment that is currently
        // shown, and it asks for confirmation first.
        clickLabel(FragmentUtils.getCurrentFragment(creator).requireView(), R.string.lbl_duplicate)
        latestDialog<ConfirmCloneStickerDialog>().confirm()
        waitFor("the copy is added") { creator.stickerView.stickers.size == 2 }
        // The copy is appended as a new object, not the same sticker added twice.
        assertNotSame(text, creator.stickerView.stickers[1])

        // The delete icon sits on the selected sticker's top-left corner; the first one is selected again.
        creator.selectStickerAt(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The selected sticker's mapped bounds give its top-left corner on screen, where the
        // delete icon is hit.
        val corner = text.mappedBound
        touch(creator.stickerView, MotionEvent.ACTION_DOWN, corner.left, corner.top)
        touch(creator.stickerView, MotionEvent.ACTION_UP, corner.left, corner.top)
        latestDialog<ConfirmDeleteStickerDialog>().confirm()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, creator.stickerView.stickers.size)

        // The undo state updates after the delete, so the test waits for it before pressing Undo.
        waitFor("the delete can be undone") { creator.viewModel.canUndo.get() == true }
        // Undo and Redo are toolbar buttons found by their content description.
        clickByDescription(creator, R.string.lbl_undo)
        waitFor("undo brings the deleted sticker back") { creator.stickerView.stickers.size == 2 }
        clickByDescription(creator, R.string.lbl_redo)
        waitFor("redo removes it again") { creator.stickerView.stickers.size == 1 }
    }

    /** Answers the activity [from] started for a result with what [AddTextActivity] returns for [words]. */
    private fun typeInAddText(from: Activity, words: String) {
        val request = shadowOf(from).nextStartedActivityForResult
        // The add-text screen is built from the creator's request. The words are typed into its
        // text field, and its result is handed back.
        val addText = Robolectric.buildActivity(AddTextActivity::class.java, request.intent).setup().get()
        addText.findViewById<EditText>(R.id.t).setText(words)
        addText.returnResult()
        shadowOf(from).receiveResult(request.intent, shadowOf(addText).resultCode, shadowOf(addText).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textAddedThroughTheFeaturePanelIsSelectedAndADoubleTapEditsItsWords() {
        val creator = creatorOn(Color.WHITE)
        val text = addTextThroughFeaturePanel(creator)
        assertSame(text, creator.viewModel.selectedSticker.get())
        // Adding text selects it and shows the text editor panel.
        assertTrue(FragmentUtils.getCurrentFragment(creator) is TextEditorFragment)
        val centre = text.mappedBound
        // Two quick taps on the selected text's centre ask the add-text screen for new words, and
        // `typeInAddText` then answers that request.
        repeat(2) {
            touch(creator.stickerView, MotionEvent.ACTION_DOWN, centre.centerX(), centre.centerY())
            touch(creator.stickerView, MotionEvent.ACTION_UP, centre.centerX(), centre.centerY())
        }
        typeInAddText(creator, "Hello there")
        assertEquals("Hello there", text.stateSticker.text)
    }

    /** The toolbar's edit button opens the add-text screen; a quote tapped there becomes the sticker's words. */
    @Test
    fun aQuotePickedOnTheAddTextScreenBecomesTheWords() {
        val creator = creatorOn(Color.WHITE)
        val text = addTextThroughFeaturePanel(creator)
        clickByDescription(creator, R.string.lbl_edit)
        val request = shadowOf(creator).nextStartedActivityForResult
        val addText = Robolectric.buildActivity(AddTextActivity::class.java, request.intent).setup().get()
        // Tapping a quote copies its words into the text field of the add-text screen.
        tapItem(addText.findViewById(R.id.recyclerViewQuotes), 0) // the first quote of the first category
        val quote = "A journey of a thousand miles begins with a single step."
        assertEquals(quote, addText.findViewById<EditText>(R.id.t).text.toString())
        addText.returnResult()
        shadowOf(creator).receiveResult(request.intent, shadowOf(addText).resultCode, shadowOf(addText).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(quote, text.stateSticker.text)
    }

    private fun panelView(creator: CreatorActivity): View = FragmentUtils.getCurrentFragment(creator).requireView()

    /**
     * True when any pixel is not fully transparent.
     */
    private fun inked(bitmap: Bitmap): Boolean = bitmap.pixels().any { Color.alpha(it) != 0 }

    /** A text design drawn from typed words; its editor's design list restyles it, past the free designs only with premium. */
    @Test
    fun aTextDesignIsDrawnFromTypedWordsAndRestyledFromTheDesignList() {
        val creator = creatorOn(Color.WHITE)
        // Position 7 of the feature grid adds a text design, which first asks the add-text screen
        // for its words.
        tapItem(creator.findViewById<View>(R.id.flFeature).findViewById(R.id.recyclerView), 7) // TEXT_TEMPLATE
        typeInAddText(creator, "Good morning")
        waitFor("a text design is added") { creator.stickerView.stickers.size == 1 }
        val design = creator.stickerView.stickers.single() as ITextTemplateSticker
        assertEquals("Good morning", design.state.text)
        // The design's bitmap is drawn from the words, so it must have some visible pixels.
        assertTrue(inked(design.bitmap))

        waitFor("the design's editor opens") { FragmentUtils.getCurrentFragment(creator) is TextTemplateEditorFragment }
        clickLabel(panelView(creator), R.string.textTemplate)
        waitFor("the design list opens") { FragmentUtils.getCurrentFragment(creator) is TextTemplateFragment }
        val designs = panelView(creator).findViewById<RecyclerView>(R.id.A0)
        // The current design type is saved so the change made by tapping position 2 can be seen.
        val type = design.state.type
        tapItem(designs, 2)
        waitFor("the design is drawn in another style") { design.state.type != type }
        assertEquals("Good morning", design.state.text)

        val restyled = design.state.type
        // Position 6 is past the free designs. It starts the premium screen and leaves the design
        // type as it was.
        tapItem(designs, 6)
        assertEquals(PremiumActivity2::class.java.name, shadowOf(creator).nextStartedActivity.component!!.className)
        assertEquals(restyled, design.state.type)
    }

    /** The layer tab lists the stickers top first; a row selects its sticker, its icons lock and hide it; its Align switch turns the alignment guides on. */
    @Test
    fun theLayerTabSelectsLocksAndHidesAStickerFromItsRow() {
        val creator = creatorOn(Color.WHITE)
        val bottom = addTextThroughFeaturePanel(creator)
        // Back leaves the first text's editor, so the feature panel is shown again for the second
        // text.
        creator.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        addTextThroughFeaturePanel(creator)
        clickLabel(creator.window.decorView, R.string.layer)
        val layers = creator.findViewById<View>(R.id.flLayer).findViewById<RecyclerView>(R.id.m0)
        // Two sticker rows plus one footer row make a count of 3.
        waitFor("both stickers are listed") { layers.adapter?.itemCount == 3 } // and the footer
        // The list shows the top sticker first, so position 1 is the bottom sticker. The row is
        // looked up again after each change because the list is rebuilt.
        val row = { // the panel shows one row at a time; the list is rebuilt after each change
            waitFor("the bottom sticker's row is shown") {
                layers.scrollToPosition(1)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                layers.findViewHolderForAdapterPosition(1) != null
            }
            layers.findViewHolderForAdapterPosition(1)!!.itemView
        }
        row().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(bottom, creator.viewModel.selectedSticker.get())
        // The lock and visibility icons are found by content description within the row.
        clickByDescription(row(), R.string.lbl_lock)
        assertTrue(bottom.isLocked())
        clickByDescription(row(), R.string.lbl_visible)
        assertFalse(bottom.isVisible())
        // The Align switch is found by its text among the layer panel's views and must be the only
        // match.
        val align = ArrayList<View>().also { creator.findViewById<View>(R.id.flLayer).findViewsWithText(it, creator.getString(R.string.lbl_align), View.FIND_VIEWS_WITH_TEXT) }
        align.single().performClick()
        assertTrue(creator.stickerView.isAlignEnabled())
    }

    /** A font file picked from the font panel's "more fonts" is copied into the app, listed and set on the text. */
    @Test
    fun anImportedFontIsListedAndSetOnTheText() {
        // Installs the fake media store and adds an entry named `Imported.ttf`. Its bytes are
        // copied from a bundled font, so the app receives a real font file under that name.
        val picked = FakeMediaStore.install().let {
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "Imported.ttf") })!!
            app.contentResolver.openOutputStream(uri)!!.use { out -> app.assets.open("fonts/fetridge.ttf").use { it.copyTo(out) } }
            uri
        }
        val creator = creatorOn(Color.WHITE)
        val text = addTextThroughFeaturePanel(creator)
        clickLabel(panelView(creator), R.string.lbl_font)
        waitFor("the font panel opens") { FragmentUtils.getCurrentFragment(creator) is TextStyleFragment }
        val fonts = panelView(creator).findViewById<RecyclerView>(R.id.m0)
        waitFor("the fonts are listed") { (fonts.adapter?.itemCount ?: 0) > 0 }
        // A function rather than a list, so each call reads the adapter as it is at that moment.
        val items = { (fonts.adapter as IAdapter<*>).let { adapter -> (0 until adapter.itemCount).map { adapter.getItemAtPosition(it) } } }
        val add = items().indexOfFirst { it is FontStyleUI.Add }
        // The more-fonts item must be laid out before its label can be found and clicked.
        waitFor("the more-fonts item is shown") { fonts.layoutManager?.findViewByPosition(add) != null }
        clickLabel(panelView(creator), R.string.more_fonts)
        // Position 1 of the more-fonts dialog asks the system for a font file, and the fake
        // store's URI is returned as the pick.
        tapItem(latestDialog<MoreFontsDialog>().findViewById<RecyclerView>(R.id.m0)!!, 1) // a font file
        val pick = shadowOf(creator).nextStartedActivityForResult
        shadowOf(creator).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        // The imported file is copied into the app under `fonts/Imported.ttf` and set on the text.
        // It must also appear in the font list as a local font with that same path.
        waitFor("the font is set on the text") { text.stateSticker.fontPath.endsWith("fonts/Imported.ttf") }
        assertTrue(items().any { it is FontStyleUI.Local && it.data.filePath == text.stateSticker.fontPath })
    }
}
