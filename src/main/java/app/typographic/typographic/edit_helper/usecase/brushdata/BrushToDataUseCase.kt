/*
 * Turns live brush objects into their stored BrushData form. The mapping runs inside a Single, so
 * it happens only on subscription and any exception in a brush ends the Single with an error.
 */
package app.typographic.typographic.edit_helper.usecase.brushdata

import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.p297h.IBrush
import io.reactivex.Single

class BrushToDataUseCase : GetBrushDataUseCase {

    companion object {
        private fun toBrushDataList(listBrush: List<IBrush>): List<BrushData> =
            listBrush.map { it.toBrushData() }
    }

    override fun getBrushData(
        listBrush: List<IBrush>
    ): Single<List<BrushData>> {
        return Single.fromCallable {
            toBrushDataList(listBrush)
        }
    }
}
