package app.typographic.typographic.repo

import app.typographic.typographic.edit_helper.p196c.p198b0.CheckAvailableCreateNewProject
import app.typographic.typographic.entities.data.PhotoProject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoProjectRepositoryTest {

    private fun project(name: String, time: Long) = PhotoProject(0, name, "", "", time, time)

    @Before
    fun emptyTable() {
        PhotoProjectRepository.getAllProjects().blockingGet().forEach {
            PhotoProjectRepository.deleteProject(it).blockingAwait()
        }
    }

    @Test
    fun theEighthProjectNeedsAPurchase() {
        (1..6).forEach { PhotoProjectRepository.saveProject(project("Poster $it", it.toLong())).blockingAwait() }
        assertTrue(CheckAvailableCreateNewProject.observeCanCreateNewProject().blockingGet())

        PhotoProjectRepository.saveProject(project("Poster 7", 7L)).blockingAwait()

        assertFalse(CheckAvailableCreateNewProject.observeCanCreateNewProject().blockingGet())
    }

    @Test
    fun savingUnderAStoredIdReplacesTheRowAndAMissingNameIsNoProject() {
        PhotoProjectRepository.saveProject(project("Trip", 1L)).blockingAwait()
        val stored = PhotoProjectRepository.getProject("Trip").blockingGet()

        stored.projectName = "Holiday"
        PhotoProjectRepository.saveProject(stored).blockingAwait()

        assertEquals(listOf("Holiday"), PhotoProjectRepository.getAllProjects().blockingGet().map { it.projectName })
        assertEquals(PhotoProject.NO_PROJECT, PhotoProjectRepository.getProject("Trip").blockingGet())
        assertFalse(PhotoProjectRepository.hasProject("Trip").blockingGet())
    }
}
