package app.typographic.typographic.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import app.typographic.typographic.FakeMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val store = FakeMediaStore.install()

    private fun pngFile(width: Int, height: Int): File {
        val file = File(context.filesDir, "temp_image_for_export")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun savedImageIsInsertedUnderPicturesTypographicWithItsBytes() {
        val file = pngFile(1080, 1350)

        val uri = GalleryRepository.saveImage(file.absolutePath, "png").blockingGet()

        context.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Pictures/Typographic", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            assertTrue(it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).matches(Regex("IMG_\\d+\\.png")))
            assertEquals("image/png", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)))
            assertEquals(0, it.getInt(it.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)))
        }
        val stored = store.bytesOf(uri)
        assertTrue(stored.contentEquals(file.readBytes()))
        assertEquals(1080, BitmapFactory.decodeByteArray(stored, 0, stored.size).width)
    }
}
