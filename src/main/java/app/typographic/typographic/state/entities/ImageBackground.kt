/*
 * Background state backed by an image file path; both bitmaps are transient, so serialization
 * keeps only the path.
 */
package app.typographic.typographic.state.entities

import android.graphics.Bitmap
import kotlin.jvm.Transient

data class ImageBackground(
    var imageFilePath: String = ""
): StateBackground() {

    @Transient
    var currentBitmap: Bitmap? = null

    @Transient
    var rawBitmap: Bitmap? = null

}
