/*
 * Packs a set of strokes into a hand-draw sticker. It takes the box around all points, grows it by
 * half the widest brush plus the sticker padding, and shifts every stroke so that box starts at
 * the origin. The result holds the input data list after setPoints, the brushes built from it, and
 * a matrix that translates by the box corner and then scales by the ratio of sticker height to
 * fitted background height. All of this runs in a Single on subscription.
 */
package app.typographic.typographic.edit_helper.usecase.brushdata

import android.graphics.Matrix
import android.graphics.PointF
import android.util.Size
import app.typographic.typographic.ext.boundingRect
import app.typographic.typographic.helpers.p164o1.BackgroundViewSizeProvider
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.getAllPoints
import app.typographic.typographic.state.entities.getMaxBrushSize
import app.typographic.typographic.state.entities.getPoints
import app.typographic.typographic.state.entities.newBrush
import app.typographic.typographic.state.entities.setPoints
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.utils.BackgroundViewUtils
import io.reactivex.Single

class StickerDataUseCase : GetDataForHandDrawStickerUseCase {

    companion object {
        private fun buildStickerData(
            stickerDataUseCase: StickerDataUseCase,
            stickerViewSize: Size,
            listBrushData: List<BrushData>
        ): GetDataForHandDrawStickerUseCase.ResultKt {
            // Needs the use case instance because computeScale is a private instance member.
            val scale = stickerDataUseCase.computeScale(stickerViewSize)

            val listPoints = listBrushData.getAllPoints()
            val boundingRect = listPoints.boundingRect()
            val maxBrushSize = listBrushData.getMaxBrushSize()
            // The negative inset grows the rect on every side. With a max brush size of 20, each
            // edge moves out by 10 plus the padding, so wide strokes at the edge stay inside.
            val inset = -(maxBrushSize / 2f + IHandDrawSticker.padding)
            boundingRect.inset(inset, inset)
            // Translate first, then scale. A shifted point at (0,0) maps to (left*scale,
            // top*scale), which puts the strokes back where they were, in scaled space.
            val matrix = Matrix().apply {
                postTranslate(boundingRect.left, boundingRect.top)
                postScale(scale, scale)
            }
            // Points are moved so that the bounding rect starts at the origin
            val listBrush = listBrushData.map { brushData ->
                val transformPoints =
                    brushData.getPoints().map { point ->
                        PointF(point.x - boundingRect.left, point.y - boundingRect.top)
                    }
                // setPoints must come before newBrush so the brush is built from the shifted
                // points. The returned listBrushData therefore carries the shifted points too.
                brushData.setPoints(transformPoints)
                brushData.newBrush()
            }
            return GetDataForHandDrawStickerUseCase.ResultKt(
                listBrushData, listBrush, matrix
            )
        }
    }

    // Ratio of the sticker view height to the fitted background height
    private fun computeScale(stickerViewSize: Size): Float {
        val size = BackgroundViewUtils.instance.computeFittedSize(
            stickerViewSize.width,
            stickerViewSize.height,
            BackgroundViewSizeProvider.getHandDrawViewHeight()
        )
        // This is the inverse of the hand-draw activity's ratio. A sticker height of 400 over a
        // fitted height of 1200 gives about 0.333, and a zero fitted height gives infinity.
        val scaleY = stickerViewSize.height.toFloat() / size.height
        return scaleY.toFloat()
    }

    override fun getDataForSticker(
        listBrushData: List<BrushData>,
        stickerViewSize: Size
    ): Single<GetDataForHandDrawStickerUseCase.ResultKt> {
        // fromCallable defers the whole build until subscription, and an exception ends the Single
        // with an error.
        return Single.fromCallable {
            buildStickerData(this, stickerViewSize, listBrushData)
        }
    }
}
