package app.typographic.typographic.edit_helper

import android.graphics.Bitmap
import app.typographic.typographic.edit_helper.p196c.p198b0.DuplicatePhotoProjectUseCase
import app.typographic.typographic.edit_helper.p196c.p198b0.RenamePhotoProjectUseCase
import app.typographic.typographic.edit_helper.p196c.p198b0.SavePhotoProjectUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.RestoreEditStateWrapperFromProjectUseCase
import app.typographic.typographic.edit_helper.usecase.exception.ProjectExistedException
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.repo.PhotoProjectRepository
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.sysutils.ExportMimeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Save as project, then what the project menu and the background picker do with it: duplicate,
 * rename and open (restore into the editor's files).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectUseCasesTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun png(name: String): File = File(context.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The creator's export: an image file and a state file with a text sticker on an image background. */
    private fun saveDesignAsProject(name: String, overrideExist: Boolean = false) {
        val state = StateWrapper(
            stateBackground = ImageBackground(png("background.png").absolutePath),
            listTextState = listOf(StateTextSticker(text = "Hello"))
        )
        StateWrapperFactory.writeState(state, LocalFileManager.tempStateWrapperForExportFile, false)
        val image = png("temp_image_for_export")
        SavePhotoProjectUseCase.save(
            name, LocalFileManager.tempStateWrapperForExportFile.absolutePath, image.absolutePath,
            ExportMimeType.PNG, overrideExist
        ).blockingAwait()
    }

    private fun names() = PhotoProjectRepository.getAllProjects().blockingGet().map { it.projectName }.sorted()

    @Before
    fun emptyTable() {
        PhotoProjectRepository.getAllProjects().blockingGet().forEach {
            PhotoProjectRepository.deleteProject(it).blockingAwait()
        }
    }

    @Test
    fun savingUnderATakenNameIsRefusedUnlessOverwriting() {
        saveDesignAsProject("Poster")

        val error = SavePhotoProjectUseCase.save(
            "Poster", LocalFileManager.tempStateWrapperForExportFile.absolutePath,
            LocalFileManager.tempImageForExportFile.absolutePath, ExportMimeType.PNG, false
        ).blockingGet()
        assertTrue(error is ProjectExistedException)

        saveDesignAsProject("Poster", overrideExist = true)
        assertEquals(listOf("Poster"), names())
    }

    @Test
    fun duplicateAddsACopyAndRenameMovesTheProject() {
        saveDesignAsProject("Poster")

        DuplicatePhotoProjectUseCase().duplicate("Poster", "Poster copy").blockingAwait()
        assertEquals(listOf("Poster", "Poster copy"), names())

        RenamePhotoProjectUseCase().rename("Poster copy", "Flyer").blockingAwait()
        assertEquals(listOf("Flyer", "Poster"), names())
        assertFalse(File(context.filesDir, "Photo Project/Poster copy").exists())
        val renamed = PhotoProjectRepository.getProject("Flyer").blockingGet()
        assertEquals("Hello", StateWrapperFactory.loadStateFromPath(renamed.stateWrapperFilePath, true)!!.listTextState.single().text)

        assertTrue(RenamePhotoProjectUseCase().rename("Flyer", "Poster").blockingGet() is ProjectExistedException)
    }

    @Test
    fun openingAProjectRestoresItsStickersIntoEditingFiles() {
        saveDesignAsProject("Poster")
        val project = PhotoProjectRepository.getProject("Poster").blockingGet()
        // The project keeps its own copy of the background.
        val kept = (StateWrapperFactory.loadStateFromPath(project.stateWrapperFilePath, true)!!.stateBackground as ImageBackground).imageFilePath
        assertTrue(kept.startsWith(LocalFileManager.getProjectDir("Poster").absolutePath) && File(kept).exists())

        val restored = RestoreEditStateWrapperFromProjectUseCase.instance.restoreEditState(project).blockingFirst()

        assertEquals("Hello", restored.listTextState.single().text)
        val background = (restored.stateBackground as ImageBackground).imageFilePath
        assertTrue(background.startsWith(LocalFileManager.editingDir.absolutePath))
        assertTrue(File(background).exists())
    }
}
