/*
 * Contract for loading drawables for a list of image paths, with the result pairing those
 * drawables with their paths in one Single emission.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.drawable.Drawable
import io.reactivex.Single

interface GetPieceDataUseCase {
    fun getPieceData(paths: List<String>): Single<PieceDataResult>

    data class PieceDataResult(
        val drawables: List<Drawable>,
        val paths: List<String>,
    ) {
        override fun toString(): String = "ResultKt(drawables=$drawables, paths=$paths)"
    }
}
