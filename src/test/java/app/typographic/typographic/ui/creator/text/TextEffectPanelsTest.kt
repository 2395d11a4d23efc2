/*
 * Robolectric tests for the text editor's effect panels. Each test adds a text, opens a panel by
 * its label, then taps the panel's first plain colour or drags a seek bar with slide. It then
 * reads the resulting shadow, neon, border or curve back from the sticker.
 */
package app.typographic.typographic.ui.creator.text

import app.typographic.typographic.R
import app.typographic.typographic.state.entities.NeonTextEffect
import app.typographic.typographic.state.entities.ShadowTextEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The text editor's effect panels: shadow, neon, outline, curve. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextEffectPanelsTest : TextEditorPanels() {

    @Test
    fun aShadowColourAndBlurShadeTheText() {
        addText()
        val panel = open(R.string.lbl_shadow) // no ad loaded: the panel opens at once
        val colour = tapColour(panel.findViewById(R.id.m0))
        // A fraction of 1 drags the thumb to the right end of the track.
        slide(panel.findViewById(R.id.skBlurRadius), 1f)
        slide(panel.findViewById(R.id.skOffsetX), 0.5f)
        // The cast fails the test if the effect applied is not a shadow.
        val shadow = text.stateSticker.stateTextEffect as ShadowTextEffect
        assertEquals(colour, shadow.color)
        assertTrue(shadow.radius > 5f)
        assertEquals(0f, shadow.dx) // the bar's middle is no offset
    }

    @Test
    fun aNeonColourMakesTheTextGlow() {
        addText()
        val colour = tapColour(open(R.string.lbl_neon).findViewById(R.id.m0))
        assertEquals(colour, (text.stateSticker.stateTextEffect as NeonTextEffect).color)
    }

    @Test
    fun anOutlineColourAndWidthOutlineTheText() {
        addText()
        val panel = open(R.string.boders)
        val colour = tapColour(panel.findViewById(R.id.m0))
        slide(panel.findViewById(R.id.borderSizeSeekBar), 1f)
        assertEquals(colour, text.stateSticker.borderColor)
        assertTrue(text.stateSticker.borderSize > 0f)
    }

    @Test
    fun theCurveSliderBendsTheText() {
        addText()
        slide(open(R.string.lbl_curve).findViewById(R.id.seekBarCurve), 1f)
        // The full track must give exactly 360, checked with zero tolerance.
        assertEquals(360f, text.getCurve(), 0f)
    }
}
