/*
 * Maps a text color from editor state to the renderer's color: solid colors, code-defined
 * gradients with their angle and color list, and image gradients by file path. Any other subtype
 * prints a stack trace and yields null, so callers must handle a missing render color.
 */
package app.typographic.typographic.helpers.p165p1

import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.text_helper.text_util.render.RenderColor

fun StateTextColor.toRenderColor(): RenderColor? {
    return when (this) {
        is ColorText -> RenderColor.SolidColor(this.color)
        is ColorGradientCode -> RenderColor.GradientCodeColor(this.angle, this.colors)
        is ColorGradientText -> RenderColor.GradientImageColor(this.gradientPath)
        else -> try {
            // The exception is thrown only so that a stack trace reaches the log, and the branch's
            // value is null.
            throw Exception("Not supported")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
