/*
 * Builds the creator panel lists through CommonUIDataHelper and checks them against the bundled
 * assets, reading each Single with blockingGet so the list is complete first. Emoji and palette
 * lists are flat: title or create entries are followed by runs of items, and the tests walk them
 * by position. Saved palettes go in through ColorPaletteRepository before their list is read. The
 * remote packs are loaded after StandInHost.start, and each URL is opened and decoded.
 */
package app.typographic.typographic.helpers

import android.graphics.BitmapFactory
import app.typographic.typographic.StandInHost
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.entities.type.UnLockType
import app.typographic.typographic.entities.ui.ColorPaletteUI
import app.typographic.typographic.entities.ui.EmojiUI
import app.typographic.typographic.entities.ui.LayerUI
import app.typographic.typographic.entities.ui.StickerUI
import app.typographic.typographic.repo.ColorPaletteRepository
import app.typographic.typographic.utils.PremiumHelperUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

/**
 * The lists the creator's panels show, built from the bundled assets and raw files.
 */
@RunWith(RobolectricTestRunner::class)
class CommonUIDataHelperTest {

    private fun assetExists(uri: String) {
        // AssetManager takes paths relative to the assets root, so the file URI prefix is
        // stripped. open throws when the file is absent, which fails the test; the stream is
        // closed at once.
        RuntimeEnvironment.getApplication().assets.open(uri.removePrefix("file:///android_asset/")).close()
    }

    /** E2: each category of emoji/info.json is a title followed by the images of its folder. */
    @Test
    fun emojiCategoriesListEachFolderImages() {
        val entities = CommonUIDataHelper.getEmojiCategories().blockingGet()

        val titles = entities.filterIsInstance<EmojiUI.Title>()
        // Only the Title entries are compared here, in list order.
        assertEquals(listOf("Smileys", "Hearts", "Stars"), titles.map { it.title })
        titles.forEach { title ->
            val start = entities.indexOf(title) + 1
            // A category's items run from just after its title up to the next non-item entry. If
            // the title appeared twice, indexOf would find only the first.
            val items = entities.drop(start).takeWhile { it is EmojiUI.Item }.map { it as EmojiUI.Item }
            assertTrue(title.title, items.isNotEmpty())
            items.forEach {
                // Each image must live under the folder named by its category's tag.
                assertTrue(it.data.assetFilePath.startsWith("file:///android_asset/${title.tag}/"))
                assetExists(it.data.assetFilePath)
            }
        }
    }

    /** E3: ornaments from the 20th on are locked when locking is allowed. */
    @Test
    fun ornamentsFromTheTwentiethAreLocked() {
        // The true argument allows locking; the call on the last line of this test passes false.
        val items = CommonUIDataHelper.getDecoratorItems(DecorationType.Border, true).blockingGet()

        assertTrue(items.size > 20)
        // The expected flags are built by index. For 25 items, positions 0 to 19 expect false and
        // 20 to 24 expect true.
        assertEquals(List(items.size) { it >= 20 }, items.map { it.isLock })
        assetExists(items.last().data.assetFilePath)
        assertTrue(CommonUIDataHelper.getDecoratorItems(DecorationType.Border, false).blockingGet().none { it.isLock })
    }

    /** D4: saved palettes are listed (deletable) before the packs, and count toward the limit of 5. */
    @Test
    fun savedPalettesAreListedAndCounted() {
        // Five palettes that differ only in their first colour (0 to 4), so their order in the
        // list can be checked.
        repeat(5) { i ->
            ColorPaletteRepository.addCustomPalette(ColorPalette(listOf(Color(i), Color(0xFF0000)), true)).blockingAwait()
        }

        val entities = CommonUIDataHelper.placeholderEntitiesZ.blockingGet()

        // The create entry comes first, and the saved palettes follow as a contiguous run of Item
        // entries.
        assertEquals(ColorPaletteUI.CreateNewItem, entities[0])
        val saved = entities.drop(1).takeWhile { it is ColorPaletteUI.Item }.map { (it as ColorPaletteUI.Item).data }
        assertEquals((0 until 5).map { listOf(Color(it), Color(0xFF0000)) }, saved.map { it.colors })
        assertTrue(saved.all { it.isEnableDelete })
        // Position 6 is 1 create entry plus 5 saved palettes, so the first pack's title must come
        // right after them.
        assertEquals(ColorPaletteUI.Title("Warm"), entities[6])
        assertEquals(5, ColorPaletteRepository.getCustomPaletteCount())
    }

    /** E1, F10, F11: every image of the remote sticker, layer and frame packs is served by the content host. */
    @Test
    fun remotePackImagesAreServedByTheHost() {
        // The host must be running before the layer, frame and sticker lists are loaded.
        StandInHost.start()
        val layers = CommonUIDataHelper.getLayerCategoriesAsync().blockingGet()
        assertEquals(listOf("color", "layer_shapes", "layer_light", "layer_paper"), layers.map { it.id })
        // The first category, color, is skipped. Each of the three others carries exactly one
        // unlock type, in the order free, ads, premium.
        assertEquals(listOf(listOf(UnLockType.FREE), listOf(UnLockType.ADS), listOf(UnLockType.PREMIUM)), layers.drop(1).map { it.unlockType })
        // Only remote layer items have URLs. Frame items are all taken, and sticker items are
        // filtered to remote ones.
        val urls = layers.flatMap { it.content.items }.filterIsInstance<LayerUI.Item.ImageRemote>().map { it.fullPath } +
            CommonUIDataHelper.getFrameCategories().blockingGet().flatMap { it.content.items }.map { it.path } +
            CommonUIDataHelper.getStickerCategories().blockingGet().flatMap { it.content.items }.filterIsInstance<StickerUI.RemoteItem>().map { it.path }

        assertTrue(urls.size > 3)
        urls.forEach { url ->
            assertTrue(url, url.startsWith(PremiumHelperUtils.getBaseUrl()))
            // decodeStream returns null on bytes that are not an image, so a non-null bitmap shows
            // the URL served a readable picture.
            assertNotNull(url, URL(url).openStream().use { BitmapFactory.decodeStream(it) })
        }
    }
}
