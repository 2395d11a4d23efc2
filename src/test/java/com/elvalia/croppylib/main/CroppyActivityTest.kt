/*
 * Tests the crop screen as CropHelper starts it, under a plain Application and native graphics so
 * bitmaps are really drawn, compressed and decoded. sourceImage writes a 400x300 PNG with four
 * colored quadrants. openCropScreen starts the crop from a host activity and builds CroppyActivity
 * from the started request, and assertColor compares pixels with a tolerance. The tests crop by a
 * set rectangle, by the 1:1 ratio from the list, and from a missing source.
 */
package com.elvalia.croppylib.main

import android.app.Application
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.helpers.CropHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The manifest's App does not compile yet, so the plain Application stands for it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CroppyActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val destination = File(context.cacheDir, "temp_background_after_crop")

    /** A 400x300 PNG: red top-left, blue top-right, green bottom-left, yellow bottom-right. */
    private fun sourceImage(): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        listOf(Color.RED to RectF(0f, 0f, 200f, 150f), Color.BLUE to RectF(200f, 0f, 400f, 150f),
            Color.GREEN to RectF(0f, 150f, 200f, 300f), Color.YELLOW to RectF(200f, 150f, 400f, 300f))
            .forEach { (color, rect) -> paint.color = color; canvas.drawRect(rect, paint) }
        return File(context.cacheDir, "source.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Starts the crop as the app does (CropHelper on an activity) and opens the crop screen it asks for. */
    private fun openCropScreen(source: Uri): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CropHelper.cropImage(host, source, Uri.fromFile(destination))
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1717, started.requestCode)
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, started.intent).setup().get()
        // Draining the looper lets work posted during setup finish before a test reads or changes
        // the crop.
        shadowOf(Looper.getMainLooper()).idle()
        return crop
    }

    private fun assertColor(expected: Int, actual: Int) {
        // Compares red, green and blue (shifts 16, 8, 0), each needing a difference under 24;
        // alpha is ignored. For example, blue 0xFF0000FF against 0xFF1010F0 differs by 16, 16 and
        // 15, so it passes.
        val close = listOf(16, 8, 0).all { Math.abs((expected shr it and 0xff) - (actual shr it and 0xff)) < 24 }
        assertTrue("expected ${Integer.toHexString(expected)}, got ${Integer.toHexString(actual)}", close)
    }

    @Test
    fun cropsTheRectangleSetAndWritesItToTheDestination() {
        val crop = openCropScreen(Uri.fromFile(sourceImage()))

        // The written image must be 200 by 150, the rectangle's size, with blue near both of its
        // corners.
        crop.findViewById<CropView>(R.id.cropView).setCropRect(RectF(200f, 0f, 400f, 150f))
        crop.findViewById<View>(R.id.buttonApply).performClick()

        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        assertEquals(destination.path, CropHelper.getPathFromIntent(shadowOf(crop).resultIntent))
        val written = BitmapFactory.decodeFile(destination.path)
        assertEquals(200, written.width)
        assertEquals(150, written.height)
        assertColor(Color.BLUE, written.getPixel(4, 4))
        assertColor(Color.BLUE, written.getPixel(195, 145))
    }

    @Test
    fun aRatioPickedInTheListCropsTheLargestCentredRectangleOfIt() {
        val crop = openCropScreen(Uri.fromFile(sourceImage()))

        val list = crop.findViewById<RecyclerView>(R.id.recyclerViewAspectRatios)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "1:1" }.performClick()
        crop.findViewById<View>(R.id.buttonApply).performClick()

        val written = BitmapFactory.decodeFile(destination.path)
        assertEquals(300, written.width)
        assertEquals(300, written.height)
        assertColor(Color.RED, written.getPixel(4, 4))
        assertColor(Color.YELLOW, written.getPixel(295, 295))
    }

    @Test
    fun anUnreadableImageClosesTheScreenWithoutAResult() {
        val crop = openCropScreen(Uri.fromFile(File(context.cacheDir, "missing.png")))

        // A missing source must close the screen with RESULT_CANCELED and never create the
        // destination.
        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).resultCode)
        assertFalse(destination.exists())
    }
}
