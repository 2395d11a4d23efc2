package app.typographic.typographic.ui.store.style

import app.typographic.typographic.StandInHost
import app.typographic.typographic.helper.font.FontImportHelper
import app.typographic.typographic.helper.font.FontLoader
import app.typographic.typographic.repo.FontRepository
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FontStoreTest {

    @Before
    fun startHost() {
        StandInHost.start()
    }

    @Test
    fun aFontOfTheStoreIsDownloadedAndThenListedAmongTheTextFonts() {
        // The store's list, as its pages load it; the preview of a row downloads the font.
        val font = FontRepository.observeFonts().blockingGet().first { it.family == "DejaVu Serif" }
        FontLoader.loadTypeface(font).blockingFirst()

        // Picked in the store and imported on leaving it.
        FontImportHelper.syncFonts(setOf(font.fontId), emptyList()).blockingAwait()

        val textFonts = FontRepository.observeImportedFonts(true).blockingGet().map { File(it.filePath) }
        assertEquals(listOf(font.fontId), textFonts.map { it.name })
        assertArrayEquals(File("stubs/host/files/fonts/DejaVuSerif.ttf").readBytes(), textFonts.single().readBytes())
    }
}
