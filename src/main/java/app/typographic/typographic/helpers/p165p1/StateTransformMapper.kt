/*
 * Builds a Filter.Adjust from a stored adjust entry by matching its id against the AdjustFilter
 * entries, and returns null when no entry has that id.
 */
package app.typographic.typographic.helpers.p165p1

import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.filters.AdjustFilter
import app.typographic.typographic.state.entities.StateAdjust

fun StateAdjust.Filter.toFilterAdjust(): Filter.Adjust? {
    return Filter.Adjust(
        AdjustFilter.values().firstOrNull { this.id == it.id } ?: return null,
        adjustProgress
    )
}
