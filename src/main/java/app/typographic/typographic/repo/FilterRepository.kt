/*
 * Builds three filter lists from the PresetFilter, GlitchFilter and AdjustFilter enums, with one
 * entry per enum constant in declaration order. Each list is cached on first use. The same cached
 * objects are returned on every call. setGlitchProgress edits a glitch entry in place, so its
 * change shows up in later glitch requests.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.filters.AdjustFilter
import app.typographic.typographic.filters.GlitchFilter
import app.typographic.typographic.filters.PresetFilter

import io.reactivex.Completable
import io.reactivex.Single

object FilterRepository {

    private val normalFilters = ArrayList<Filter.Normal>()
    private val glitchFilters = ArrayList<Filter.Glitch>()
    private val adjustFilters = ArrayList<Filter.Adjust>()

    fun getNormalFiltersSingle(): Single<List<Filter.Normal>> {
        return Single.fromCallable {
            if (normalFilters.isEmpty()) {
                val normalFiltersNew = PresetFilter.values()
                    .map {
                        Filter.Normal(it)
                    }
                normalFilters.addAll(normalFiltersNew)
            }
            normalFilters
        }
    }

    fun getGlitchFiltersSingle(): Single<List<Filter.Glitch>> {
        return Single.fromCallable {
            if (glitchFilters.isEmpty()) {
                val glitchFiltersNew = GlitchFilter.values()
                    .map {
                        // Every glitch filter starts at progress 70, while adjust filters start at
                        // the value their enum type gives.
                        Filter.Glitch(it, 70)
                    }
                glitchFilters.addAll(glitchFiltersNew)
            }
            glitchFilters
        }
    }

    fun getAdjustFiltersSingle(): Single<List<Filter.Adjust>> {
        return Single.fromCallable {
            if (adjustFilters.isEmpty()) {
                val adjustFiltersNew = AdjustFilter.values()
                    .map {
                        Filter.Adjust(it, it.defaultProgress)
                    }
                adjustFilters.addAll(adjustFiltersNew)
            }
            adjustFilters
        }
    }

    // Sets the progress of the glitch filter whose type has the given id
    fun setGlitchProgress(id: String, progress: Int): Completable {
        // Going through the getter builds the glitch list first if it is still empty, so the id
        // can be found on a first call.
        return getGlitchFiltersSingle()
            .map { result ->
                val glitch = result.firstOrNull { it.type.id == id }
                glitch?.adjustProgress = progress
            }.ignoreElement()
    }

}
