/*
 * Text colour state that names a gradient by a path string.
 */
package app.typographic.typographic.state.entities

data class ColorGradientText(var gradientPath: String) : StateTextColor()
