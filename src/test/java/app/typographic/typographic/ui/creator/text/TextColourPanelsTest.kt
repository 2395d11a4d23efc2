/*
 * Robolectric tests that drive the text editor's colour panels and check which colour state the
 * added text sticker ends with. Every test first calls addText from TextEditorPanels, which sets
 * creator and text. open then clicks a labelled item in the current fragment and returns the panel
 * it shows, and tapFirst or tapColour taps a list item and returns it, so the expected value is
 * built from whatever was tapped. Some tests first seed shared state (chances in Preferences,
 * custom palettes in ColorPaletteRepository, granted permissions), and some check a dialog, a
 * started activity or a stored palette instead of the text.
 */
package app.typographic.typographic.ui.creator.text

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.typographic.typographic.dialog.NoPointsDialog
import androidx.appcompat.app.AlertDialog
import com.skydoves.colorpickerview.ColorPickerView
import org.robolectric.shadows.ShadowDialog
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.repo.ColorPaletteRepository
import app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteFragment
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.ColorPaletteUI
import app.typographic.typographic.entities.ui.GradientUI
import app.typographic.typographic.entities.ui.TextureUI
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.ColorPaletteText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.ColorWordText
import app.typographic.typographic.state.entities.TextureText
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.utils.Preferences
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The text editor's colour panels: solid colour, gradient, palettes, single words, texture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextColourPanelsTest : TextEditorPanels() {

    @Test
    fun aColourFromTheListColoursTheText() {
        addText()
        // tapColour waits for the list to fill, taps its first ColorUI.Item and returns that
        // item's int value, so the expected ColorText follows whichever colour comes first.
        val colour = tapColour(open(R.string.colors).findViewById(R.id.m0))
        assertEquals(ColorText(colour), text.stateSticker.stateTextColor)
    }

    @Test
    fun aColourPickedInTheCustomDialogColoursTheText() {
        addText()
        // Tapping the Custom entry opens a dialog instead of colouring the text, so the colour is
        // chosen there and committed with the positive button.
        tapFirst(open(R.string.colors).findViewById(R.id.m0)) { it == ColorUI.Custom }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker sits somewhere inside the dialog's layout, so it is searched for from the
        // decor view; the !! fails the test if none is found.
        picker(dialog.window!!.decorView)!!.selectByHsvColor(android.graphics.Color.RED)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(ColorText(android.graphics.Color.RED), text.stateSticker.stateTextColor)
    }

    /**
     * Depth-first search: a ColorPickerView is returned as is, a ViewGroup yields the first match
     * among its children in child order, and any other view yields null.
     */
    private fun picker(view: View): ColorPickerView? = view as? ColorPickerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { picker(group.getChildAt(it)) } }

    @Test
    fun anImageGradientColoursTheTextAndSpendsAChance() {
        addText()
        // The test later expects 0 chances, so applying the image gradient must spend this one.
        Preferences.increaseChancesAvailable(creator, 1) // one chance earned
        val gradient = tapFirst(open(R.string.gradients).findViewById(R.id.m0)) { it is GradientUI.ImageItem } as GradientUI.ImageItem
        // The gradient is not applied by the time the tap returns, so the state is polled; waitFor
        // idles the looper between checks and fails after 15 seconds.
        waitFor("the gradient image is applied") { text.stateSticker.stateTextColor == ColorGradientText(gradient.data.assetFilePath) }
        assertEquals(0, Preferences.getChancesAvailable(creator))
    }

    /**
     * No chance is earned here, so the gradient tap must show NoPointsDialog and leave the colour
     * as captured before it.
     */
    @Test
    fun withoutChancesAGradientAsksForPointsAndLeavesTheText() {
        addText()
        val before = text.stateSticker.stateTextColor
        tapFirst(open(R.string.gradients).findViewById(R.id.m0)) { it is GradientUI.ColorItem }
        assertTrue(ShadowDialog.getLatestDialog() is NoPointsDialog)
        assertEquals(before, text.stateSticker.stateTextColor)
    }

    @Test
    fun aPaletteColoursTheText() {
        addText()
        val palette = tapFirst(open(R.string.lbl_color_palette).findViewById(R.id.rvPalettes)) { it is ColorPaletteUI.Item } as ColorPaletteUI.Item
        assertEquals(ColorPaletteText(palette.data.colors), text.stateSticker.stateTextColor)
    }

    @Test
    fun aNewPaletteOfTwoColoursIsSavedAndColoursTheText() {
        addText()
        val palettes = open(R.string.lbl_color_palette).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPalettes)
        // The create item is found by its text among laid-out views, so the list must show its
        // first row before open can find it.
        waitFor("the palettes are listed") { palettes.layoutManager?.findViewByPosition(0) != null }
        open(R.string.lbl_create) // the first item
        val editor = current().requireView()
        val first = tapColour(editor.findViewById(R.id.recyclerView))
        editor.findViewById<View>(R.id.j).performClick() // the palette's second slot
        // The filter skips the first colour, so the two slots hold different values and their
        // saved order can be checked.
        val second = (tapFirst(editor.findViewById(R.id.recyclerView)) { it is ColorUI.Item && it.data.value != first } as ColorUI.Item).data.value
        open(R.string.lbl_save)
        waitFor("the palette editor closes") { current() is TemplateColorPaletteFragment }
        val palette = listOf(Color(first), Color(second))
        assertEquals(ColorPaletteText(palette), text.stateSticker.stateTextColor)
        // single() also requires exactly one custom palette in the repository.
        assertEquals(palette, ColorPaletteRepository.getCustomPalettes().single().colors)
    }

    @Test
    fun withFiveOwnPalettesANewOneAsksForPremium() {
        addText()
        // Five two-colour palettes, e.g. it = 0 gives Color(0) and Color(1); blockingAwait stores
        // each one before the panel loads.
        repeat(5) { ColorPaletteRepository.addCustomPalette(ColorPalette(listOf(Color(it), Color(it + 1)), true)).blockingAwait() }
        tapFirst(open(R.string.lbl_color_palette).findViewById(R.id.rvPalettes)) { it == ColorPaletteUI.CreateNewItem }
        assertEquals(PremiumActivity2::class.java.name, shadowOf(creator).nextStartedActivity.component!!.className)
        assertTrue(current() is TemplateColorPaletteFragment)
    }

    @Test
    fun aColourOnTheSelectedWordsColoursThem() {
        addText()
        tapColour(open(R.string.lbl_color_word).findViewById(R.id.recyclerView))
        // The safe cast gives null for any other state type, so polling goes on until a
        // ColorWordText with at least one span appears.
        waitFor("the words are coloured") { (text.stateSticker.stateTextColor as? ColorWordText)?.spansInfo?.isNotEmpty() == true }
    }

    @Test
    fun aGalleryPhotoBecomesTheTextsTexture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionConsts.checkPermission33())
        addText()
        tapFirst(open(R.string.lbl_texture).findViewById(R.id.m0)) { it is TextureUI.PickGallery }
        val pick = shadowOf(creator).nextStartedActivityForResult
        val photo = File(creator.cacheDir, "texture.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers the 64x64 PNG's file Uri as the result of the pick intent captured above.
        shadowOf(creator).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the texture is applied") { text.stateSticker.stateTextColor is TextureText }
    }
}
