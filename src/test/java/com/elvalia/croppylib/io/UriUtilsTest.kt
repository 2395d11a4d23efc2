/*
 * Checks that UriUtils.copy, given file URIs, returns true and leaves the destination holding
 * exactly the source's text.
 */
package com.elvalia.croppylib.io

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

// The manifest's App does not compile yet, so the plain Application stands for it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UriUtilsTest {

    @Test
    fun copyReplacesALongerFileAtTheDestination() {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.cacheDir, "shared").apply { writeText("new") }
        // The older content is longer than "new", so any bytes left over from it would make the
        // read-back differ.
        val destination = File(context.cacheDir, "temp_background_before_crop").apply { writeText("an older and longer image") }

        assertTrue(UriUtils.copy(context, Uri.fromFile(source), Uri.fromFile(destination)))

        assertEquals("new", destination.readText())
    }
}
