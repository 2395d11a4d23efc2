/*
 * Robolectric tests for the text editor's layout panels. Each test adds a text, opens panels by
 * label, and then drags seek bars to a fraction of their track or clicks items. It reads size,
 * style, alignment, opacity, rotation, bounds or background back from the sticker.
 */
package app.typographic.typographic.ui.creator.text

import android.view.View
import app.typographic.typographic.R
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.StateTextStyle
import app.typographic.typographic.text_helper.text_background.TextHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The text editor's size, format, opacity, position and background panels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextLayoutPanelsTest : TextEditorPanels() {

    @Test
    fun theSizeAndSpacingSlidersResizeTheText() {
        addText()
        val panel = open(R.string.lbl_size) // no ad loaded: the panel opens at once
        slide(panel.findViewById(R.id.Y0), 1f)
        slide(panel.findViewById(R.id.N0), 1f)
        // The right end of each track gives MAX_TEXT_SIZE and a letter spacing of 1.
        assertEquals(TextHelper.MAX_TEXT_SIZE, text.stateSticker.textSize, 0.01f)
        assertEquals(1f, text.stateSticker.letterSpacing, 0.01f)
    }

    @Test
    fun formatItemsBoldenAndAlignTheText() {
        addText()
        val panel = open(R.string.lbl_format)
        panel.findViewById<View>(R.id.itemBold).performClick()
        // Alignment is chosen through open, which climbs from the label to its nearest clickable
        // parent.
        open(R.string.lbl_left)
        assertEquals(listOf(StateTextStyle.BoldStyle), text.stateSticker.styles)
        assertEquals(app.typographic.typographic.state.entities.StateTextAlignment.ALIGN_LEFT, text.stateSticker.alignment)
    }

    @Test
    fun theOpacitySliderFadesTheText() {
        addText()
        // Half the track gives about half of 255, so 127 is checked within 3.
        slide(open(R.string.lbl_opacity).findViewById(R.id.S0), 0.5f)
        assertEquals(127f, text.getOpacity3().toFloat(), 3f) // of 255
    }

    @Test
    fun thePositionPanelRotatesAndAlignsTheText() {
        addText()
        val panel = open(R.string.lbl_position)
        // Three quarters of the range: -180 + 0.75 × 360 = 90 degrees, checked within 2.
        slide(panel.findViewById(R.id.W0), 0.75f)
        assertEquals(90f, text.rotation, 2f) // -180..180
        panel.findViewById<View>(R.id.buttonRelative).performClick()
        idle()
        // In relative mode the left button puts the bound's left edge at 0; in manual mode the
        // same button moves the text one step left instead.
        tapDescribed(panel, R.string.lbl_left)
        assertEquals(0f, text.mappedBound.left, 1f)
        panel.findViewById<View>(R.id.buttonManual).performClick()
        idle()
        tapDescribed(panel, R.string.lbl_left)
        assertEquals(-10f, text.mappedBound.left, 1f) // the move panel's step starts at 10px
    }

    /**
     * Matches by content description rather than text, because these buttons are found that way;
     * zero or several matches fail single().
     */
    private fun tapDescribed(panel: View, description: Int) {
        val found = ArrayList<View>()
        panel.findViewsWithText(found, creator.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        idle()
    }

    @Test
    fun theBackgroundPanelsFillPadAndRoundTheTextsBox() {
        addText()
        open(R.string.background)
        val colour = tapColour(open(R.string.colors).findViewById(R.id.m0))
        // Back leaves the colour panel so that the padding item can be found in the panel shown
        // next.
        creator.onBackPressed()
        idle()
        slide(open(R.string.lbl_padding).findViewById(R.id.a1), 1f)
        creator.onBackPressed()
        idle()
        slide(open(R.string.lbl_corner).findViewById(R.id.roundCornerSeekBar), 1f)
        val box = text.stateSticker.stateBackground
        assertEquals(ColorText(colour), box.backgroundColor)
        assertTrue(box.verticalPadding > 0f)
        assertTrue(box.roundCornerPercent > 0f)
    }
}
