/*
 * Text effect state holding a color and a radius that defaults to 16.
 */
package app.typographic.typographic.state.entities

data class NeonTextEffect(
    var color: Int = 0,
    var radius: Float = 16f
): StateTextEffect()
