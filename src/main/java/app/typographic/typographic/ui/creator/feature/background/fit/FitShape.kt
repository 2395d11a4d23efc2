/*
 * Shape settings; only size can change after creation, the rest are fixed.
 */
package app.typographic.typographic.ui.creator.feature.background.fit

import android.graphics.Bitmap

data class FitShape(
    val imagePath: String = "",
    var size: Float = 0f,
    val shapeBitmap: Bitmap? = null,
    val backgroundBitmap: Bitmap? = null
)
