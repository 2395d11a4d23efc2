/*
 * Loads the bitmap for one collage piece and turns it into a Drawable, filtering it on the GPU
 * only when the piece's state is an AdjustFilter2. getPieceDrawable chains the bitmap load into
 * applyPieceState, which either defers filtering into Single.fromCallable or wraps the bitmap at
 * once. Because filtering sits inside fromCallable, it runs at subscription on the caller's chosen
 * scheduler. Every Drawable is built from App.instance resources.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.typographic.typographic.App
import app.typographic.typographic.filters.FilterFactory
import app.typographic.typographic.helpers.p164o1.GPUFilterHelper
import app.typographic.typographic.ui.collage.state.PieceFilter
import io.reactivex.Single

class FilterPieceUseCase(private val getImageCollageBitmapUseCase: GetImageCollageBitmapUseCase = ImageCollageBitmapUseCase()) {

    fun getPieceDrawable(imagePath: String, pieceFilter: PieceFilter?, index: Int): Single<Drawable> =
        getImageCollageBitmapUseCase.loadCollageBitmap(imagePath, index)
            .flatMap {
                // The use case is passed in so the companion function can reach the private
                // applyFilterAsync.
                applyPieceState(pieceFilter, this, it)
            }


    private fun applyFilterAsync(bitmap: Bitmap, adjustFilter: PieceFilter.AdjustFilter2): Single<Drawable> =
        Single.fromCallable {
            applyFilter(adjustFilter, bitmap)
        }

    companion object {

        @JvmStatic
        fun applyFilter(state: PieceFilter.AdjustFilter2, bitmap: Bitmap): Drawable {
            var filteredBitmap: Bitmap? = bitmap
            // A blank filterId means no filter, so the bitmap is wrapped unchanged.
            if (state.filterId.isNotBlank()) {
                filteredBitmap = FilterFactory
                    .createFilter(state.filterId, state.adjustProgress)?.value?.let {
                        GPUFilterHelper.applyFilter(bitmap, it)
                    }
                // If no filter was created or applied, a stack trace is printed and the
                // original bitmap is used.
                if (filteredBitmap == null) try {
                    throw Exception()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return BitmapDrawable(App.instance.resources, filteredBitmap ?: bitmap)
        }


        @JvmStatic
        fun applyPieceState(pieceState: PieceFilter?, useCase: FilterPieceUseCase, bitmap: Bitmap): Single<Drawable> {
            // A null state or any other PieceFilter subtype yields the unfiltered bitmap.
            return if (pieceState is PieceFilter.AdjustFilter2) {
                useCase.applyFilterAsync(bitmap, pieceState)
            } else {
                Single.just(BitmapDrawable(App.instance.resources, bitmap))
            }
        }
    }

}
