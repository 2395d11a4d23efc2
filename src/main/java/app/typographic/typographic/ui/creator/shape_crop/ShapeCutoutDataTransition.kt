package app.typographic.typographic.ui.creator.shape_crop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ShapeCutoutDataTransition : Parcelable {

    @Parcelize
    data class NewEdit(
        val imageFilePath: String
    ) : ShapeCutoutDataTransition()

    @Parcelize
    data class ResultKt(
        val imageFilePath: String
    ) : ShapeCutoutDataTransition()
}
