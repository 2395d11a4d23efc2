/*
 * Describes text coloring as one solid color, an angled gradient built from a color list, or a
 * gradient image given by path.
 */
package app.typographic.typographic.text_helper.text_util.render

/**
 * Color property object
 */
sealed class RenderColor {
    val isGradient get() = this is GradientImageColor || this is GradientCodeColor
    data class SolidColor(val code: Int) : RenderColor()
    data class GradientCodeColor(val angle: Int, val colors: List<Int>) : RenderColor()
    data class GradientImageColor(val path: String) : RenderColor()
}
