/*
 * Names a pack and holds its items as lists of strings.
 */
package app.typographic.typographic.entities.data

data class ColorPalettePack(
    val name: String,
    val items: List<List<String>>
)
