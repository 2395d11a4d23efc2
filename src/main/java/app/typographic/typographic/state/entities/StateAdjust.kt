/*
 * Transform state holding a set of filters, each pairing an id with an adjust progress value.
 */
package app.typographic.typographic.state.entities

data class StateAdjust(
    val listFilter: Set<Filter> = emptySet()
): StateTransform() {

    data class Filter(
        val id: String,
        var adjustProgress: Int,
    )

}
