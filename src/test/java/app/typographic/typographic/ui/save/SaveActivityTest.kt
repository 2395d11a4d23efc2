/*
 * Robolectric tests of the save screen. setUp writes a 1080x1350 PNG and a state file with one
 * text sticker to the export temp files, and open starts SaveActivity with a SaveTransitionData
 * pointing at them. Opening the activity puts the image into FakeMediaStore, and the tests then
 * check share, wallpaper, preview, delete on back, recreation and project saving against that
 * saved Uri. Rx io and computation work is made synchronous, yet some steps still finish later, so
 * idleUntil polls the main looper. setUp deletes all projects, so the project counts asserted
 * start from the projects each test adds.
 */
package app.typographic.typographic.ui.save

import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.FakeMediaStore
import app.typographic.typographic.R
import app.typographic.typographic.databinding.ActivitySaveBinding
import app.typographic.typographic.databinding.ActivityDetailImageBinding
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmSaveProjectDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmUpgradePremiumDialog
import app.typographic.typographic.edit_helper.dialogs.SaveProjectDialog
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.repo.PhotoProjectRepository
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.ui.folder.FolderActivity
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.ui.save.detail.DetailImageActivity
import app.typographic.typographic.sysutils.ExportMimeType
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The save screen as the creator opens it after an export (I2-I5): an HD PNG and the design's
 * state file with a text sticker.
 */
@RunWith(RobolectricTestRunner::class)
class SaveActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val store = FakeMediaStore.install()
    /**
     * Every test uses the same export temp file, and setUp rewrites it each time.
     */
    private val image: File = LocalFileManager.tempImageForExportFile

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Clears every stored project so project counts start from zero.
        PhotoProjectRepository.getAllProjects().blockingGet().forEach {
            PhotoProjectRepository.deleteProject(it).blockingAwait()
        }
        image.outputStream().use {
            // This width of 1080 is what later tests read back from the store and from the
            // wallpaper.
            Bitmap.createBitmap(1080, 1350, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The state file holds one text sticker whose text is "Hello".
        StateWrapperFactory.writeState(
            StateWrapper(listTextState = listOf(StateTextSticker(text = "Hello"))),
            LocalFileManager.tempStateWrapperForExportFile, false
        )
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).runToEndOfTasks()

    /** RxSchedulerHelper keeps the io scheduler it first got, before the test's trampoline is set. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for at most 10 seconds with 20 ms sleeps and never throws, so callers must assert
        // afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
    }

    private fun open(): SaveActivity {
        val data = SaveTransitionData(image.absolutePath, LocalFileManager.tempStateWrapperForExportFile.absolutePath, ExportMimeType.PNG)
        val intent = Intent(context, SaveActivity::class.java).putExtra("extrasTransitionData", data)
        // Idling after setup lets the activity finish the insert that savedUri reads.
        return Robolectric.buildActivity(SaveActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun savedUri(activity: SaveActivity): Uri = activity.viewModel.savedUri.get()!!

    /**
     * Adds projects named "Project 1" up to "Project count", each with id 0 and both timestamps
     * set to its index.
     */
    private fun addProjects(count: Int) = (1..count).forEach {
        PhotoProjectRepository.saveProject(PhotoProject(0, "Project $it", "", "", it.toLong(), it.toLong())).blockingAwait()
    }

    private fun projectCount() = PhotoProjectRepository.getCount().blockingGet()

    @Test
    fun theExportedImageIsInsertedIntoMediaStore() {
        val activity = open()

        val stored = store.bytesOf(savedUri(activity))
        assertEquals(1080, BitmapFactory.decodeByteArray(stored, 0, stored.size).width)
        // The saved path is relative: Pictures/Typographic/IMG_ followed by digits and .png.
        assertTrue(activity.viewModel.savedFilePath.get()!!.matches(Regex("Pictures/Typographic/IMG_\\d+\\.png")))
    }

    @Test
    fun shareSendsTheSavedImageUri() {
        val activity = open()
        // A share target is registered before the click so the share intent resolves to an
        // activity.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("image/png"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.target"; name = "Share" } }
        )

        val shareList = activity.findViewById<RecyclerView>(R.id.z0)
        shareList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(savedUri(activity), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun wallpaperIsSetFromTheExportedImage() {
        val activity = open()

        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<ActivitySaveBinding>(root)!!.cardShareAction.performClick()
        idle()

        assertEquals(context.getString(R.string.success_set_wallpaper), ShadowToast.getTextOfLatestToast())
        assertEquals(1080, shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        // Only the system wallpaper is set; the lock screen gets none.
        assertNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun turningTheScreenKeepsTheImageToSave() {
        val data = SaveTransitionData(image.absolutePath, LocalFileManager.tempStateWrapperForExportFile.absolutePath, ExportMimeType.PNG)
        val intent = Intent(context, SaveActivity::class.java).putExtra("extrasTransitionData", data)
        // Recreating the activity must leave the temp image in place.
        Robolectric.buildActivity(SaveActivity::class.java, intent).setup().recreate()
        idle()
        assertTrue(image.exists())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Glide decodes the image
    fun thePreviewOpensTheSavedImageFullScreen() {
        val activity = open()

        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<ActivitySaveBinding>(root)!!.imageBack.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailImageActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(DetailImageActivity::class.java, intent).setup().get()
        val image = DataBindingUtil.getBinding<ActivityDetailImageBinding>(detail.findViewById(R.id.contentLayout))!!.zoomImage
        // The image loads asynchronously, so its drawable is polled for.
        idleUntil { image.drawable != null }
        assertNotNull(image.drawable)
    }

    @Test
    fun backWithDeleteRemovesTheSavedImageAndCloses() {
        val activity = open()
        val uri = savedUri(activity)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as ConfirmDeleteDialog).confirm()
        idle()

        // The deleted Uri must give an empty cursor.
        context.contentResolver.query(uri, null, null, null, null)!!.use { assertEquals(0, it.count) }
        assertTrue(activity.isFinishing)
    }

    /** Clicks the view showing [label] (or its nearest parent with a click listener) in [root]; gives the activity it starts. */
    private fun clickLabel(activity: SaveActivity, root: View, label: Int): String? {
        val found = ArrayList<View>()
        root.findViewsWithText(found, context.getString(label), View.FIND_VIEWS_WITH_TEXT)
        // Climbs from the label to its nearest ancestor with a click listener; single() fails if
        // the label is absent or shown more than once.
        var view: View = found.single()
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
        // Null when the click starts no activity.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /** I6: a project is saved, then Save again opens the finish screen, whose items each open what they say. */
    @Test
    fun saveAsProjectWritesTheFolderAndARow() {
        // Six projects exist beforehand, so the new one is the seventh.
        addProjects(6)
        val activity = open()

        activity.onSaveClicked()
        (ShadowDialog.getLatestDialog() as ConfirmSaveProjectDialog).onConfirmClick()
        idleUntil { ShadowDialog.getLatestDialog() is SaveProjectDialog }
        val nameDialog = ShadowDialog.getLatestDialog() as SaveProjectDialog
        // The test expects this name to save nothing, as the count stays at six.
        nameDialog.submitName("Poster.bak")
        idle()
        assertEquals(6, projectCount())
        nameDialog.submitName("Poster")
        // The success toast marks the project as saved.
        idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.save_project_success) }

        val project = PhotoProjectRepository.getProject("Poster").blockingGet()
        assertTrue(project.id > 0)
        assertTrue(File(project.stateWrapperFilePath).exists())
        // The state file must lie in the directory LocalFileManager gives for the project's name.
        assertEquals(LocalFileManager.getProjectDir("Poster"), File(project.stateWrapperFilePath).parentFile)

        activity.onSaveClicked()
        idle()
        // The second save opens the finish screen in the fragment container under R.id.x.
        val finish = activity.supportFragmentManager.findFragmentById(R.id.x)!!.requireView()
        assertEquals(FolderActivity::class.java.name, clickLabel(activity, finish, R.string.lbl_my_images))
        assertEquals(PremiumActivity2::class.java.name, clickLabel(activity, finish, R.string.lbl_remove_ads))
        assertEquals(MainActivity::class.java.name, clickLabel(activity, finish, R.string.lbl_home))
        // Home also finishes the save screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theEighthProjectAsksForAPurchase() {
        // Seven projects exist, so confirming shows ConfirmUpgradePremiumDialog instead of the
        // name dialog and nothing is added.
        addProjects(7)
        val activity = open()

        activity.onSaveClicked()
        (ShadowDialog.getLatestDialog() as ConfirmSaveProjectDialog).onConfirmClick()
        idleUntil { ShadowDialog.getLatestDialog() is ConfirmUpgradePremiumDialog }

        assertNotNull(ShadowDialog.getLatestDialog() as ConfirmUpgradePremiumDialog)
        assertEquals(7, projectCount())
    }
}
