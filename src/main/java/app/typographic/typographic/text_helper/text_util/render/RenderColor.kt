package app.typographic.typographic.text_helper.text_util.render

/**
 * Color property object
 */
sealed class RenderColor {
    /**
     * Both gradient variants are drawn through a shader instead of a plain color.
     */
    val isGradient get() = this is GradientColorImage || this is GradientColorCode
    data class ColorCode(val code: Int) : RenderColor()
    data class GradientColorCode(val angle: Int, val colors: List<Int>) : RenderColor()
    data class GradientColorImage(val path: String) : RenderColor()
}
