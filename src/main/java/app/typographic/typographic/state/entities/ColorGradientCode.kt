/*
 * Text colour state: a gradient given by an angle and colour ints.
 */
package app.typographic.typographic.state.entities

data class ColorGradientCode(val angle: Int, val colors: List<Int>) : StateTextColor()
