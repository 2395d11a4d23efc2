package app.typographic.typographic.ui.background

import android.graphics.Bitmap
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.MenuProjectDialog
import app.typographic.typographic.edit_helper.dialogs.RenameProjectDialog
import app.typographic.typographic.edit_helper.p196c.p198b0.SavePhotoProjectUseCase
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.repo.PhotoProjectRepository
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.CreatorTransitionData
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.utils.Preferences
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The picker's projects strip (J2, J3): open a project, and duplicate and rename it from its menu. */
@RunWith(RobolectricTestRunner::class)
class ProjectStripTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        PhotoProjectRepository.getAllProjects().blockingGet().forEach { PhotoProjectRepository.deleteProject(it).blockingAwait() }
        StateWrapperFactory.writeState(StateWrapper(listTextState = listOf(StateTextSticker(text = "Hello"))), LocalFileManager.tempStateWrapperForExportFile, false)
        LocalFileManager.tempImageForExportFile.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        SavePhotoProjectUseCase.save("Poster", LocalFileManager.tempStateWrapperForExportFile.absolutePath,
            LocalFileManager.tempImageForExportFile.absolutePath, ExportMimeType.PNG, false).blockingAwait()
        Preferences.setPremium(context, true)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Home's create button opens the picker. */
    private fun openPicker(): BackgroundActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.openCreateScreen()
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == BackgroundActivity::class.java.name }
        return Robolectric.buildActivity(BackgroundActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun names(activity: BackgroundActivity) = activity.viewModel.projects.value!!.map { it.data.projectName }

    private fun item(activity: BackgroundActivity, position: Int) =
        activity.findViewById<RecyclerView>(R.id.recyclerViewProjects).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aProjectOpensInTheCreatorAndItsMenuDuplicatesAndRenames() {
        val picker = openPicker()
        assertEquals(listOf("Poster"), names(picker))

        picker.showProjectMenu(0)
        (ShadowDialog.getLatestDialog() as MenuProjectDialog).onSecondOptionClick()
        idle()
        assertEquals(setOf("Poster", "Poster copy"), names(picker).toSet())

        picker.showProjectMenu(names(picker).indexOf("Poster copy"))
        (ShadowDialog.getLatestDialog() as MenuProjectDialog).onThirdOptionClick()
        (ShadowDialog.getLatestDialog() as RenameProjectDialog).submitRename("Flyer")
        idle()
        assertEquals(setOf("Poster", "Flyer"), names(picker).toSet())

        val poster = names(picker).indexOf("Poster")
        picker.findViewById<RecyclerView>(R.id.recyclerViewProjects).scrollToPosition(poster)
        idle()
        item(picker, poster).performClick()
        val started = generateSequence { shadowOf(picker).nextStartedActivity }.first { it.component?.className == CreatorActivity::class.java.name }
        val data = started.getParcelableExtra<CreatorTransitionData>("extrasTransitionData") as CreatorTransitionData.NewFromExistingProject
        assertEquals("Poster", data.photoProject.projectName)
    }
}
