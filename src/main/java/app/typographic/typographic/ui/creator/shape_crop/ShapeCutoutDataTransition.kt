/*
 * Parcelable sealed type that carries an image file path, with one case for starting a new edit
 * and one for returning a result.
 */
package app.typographic.typographic.ui.creator.shape_crop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ShapeCutoutDataTransition : Parcelable {

    @Parcelize
    data class NewEditTransition(
        val imageFilePath: String
    ) : ShapeCutoutDataTransition()

    @Parcelize
    data class ResultTransition(
        val imageFilePath: String
    ) : ShapeCutoutDataTransition()
}
