/*
 * Holds one integer blur radius as a StateTransform, zero by default.
 */
package app.typographic.typographic.state.entities

data class StateBlur(
    var blurRadius: Int = 0,
) : StateTransform()
