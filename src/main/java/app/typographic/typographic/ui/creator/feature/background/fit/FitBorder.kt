/*
 * Border colour and width; the defaults are colour 0 and zero width.
 */
package app.typographic.typographic.ui.creator.feature.background.fit

data class FitBorder(val borderColor: Int = 0, val borderWidth: Float = 0f)
