package app.typographic.typographic.helpers

import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.entities.type.UnLockType
import app.typographic.typographic.entities.ui.ColorPaletteUI
import app.typographic.typographic.entities.ui.EmojiUI
import app.typographic.typographic.entities.ui.LayerUI
import app.typographic.typographic.repo.ColorPaletteRepository
import app.typographic.typographic.utils.PremiumHelperUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The lists the creator's panels show, built from the bundled assets and raw files.
 */
@RunWith(RobolectricTestRunner::class)
class CommonUIDataHelperTest {

    private fun assetExists(uri: String) {
        RuntimeEnvironment.getApplication().assets.open(uri.removePrefix("file:///android_asset/")).close()
    }

    /** E2: each category of emoji/info.json is a title followed by the images of its folder. */
    @Test
    fun emojiCategoriesListEachFolderImages() {
        val entities = CommonUIDataHelper.getEmojiCategories().blockingGet()

        val titles = entities.filterIsInstance<EmojiUI.Title>()
        assertEquals(listOf("Smileys", "Hearts", "Stars"), titles.map { it.title })
        titles.forEach { title ->
            val start = entities.indexOf(title) + 1
            val items = entities.drop(start).takeWhile { it is EmojiUI.Item }.map { it as EmojiUI.Item }
            assertTrue(title.title, items.isNotEmpty())
            items.forEach {
                assertTrue(it.data.assetFilePath.startsWith("file:///android_asset/${title.tag}/"))
                assetExists(it.data.assetFilePath)
            }
        }
    }

    /** E3: ornaments from the 20th on are locked when locking is allowed. */
    @Test
    fun ornamentsFromTheTwentiethAreLocked() {
        val items = CommonUIDataHelper.getDecoratorItems(DecorationType.Border, true).blockingGet()

        assertTrue(items.size > 20)
        assertEquals(List(items.size) { it >= 20 }, items.map { it.isLock })
        assetExists(items.last().data.assetFilePath)
        assertTrue(CommonUIDataHelper.getDecoratorItems(DecorationType.Border, false).blockingGet().none { it.isLock })
    }

    /** D4: saved palettes are listed (deletable) before the packs, and count toward the limit of 5. */
    @Test
    fun savedPalettesAreListedAndCounted() {
        repeat(5) { i ->
            ColorPaletteRepository.addCustomPalette(ColorPalette(listOf(Color(i), Color(0xFF0000)), true)).blockingAwait()
        }

        val entities = CommonUIDataHelper.placeholderEntitiesZ.blockingGet()

        assertEquals(ColorPaletteUI.CreateNewItem, entities[0])
        val saved = entities.drop(1).takeWhile { it is ColorPaletteUI.Item }.map { (it as ColorPaletteUI.Item).data }
        assertEquals((0 until 5).map { listOf(Color(it), Color(0xFF0000)) }, saved.map { it.colors })
        assertTrue(saved.all { it.isEnableDelete })
        assertEquals(ColorPaletteUI.Title("Warm"), entities[6])
        assertEquals(5, ColorPaletteRepository.getCustomPaletteCount())
    }

    /** F10: colours come first, then the packs of res/raw/background_layers, locked by their unlock type. */
    @Test
    fun layerCategoriesStartWithColoursThenThePacks() {
        val categories = CommonUIDataHelper.getLayerCategoriesAsync().blockingGet()

        assertEquals(listOf("color", "layer_shapes", "layer_light", "layer_paper"), categories.map { it.id })
        assertTrue(categories[0].content.items.all { it is LayerUI.Item.Color })
        assertEquals(
            listOf(listOf(UnLockType.FREE), listOf(UnLockType.ADS), listOf(UnLockType.PREMIUM)),
            categories.drop(1).map { it.unlockType }
        )
        val shapes = categories[1]
        val url = PremiumHelperUtils.getBaseUrl() + "layers/shapes/shapes_01.png"
        assertEquals(url, (shapes.content.items[0] as LayerUI.Item.ImageRemote).fullPath)
        assertEquals(url, shapes.previewImage)
    }
}
