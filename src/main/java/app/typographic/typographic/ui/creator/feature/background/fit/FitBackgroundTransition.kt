/*
 * Wraps a single bitmap so it is passed as one value.
 */
package app.typographic.typographic.ui.creator.feature.background.fit

import android.graphics.Bitmap

data class FitBackgroundTransition(
    val bitmap: Bitmap
)
