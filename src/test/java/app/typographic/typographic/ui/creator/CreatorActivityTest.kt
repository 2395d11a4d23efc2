package app.typographic.typographic.ui.creator

import android.app.Activity
import android.graphics.Bitmap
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
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.ConfirmCloneStickerDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteStickerDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmRestoreStateDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.ui.BackgroundTemplateUI
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.StateTextStyle
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.creator.add_text.AddTextActivity
import app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment
import app.typographic.typographic.ui.main.MainActivity
import com.base.utils.FragmentUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.android.synthetic.main.activity_creator.stickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The creator as the home screen opens it, and the canvas operations of its feature panel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun waitFor(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError(message)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The next activity [from] started that is a [cls], set up as the app starts it. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        while (true) {
            val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
            if (intent.component?.className == cls.name) return Robolectric.buildActivity(cls, intent).setup().get()
        }
    }

    private fun openCreator(from: Activity): CreatorActivity =
        next(from, CreatorActivity::class.java).also { creator -> waitFor("the creator restores its state") { creator.isStateReady() } }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    /** A tap on a list item, as the item-touch listeners of the app's adapters read it. */
    private fun tapItem(recycler: RecyclerView, position: Int) {
        waitFor("item $position is shown") { recycler.layoutManager?.findViewByPosition(position) != null }
        val item = recycler.layoutManager!!.findViewByPosition(position)!!
        val x = (item.left + item.right) / 2f
        val y = (item.top + item.bottom) / 2f
        touch(recycler, MotionEvent.ACTION_DOWN, x, y)
        touch(recycler, MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickByDescription(activity: Activity, description: Int) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, activity.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified D : Dialog> latestDialog(): D = ShadowDialog.getLatestDialog() as D

    /** Starts the creator on a colour with the app's own starter. */
    private fun creatorOn(color: Int): CreatorActivity {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CreatorActivity.startWithBackground(host, CreatorBackgroundType.Color(color))
        return openCreator(host)
    }

    private fun addTextThroughFeaturePanel(creator: CreatorActivity): ITextSticker {
        val panel = creator.findViewById<View>(R.id.flFeature).findViewById<RecyclerView>(R.id.recyclerView)
        val before = creator.stickerView.stickers.size
        tapItem(panel, 1) // ADD_TEXT, second in the feature grid
        waitFor("a text sticker is added") { creator.stickerView.stickers.size == before + 1 }
        return creator.stickerView.stickers.last() as ITextSticker
    }

    @Test
    fun aColourPickedFromTheHomeScreenOpensTheCreatorOnThatColour() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openCreateScreen()
        val picker = next(main, BackgroundActivity::class.java)
        val colours = picker.findViewById<RecyclerView>(R.id.recyclerViewColors)
        waitFor("the colours are listed") { (colours.adapter?.itemCount ?: 0) > 1 }
        tapItem(colours, 1)
        val picked = (picker.viewModel.selectedEntity.value as BackgroundTemplateUI.Color).data.value
        picker.onNextClicked()

        val creator = openCreator(picker)
        assertEquals(ColorBackground(picked), creator.viewModel.currentBackground.get())
        assertTrue(picker.isFinishing)
    }

    /** A 400x300 photo file. */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    /** Crops on the crop screen [host] asked for (1717) to the left 200x150 and hands the result back. */
    private fun cropFor(host: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(1717, request.requestCode)
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        crop.findViewById<CropView>(R.id.cropView).setCropRect(RectF(0f, 0f, 200f, 150f))
        crop.findViewById<View>(R.id.buttonApply).performClick()
        shadowOf(host).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    private fun assertImageBackgroundOf200x150(creator: CreatorActivity) {
        waitFor("the cropped image becomes the background") {
            (creator.viewModel.currentBackground.get() as? ImageBackground)?.currentBitmap != null
        }
        val bitmap = (creator.viewModel.currentBackground.get() as ImageBackground).currentBitmap!!
        assertEquals(200 to 150, bitmap.width to bitmap.height)
    }

    @Test
    fun aGalleryPhotoPickedOnTheHomeScreenIsCroppedAndOpensAsTheBackground() {
        shadowOf(app).grantPermissions(*PermissionConsts.checkPermission33())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openGalleryFlow()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        cropFor(main)
        assertImageBackgroundOf200x150(openCreator(main))
    }

    @Test
    fun anImageSharedIntoTheAppIsCroppedAndOpensAsTheBackground() {
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, photo())
            .setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, share).setup().get()
        var started: Intent? = null
        waitFor("the splash screen starts the next screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            started = shadowOf(splash).nextStartedActivity
            started != null
        }
        assertEquals(CreatorActivity::class.java.name, started!!.component!!.className)
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, started).setup().get()
        waitFor("the shared image is sent to the crop screen") { shadowOf(creator).peekNextStartedActivityForResult() != null }
        cropFor(creator)
        assertImageBackgroundOf200x150(creator)
    }

    @Test
    fun addTextDuplicateDeleteThenUndoAndRedo() {
        val creator = creatorOn(Color.RED)
        val text = addTextThroughFeaturePanel(creator)
        assertSame(text, creator.viewModel.selectedSticker.get())
        val editor = FragmentUtils.getCurrentFragment(creator) as TextEditorFragment

        editor.postChanges() // the editor's duplicate button
        latestDialog<ConfirmCloneStickerDialog>().confirm()
        waitFor("the copy is added") { creator.stickerView.stickers.size == 2 }
        assertNotSame(text, creator.stickerView.stickers[1])

        // The delete icon sits on the selected sticker's top-left corner; the first one is selected again.
        creator.selectStickerAt(0)
        shadowOf(Looper.getMainLooper()).idle()
        val corner = text.mappedBound
        touch(creator.stickerView, MotionEvent.ACTION_DOWN, corner.left, corner.top)
        touch(creator.stickerView, MotionEvent.ACTION_UP, corner.left, corner.top)
        latestDialog<ConfirmDeleteStickerDialog>().confirm()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, creator.stickerView.stickers.size)

        waitFor("the delete can be undone") { creator.viewModel.canUndo.get() == true }
        clickByDescription(creator, R.string.lbl_undo)
        waitFor("undo brings the deleted sticker back") { creator.stickerView.stickers.size == 2 }
        clickByDescription(creator, R.string.lbl_redo)
        waitFor("redo removes it again") { creator.stickerView.stickers.size == 1 }
    }

    @Test
    fun theAutosavedDesignIsRestoredFromTheHomeScreen() {
        RxSchedulerHelper.computationScheduler // the app's computation scheduler stays the real one
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val creator = creatorOn(Color.BLUE)
        addTextThroughFeaturePanel(creator).setText("Saved")
        val file = LocalFileManager.lastEditDataFile
        file.delete()
        ticks.advanceTimeBy(10, TimeUnit.SECONDS)
        waitFor("the autosave writes the state file") { file.exists() && file.readText().contains("Saved") }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val restore = ArrayList<View>()
        latestDialog<ConfirmRestoreStateDialog>().window!!.decorView
            .findViewsWithText(restore, main.getString(R.string.lbl_restore), View.FIND_VIEWS_WITH_TEXT)
        (restore.single { (it as TextView).text == main.getString(R.string.lbl_restore) }.parent as View).performClick()
        val restored = openCreator(main)
        assertEquals("Saved", (restored.stickerView.stickers.single() as ITextSticker).stateSticker.text)
        assertEquals(ColorBackground(Color.BLUE), restored.viewModel.currentBackground.get())
    }

    /** Answers the activity [from] started for a result with what [AddTextActivity] returns for [words]. */
    private fun typeInAddText(from: Activity, words: String) {
        val request = shadowOf(from).nextStartedActivityForResult
        val addText = Robolectric.buildActivity(AddTextActivity::class.java, request.intent).setup().get()
        addText.findViewById<EditText>(R.id.t).setText(words)
        addText.returnResult()
        shadowOf(from).receiveResult(request.intent, shadowOf(addText).resultCode, shadowOf(addText).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun doubleTapEditsTheWordsAndATextDesignDrawsTypedWords() {
        val creator = creatorOn(Color.WHITE)
        val text = addTextThroughFeaturePanel(creator)
        val centre = text.mappedBound
        repeat(2) {
            touch(creator.stickerView, MotionEvent.ACTION_DOWN, centre.centerX(), centre.centerY())
            touch(creator.stickerView, MotionEvent.ACTION_UP, centre.centerX(), centre.centerY())
        }
        typeInAddText(creator, "Hello there")
        assertEquals("Hello there", text.stateSticker.text)

        creator.onBackPressed() // back to the feature grid
        shadowOf(Looper.getMainLooper()).idle()
        tapItem(creator.findViewById<View>(R.id.flFeature).findViewById(R.id.recyclerView), 7) // TEXT_TEMPLATE
        typeInAddText(creator, "Good morning")
        waitFor("a text design is added") { creator.stickerView.stickers.size == 2 }
        val design = creator.stickerView.stickers.last() as ITextTemplateSticker
        assertEquals("Good morning", design.state.text)
    }

    private fun slide(bar: SeekBar, fraction: Float) {
        val y = bar.height / 2f
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        touch(bar, MotionEvent.ACTION_DOWN, bar.width / 2f, y)
        touch(bar, MotionEvent.ACTION_MOVE, x, y)
        touch(bar, MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens a panel through the text editor's own action and gives the view the creator shows for it. */
    private fun panel(creator: CreatorActivity, editor: TextEditorFragment, open: TextEditorFragment.() -> Unit): View {
        editor.open()
        shadowOf(Looper.getMainLooper()).idle()
        return FragmentUtils.getCurrentFragment(creator).requireView()
    }

    @Test
    fun theTextEditorsPanelsStyleTheSelectedText() {
        val creator = creatorOn(Color.WHITE)
        val text = addTextThroughFeaturePanel(creator)
        val editor = FragmentUtils.getCurrentFragment(creator) as TextEditorFragment
        val before = text.stateSticker.stateTextColor

        tapItem(panel(creator, editor) { openTextPanel() }.findViewById(R.id.m0), 2)
        assertNotEquals(before, text.stateSticker.stateTextColor)

        slide(panel(creator, editor) { openOpacity() }.findViewById(R.id.S0), 0.25f)
        assertTrue(text.getOpacity3() < 255)

        slide(panel(creator, editor) { openCurveText() }.findViewById(R.id.seekBarCurve), 0.9f)
        assertTrue(text.getCurve() > 0f)

        panel(creator, editor) { openFormatText() }.findViewById<View>(R.id.itemBold).performClick()
        assertEquals(listOf(StateTextStyle.BoldStyle), text.stateSticker.styles)
    }
}
