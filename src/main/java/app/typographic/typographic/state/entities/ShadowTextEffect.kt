/*
 * Text effect state holding a color plus radius, dx and dy, each defaulting to 5.
 */
package app.typographic.typographic.state.entities

data class ShadowTextEffect(
    var color: Int = 0,
    var radius: Float = 5f,
    var dx: Float = 5f,
    var dy: Float = 5f,
): StateTextEffect()
