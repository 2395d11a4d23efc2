/*
 * Loads a drawable for each image path, one after another, and pairs the drawables with the same
 * path list in a PieceDataResult.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.drawable.Drawable

import io.reactivex.Single

class PieceDataUseCase(
    private val getImageDrawableUseCase: GetImageDrawableUseCase = ImageCollageDrawableUseCase()
) : GetPieceDataUseCase {

    override fun getPieceData(imagesPath: List<String>): Single<GetPieceDataUseCase.PieceDataResult> {
        return Single.fromCallable {
            buildPieceData(imagesPath)
        }
    }

    private fun buildPieceData(imagesPath: List<String>): GetPieceDataUseCase.PieceDataResult {
        val drawables = ArrayList<Drawable>()
        // Every image gets the total count, so with the default loaders all pieces are sized for
        // one grid. For example, 9 paths load each at a third of the screen.
        val imageCount = imagesPath.size
        imagesPath.forEach {
            val drawable = getImageDrawableUseCase.loadImageDrawable(it, imageCount)
                .blockingGet()
            drawables.add(drawable)
        }
        return GetPieceDataUseCase.PieceDataResult(drawables, imagesPath)
    }
}
