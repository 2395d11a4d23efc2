@file:JvmName("ColorPainter")

package app.typographic.typographic.text_helper.text_util.render

import android.graphics.Paint

import app.typographic.typographic.helpers.GradientHelper
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText

/**
 * SolidColor only sets the color, so a shader left on a reused paint stays in place. Gradients
 * build a shader sized to width by height.
 */
fun RenderColor.apply(paint: Paint, width: Float, height: Float) {
    if (this is RenderColor.SolidColor) {
        paint.color = code
    } else if (this is RenderColor.GradientImageColor) {
        paint.shader = GradientHelper.createTextBitmapShader(ColorGradientText(path), width, height)
    } else if (this is RenderColor.GradientCodeColor) {
        paint.shader = GradientHelper.createShader(ColorGradientCode(angle, colors), width, height)
    }
}
