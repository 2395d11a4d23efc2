/*
 * Builds a copy of a supported sticker from its saved state, placed at the identity transform, and
 * offers it as a Single. Each branch copies the state, overwrites its matrix values and rebuilds
 * the sticker through that type's factory; any other type fails.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import android.graphics.Matrix
import app.typographic.typographic.edit_helper.usecase.brushdata.DataToBrushUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.GetBrushUseCase
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import io.reactivex.Single
import p382f.p448g.p449a.p452j.Sticker

class CloneStickerUseCase {

    private val brushUseCase: GetBrushUseCase by lazy { DataToBrushUseCase() }

    // Copies the sticker state and resets its transform to the identity matrix
    private fun cloneSticker(sticker: Sticker): Sticker = when (sticker) {
        is ITextSticker -> {
            val copiedState = StateWrapperFactory.instance.copyState(sticker.saveState(0))
            // Matrix.getValues writes the nine identity values into matrixArray, so the array must
            // hold at least nine entries.
            Matrix().getValues(copiedState.matrixArray)
            ITextSticker.fromState(copiedState)
        }
        is IBitmapSticker -> {
            val copiedState = StateWrapperFactory.instance.copyState(sticker.saveState(0))
            Matrix().getValues(copiedState.matrixArray)
            // The clone receives the original's bitmap and border bitmap objects rather than new
            // ones.
            IBitmapSticker.fromState(copiedState, sticker.bitmap, sticker.borderBitmap)
        }
        is IHandDrawSticker -> {
            val copiedState = StateWrapperFactory.instance.copyState(sticker.saveState(0))
            Matrix().getValues(copiedState.matrixArray)
            // blockingGet blocks the calling thread until the brushes are rebuilt from the state's
            // brush data.
            IHandDrawSticker.fromState(copiedState, brushUseCase.getBrushes(copiedState.brushData).blockingGet())
        }
        is ITextTemplateSticker -> {
            val copiedState = StateWrapperFactory.instance.copyState(sticker.syncState(0))
            Matrix().getValues(copiedState.matrixArray)
            ITextTemplateSticker.createFromState(copiedState, sticker.bitmap)
        }
        else -> error("Sticker not supported")
    }

    /**
     * fromCallable defers cloning until subscription and reports the error thrown for unsupported
     * stickers as onError.
     */
    fun cloneStickerAsync(sticker: Sticker): Single<Sticker> =
        Single.fromCallable { cloneSticker(sticker) }

}
