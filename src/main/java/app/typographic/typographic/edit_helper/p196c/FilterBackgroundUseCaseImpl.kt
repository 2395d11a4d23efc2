/*
 * Applies GPU image filters to a background bitmap: one named filter for filter state, or a group
 * of adjustment filters for adjust state. Both public methods wrap the work in
 * Observable.fromCallable, so the GPU pass runs on subscription and a thrown exception reaches
 * subscribers as onError.
 */
package app.typographic.typographic.edit_helper.p196c

import android.content.Context
import android.graphics.Bitmap

import app.typographic.typographic.filters.FilterFactory
import app.typographic.typographic.helpers.p164o1.GPUFilterHelper
import app.typographic.typographic.state.entities.StateAdjust
import app.typographic.typographic.state.entities.StateFilter

import io.reactivex.Observable

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

class FilterBackgroundUseCaseImpl : FilterBackgroundUseCase {

    override fun applyFilter(
        context: Context,
        originalBackground: Bitmap,
        stateFilter: StateFilter
    ): Observable<Bitmap> =
        Observable.fromCallable { applyFilter(stateFilter, originalBackground) }

    override fun applyAdjust(
        context: Context,
        originalBackground: Bitmap,
        stateAdjust: StateAdjust
    ): Observable<Bitmap> =
        Observable.fromCallable { applyAdjustments(stateAdjust, originalBackground) }

    private fun applyAdjustments(
        stateAdjust: StateAdjust,
        originalBackground: Bitmap
    ): Bitmap? {
        var filteredBackground: Bitmap? = originalBackground
        // An empty adjustment list skips the GPU pass and returns the original bitmap object
        // itself.
        if (stateAdjust.listFilter.isNotEmpty()) {
            // mapNotNull drops ids the factory cannot build, so the group may hold fewer filters
            // than the state lists. Each filter gets its own adjustProgress.
            val gpuAdjustments: List<GPUImageFilter> = stateAdjust.listFilter.mapNotNull {
                FilterFactory.createFilter(
                    it.id,
                    it.adjustProgress
                )?.value
            }
            // All adjustments go into one GPUImageFilterGroup, so a single helper call applies
            // them in list order.
            filteredBackground = GPUFilterHelper.applyFilter(
                originalBackground,
                GPUImageFilterGroup(gpuAdjustments)
            )

            // Throwing here gives a clear message, because fromCallable would otherwise fail on
            // the null with a generic error.
            if (filteredBackground == null) {
                throw IllegalStateException("Adjustment group produced no bitmap")
            }
        }

        return filteredBackground
    }

    private fun applyFilter(stateFilter: StateFilter, originalBackground: Bitmap): Bitmap? {
        var bitmap: Bitmap? = originalBackground
        // A blank id means no filter, and the original is returned. A null from the factory or the
        // helper raises an error naming the filter id.
        if (stateFilter.id.isNotBlank()) {
            val gpuFilter =
                FilterFactory.createFilter(stateFilter.id, stateFilter.adjustProgress)?.value

            bitmap = gpuFilter?.let {
                GPUFilterHelper
                    .applyFilter(originalBackground, it)
            }

            if (bitmap == null) {
                throw IllegalStateException("Filter ${stateFilter.id} produced no bitmap")
            }
        }
        return bitmap
    }
}
