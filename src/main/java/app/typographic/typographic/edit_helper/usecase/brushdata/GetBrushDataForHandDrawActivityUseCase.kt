/*
 * Maps stored strokes from sticker coordinates back into the hand-draw screen's coordinates.
 * transformBrushes defers the work in a Single, and the companion helper passes each stroke to
 * transformBrush. transformBrush copies the sticker matrix and post-scales it by the ratio of the
 * fitted background height to the sticker height. It then rebuilds the stroke's path, transforms
 * it and samples new points. Length-like fields such as width, dash sizes, spacing and blur radius
 * are multiplied by the matrix's scale, so they change in proportion to the points, and every
 * stroke comes back as a new BrushData object.
 */
package app.typographic.typographic.edit_helper.usecase.brushdata

import android.graphics.Matrix
import android.util.Size
import app.typographic.typographic.helpers.p164o1.BackgroundViewSizeProvider
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.getPoints
import app.typographic.typographic.utils.BackgroundViewUtils
import app.typographic.typographic.view.handdraw.HandDrawPath
import io.reactivex.Single
import kotlin.math.pow
import kotlin.math.sqrt

class GetBrushDataForHandDrawActivityUseCase {

    companion object {
        /**
         * Takes the use case as self because transformBrush is an instance member. The output
         * keeps input order and size, and an empty input gives an empty list.
         */
        private fun transformBrushList(
            listBrushData: List<BrushData>,
            self: GetBrushDataForHandDrawActivityUseCase,
            stickerMatrix: Matrix,
            stickerViewSize: Size
        ): List<BrushData> {
            return listBrushData.map {
                self.transformBrush(it, stickerMatrix, stickerViewSize)
            }
        }
    }

    // Ratio of the fitted background height to the sticker view height
    private fun computeBackgroundScale(stickerViewSize: Size): Float {
        // Only the height of the returned size is used.
        val size = BackgroundViewUtils.instance.computeFittedSize(
            stickerViewSize.width,
            stickerViewSize.height,
            BackgroundViewSizeProvider.getHandDrawViewHeight()
        )
        // Example: a fitted height of 1200 over a sticker height of 400 gives 3.0. A zero sticker
        // height makes this float division give infinity or NaN.
        val scale = size.height.toFloat() / stickerViewSize.height
        return scale.toFloat()
    }

    // Uniform scale factor of the matrix, taken from its first column
    private fun Matrix.getMatrixScale(): Float {
        // getValues fills the nine entries row by row. The result is the length of the first
        // column, so rotation does not change it: scaleX 0.6 with skewY 0.8 gives 1.0. With
        // non-uniform scaling it reflects only the x-axis factor.
        val values = FloatArray(9) { 0f }
        this.getValues(values)
        val scaleX = values[Matrix.MSCALE_X]
        val skewY = values[Matrix.MSKEW_Y]
        return sqrt(scaleX.pow(2) + skewY.pow(2))
    }

    private fun transformBrush(
        brushData: BrushData,
        stickerMatrix: Matrix,
        stickerViewSize: Size
    ): BrushData {
        // Copied so the caller's matrix stays unchanged and every stroke starts from the same
        // sticker transform.
        val matrix = Matrix(stickerMatrix)
        val scale = computeBackgroundScale(stickerViewSize)
        // postScale applies after the sticker transform. For example, a sticker scale of 2
        // followed by a ratio of 1.5 gives points a combined scale of 3.
        matrix.postScale(scale, scale)
        // Measured after the post-scale, so sizes get the same factor as the points.
        val scaleF = matrix.getMatrixScale()
        // listPoints come from sampling the transformed path, not from moving the stored points
        // one by one.
        val path = HandDrawPath.fromPoints(brushData.getPoints())
        path.transform(matrix)
        val listPoints = path.samplePoints()
        // Used as an expression, so it must cover every BrushData subtype. Colors and image paths
        // carry over unchanged, while every size-like field is scaled by scaleF.
        val newBrushData = when (brushData) {
            is BrushData.LineColor -> {
                BrushData.LineColor(
                    brushData.brushColor,
                    brushData.brushSize * scaleF,
                    listPoints
                )
            }
            is BrushData.LineImage -> {
                BrushData.LineImage(
                    brushData.imagePath,
                    brushData.brushSize * scaleF,
                    listPoints
                )
            }
            is BrushData.Dash -> {
                BrushData.Dash(
                    brushData.brushColor,
                    brushData.brushSize * scaleF,
                    brushData.dashWidth * scaleF,
                    brushData.dashSpace * scaleF,
                    listPoints
                )
            }
            is BrushData.Bloom -> {
                BrushData.Bloom(
                    brushData.imagePath,
                    brushData.brushSize * scaleF,
                    brushData.space * scaleF,
                    listPoints
                )
            }
            is BrushData.Neon -> {
                BrushData.Neon(
                    brushData.brushColor,
                    brushData.brushSize * scaleF,
                    brushData.blurRadius * scaleF,
                    listPoints
                )
            }
            is BrushData.Erase -> {
                // Besides its points, Erase has only its size to scale.
                BrushData.Erase(
                    brushData.brushSize * scaleF,
                    listPoints
                )
            }
        }
        return newBrushData
    }

    fun transformBrushes(
        listBrushData: List<BrushData>,
        stickerMatrix: Matrix,
        stickerViewSize: Size
    ): Single<List<BrushData>> {
        // this is passed explicitly because the companion helper has no instance of its own.
        return Single.fromCallable {
            transformBrushList(
                listBrushData,
                this,
                stickerMatrix,
                stickerViewSize
            )
        }
    }
}
