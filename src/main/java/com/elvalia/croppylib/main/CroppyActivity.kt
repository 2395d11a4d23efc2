package com.elvalia.croppylib.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import app.typographic.typographic.R
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.io.UriInput
import java.io.IOException
import kotlin.math.max

/**
 * The crop screen: shows the request's image, lets the user set the rectangle (and pick a ratio),
 * and on done writes the cropped image to the request's destination Uri. The result is RESULT_OK
 * with the destination Uri as the intent's data; cancel or back gives RESULT_CANCELED.
 */
class CroppyActivity : AppCompatActivity() {

    private lateinit var cropRequest: CropRequest
    private lateinit var cropView: CropView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_croppy)
        cropRequest = intent.getParcelableExtra(KEY_CROP_REQUEST)!!
        cropView = findViewById(R.id.cropView)

        val bitmap = loadBitmap(cropRequest.sourceUri)
        if (bitmap == null) {
            Toast.makeText(this, R.string.error_can_not_get_file, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        cropView.setBitmap(bitmap)
        val accentColor = ContextCompat.getColor(this, cropRequest.croppyTheme.accentColor)
        cropView.setFrameColor(accentColor)

        val excluded = cropRequest.excludedAspectRatios
        findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios).apply {
            excludeAspectRatio(*excluded.toTypedArray())
            setItemSelectedListener { cropView.setAspectRatio(it.aspectRatioItem.aspectRatio) }
        }
        // The list starts on its first entry, so the rectangle starts with that ratio.
        AspectRatio.values().firstOrNull { it !in excluded }?.let { cropView.setAspectRatio(it) }

        findViewById<TextView>(R.id.buttonCancel).setOnClickListener { finish() }
        findViewById<TextView>(R.id.buttonApply).apply {
            setTextColor(accentColor)
            setOnClickListener { saveCroppedImage() }
        }
    }

    private fun saveCroppedImage() {
        val cropped = cropView.getCroppedBitmap() ?: return
        val destination = cropRequest.destinationUri
        val format = if (destination.path.orEmpty().endsWith(".png", true)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        val saved = try {
            contentResolver.openOutputStream(destination, "wt")?.use { cropped.compress(format, 100, it) } ?: false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
        if (!saved) {
            Toast.makeText(this, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
            return
        }
        setResult(Activity.RESULT_OK, Intent().setData(destination))
        finish()
    }

    /** Decodes the image at most MAX_SIZE pixels on its longer side, turned upright as its EXIF says. */
    private fun loadBitmap(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val stream = UriInput.openInputStream2(uri, this) ?: return null
        stream.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while (max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIZE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = UriInput.openInputStream2(uri, this)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        val degrees = try {
            UriInput.openInputStream2(uri, this)?.use { ExifInterface(it).rotationDegrees } ?: 0
        } catch (e: IOException) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object {
        private const val KEY_CROP_REQUEST = "KEY_CROP_REQUEST"
        private const val MAX_SIZE = 2048

        fun newIntent(context: Context, cropRequest: CropRequest): Intent =
            Intent(context, CroppyActivity::class.java).putExtra(KEY_CROP_REQUEST, cropRequest)
    }
}
