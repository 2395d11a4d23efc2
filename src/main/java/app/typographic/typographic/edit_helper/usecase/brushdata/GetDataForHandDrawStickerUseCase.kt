package app.typographic.typographic.edit_helper.usecase.brushdata

import android.graphics.Matrix
import android.util.Size
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.p297h.IBrush
import io.reactivex.Single

/**
 * Contract for turning stored strokes into what a hand-draw sticker needs. ResultKt bundles the
 * stroke data, the live brushes built from it and the matrix that places them, delivered once
 * through a Single.
 */
interface GetDataForHandDrawStickerUseCase {

    fun getDataForSticker(
        listBrushData: List<BrushData>,
        stickerViewSize: Size
    ): Single<ResultKt>

    data class ResultKt(
        val brushData: List<BrushData>,
        val listBrush: List<IBrush>,
        val matrix: Matrix
    )
}
