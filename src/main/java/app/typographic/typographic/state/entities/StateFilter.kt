/*
 * Holds a filter id and an adjust progress that defaults to 70, as a StateTransform.
 */
package app.typographic.typographic.state.entities

data class StateFilter(
    var id: String = "",
    var adjustProgress: Int = 70,
) : StateTransform()
