/*
 * Holds an integer rotation plus horizontal and vertical flip values defaulting to 1.
 */
package app.typographic.typographic.state.entities

data class StateBackgroundRotation(
    var rotation: Int = 0,
    var flipH: Int = 1,
    var flipV: Int = 1,
)
