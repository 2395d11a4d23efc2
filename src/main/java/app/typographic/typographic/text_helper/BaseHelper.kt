/*
 * Sets or clears a Paint's shadow layer from a text effect, for the helpers that subclass it.
 */
package app.typographic.typographic.text_helper

import android.graphics.Paint

import app.typographic.typographic.state.entities.NeonTextEffect
import app.typographic.typographic.state.entities.ShadowTextEffect
import app.typographic.typographic.state.entities.StateTextEffect

abstract class BaseHelper {
    fun applyShadowEffect(paint: Paint, effect: StateTextEffect) {
        // The neon glow uses zero offsets so the shadow sits under the text, and any other effect
        // clears an earlier shadow.
        when (effect) {
            is ShadowTextEffect -> {
                paint.setShadowLayer(effect.radius, effect.dx, effect.dy, effect.color)
            }

            is NeonTextEffect -> paint.setShadowLayer(effect.radius, 0f, 0f, effect.color)

            else -> paint.clearShadowLayer()
        }

    }
}
