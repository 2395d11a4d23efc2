/*
 * Holds mutable vertical and horizontal perspective amounts, each zero by default.
 */
package app.typographic.typographic.state.entities

data class StateBackgroundPerspective(
    var vertical: Float = 0.0f,
    var horizontal: Float = 0.0f,
)
