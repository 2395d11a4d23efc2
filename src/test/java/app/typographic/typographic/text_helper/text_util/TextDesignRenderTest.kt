package app.typographic.typographic.text_helper.text_util

import android.graphics.Bitmap
import android.graphics.Color
import app.typographic.typographic.edit_helper.p196c.p201w.GetBitmapByTextGeneratorLayoutUseCase
import app.typographic.typographic.repo.TextTemplateRepository
import app.typographic.typographic.text_helper.text_util.render.RenderColor
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextDesignRenderTest {

  private val words = "Happy birthday dear friend"

  private fun render(type: TextDesignGenerators, text: String = words, seed: Long = 1L): Bitmap =
    GetBitmapByTextGeneratorLayoutUseCase()
      .createThumbnail(text, seed, RenderColor.SolidColor(Color.WHITE), type, false, 0f)
      .blockingGet()!!

  private fun inkedPixels(bitmap: Bitmap): Int {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return pixels.count { Color.alpha(it) != 0 }
  }

  /** Every design the template list offers draws the typed words: other words, other pixels. */
  @Test
  fun everyDesignDrawsTheTypedWords() {
    for (type in TextTemplateRepository.getTemplates()) {
      val bitmap = render(type)
      assertTrue("$type drew nothing", inkedPixels(bitmap) > 0)
      assertFalse("$type ignores the words", bitmap.sameAs(render(type, text = "See you soon")))
    }
  }

  /** Blocks, its condensed and light fonts and the celebrate designs each lay the words out their own way. */
  @Test
  fun designsLayTheSameWordsOutDifferently() {
    val blocks = render(TextDesignGenerators.BLOCKS)
    val celebrateSimple = render(TextDesignGenerators.CELEBRATE_SIMPLE)
    assertFalse(blocks.sameAs(render(TextDesignGenerators.BLOCK_CONDENSED)))
    assertFalse(blocks.sameAs(render(TextDesignGenerators.BLOCKS_LIGHT)))
    assertFalse(blocks.sameAs(celebrateSimple))
    assertFalse(celebrateSimple.sameAs(render(TextDesignGenerators.BLUE_FRIDAY)))
  }

  /** A saved sticker is drawn again from its seed, so a seed must give the same design every time. */
  @Test
  fun aSeedRendersTheSameDesignAgain() {
    for (type in TextTemplateRepository.getTemplates()) {
      assertTrue("$type changes with the same seed", render(type, seed = 5L).sameAs(render(type, seed = 5L)))
    }
  }
}
