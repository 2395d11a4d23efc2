/*
 * Rebuilds live brush objects from stored BrushData, in the same order as the input. The mapping
 * is deferred in a Single until subscription, and a failure in any entry becomes the Single's
 * error instead of a partial list.
 */
package app.typographic.typographic.edit_helper.usecase.brushdata

import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.newBrush
import app.typographic.typographic.view.handdraw.p297h.IBrush
import io.reactivex.Single

class DataToBrushUseCase : GetBrushUseCase {

    companion object {
        private fun toBrushList(listBrushData: List<BrushData>) =
            listBrushData.map { it.newBrush() }
    }

    override fun getBrushes(
        listBrushData: List<BrushData>
    ): Single<List<IBrush>> {
        return Single.fromCallable {
            toBrushList(listBrushData)
        }
    }
}
