/*
 * Text colour state holding a colour palette list, empty by default.
 */
package app.typographic.typographic.state.entities

import app.typographic.typographic.entities.data.Color

data class ColorPaletteText(var colorPalette: List<Color> = listOf()) : StateTextColor()
