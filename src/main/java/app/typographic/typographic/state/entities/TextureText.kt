/*
 * A text fill made from an image file, placed by rotation, offset and shader scale, with scale
 * defaulting to 1 by 1.
 */
package app.typographic.typographic.state.entities

import android.graphics.PointF

data class TextureText(
    var imageFilePath: String = "",
    var rotation: Float = 0f,
    var offset: PointF = PointF(),
    var shaderScale: PointF = PointF(1f, 1f)
) : StateTextColor()
