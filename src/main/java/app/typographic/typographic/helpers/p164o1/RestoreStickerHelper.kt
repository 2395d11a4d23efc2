/*
 * Rebuilds the editor's sticker layers from a saved StateWrapper. It reuses existing sticker
 * objects whose state matches and creates the rest. restoreStickers hands each of the four state
 * lists (text, bitmap, hand-draw, text template) to a merge function. That function searches the
 * old stickers of the matching interface for one whose serialized state equals the new state's,
 * and otherwise calls the creator for that kind. Each creator first warms CreatorBitmapPool with
 * the gradient or brush images the state refers to, then blocks on RxJava results, so a restore
 * blocks its calling thread. The resulting position and sticker pairs are sorted by layer position
 * before the stickers are returned.
 */
package app.typographic.typographic.helpers.p164o1

import android.graphics.Bitmap
import android.graphics.Color

import app.typographic.typographic.edit_helper.p196c.GenerateBorderBitmapUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.DataToBrushUseCase
import app.typographic.typographic.edit_helper.usecase.brushdata.GetBrushUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.GetBitmapByTextGeneratorLayoutUseCase
import app.typographic.typographic.helpers.p165p1.toRenderColor
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.StateBitmapSticker
import app.typographic.typographic.state.entities.StateHandDrawSticker
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.state.entities.StateTextTemplate
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader

import p382f.p448g.p449a.p452j.Sticker

class RestoreStickerHelper(
  private val brushUseCase: GetBrushUseCase = DataToBrushUseCase()
) {

  /**
   * Returns null when the scaled image cannot be loaded or any step throws. A border bitmap is
   * made only for a positive border width and a non-transparent border colour.
   */
  private fun createBitmapSticker(sticker: StateBitmapSticker): IBitmapSticker? {
    preloadStickerResources(sticker)
    val (originalBitmap, borderBitmap) = try {
      val originalBitmap =
        BitmapLoader.instance.loadScaled(sticker.path, sticker.bitmapWidth, sticker.bitmapHeight)
      val borderBitmap = if (originalBitmap != null &&
        !(sticker.borderWidth <= 0f) &&
        sticker.borderColor != Color.TRANSPARENT
      ) {
        // blockingGet waits on the calling thread; if border generation fails, the catch discards
        // the loaded image as well, so no sticker is made.
        GenerateBorderBitmapUseCase().createBorderBitmap(
          originalBitmap, null,
          sticker.borderWidth,
          sticker.borderColor
        ).blockingGet().borderBitmap
      } else {
        null
      }

      Pair(originalBitmap, borderBitmap)
    } catch (ignore: Throwable) {
      Pair(null, null)
    }

    return if (originalBitmap != null) {
      IBitmapSticker.fromState(sticker, originalBitmap, borderBitmap)
    } else {
      null
    }
  }

  /**
   * Always builds a sticker: the brushes come from the saved brush data by blocking on the use
   * case, and any error from it is rethrown to the caller.
   */
  private fun createHandDrawSticker(sticker: StateHandDrawSticker): IHandDrawSticker {
    preloadStickerResources(sticker)
    val brushes = brushUseCase.getBrushes(sticker.brushData).blockingGet()
    return IHandDrawSticker.fromState(sticker, brushes)
  }

  private fun createTextSticker(sticker: StateTextSticker): ITextSticker {
    preloadStickerResources(sticker)
    return ITextSticker.fromState(sticker)
  }

  private fun createTextTemplateSticker(sticker: StateTextTemplate): ITextTemplateSticker? {
    preloadStickerResources(sticker)
    // An unknown template type, a colour with no render form or a null thumbnail each give null,
    // which drops the layer.
    val type = TextDesignGenerators.find(sticker.type)
    if (type != null) {
      val textDesignBitmap = GetBitmapByTextGeneratorLayoutUseCase().createThumbnail(
          sticker.text,
          sticker.seed,
          sticker.stateColor.toRenderColor() ?: return null,
          type,
          sticker.invert,
          sticker.lineSpace
      )
          .blockingGet()
      if (textDesignBitmap != null) {
        return ITextTemplateSticker.createFromState(sticker, textDesignBitmap)
      }
    }
    return null
  }

  /**
   * Puts every gradient image a sticker refers to into the shared pool: text and background
   * colours for text, the colour for bitmap and template stickers, and the image of Bloom and
   * LineImage brushes. Any other type does nothing.
   */
  private fun <T> preloadStickerResources(o: T) {
    if (o is StateTextSticker) {
      val stickerColor = o.stateTextColor
      if (stickerColor is ColorGradientText) preloadGradientBitmap(stickerColor.gradientPath)
      val backgroundColor = o.stateBackground.backgroundColor
      if (backgroundColor is ColorGradientText) preloadGradientBitmap(backgroundColor.gradientPath)
    } else if (o is StateBitmapSticker) {
      val stickerColor = o.stateColor
      if (stickerColor is ColorGradientText) preloadGradientBitmap(stickerColor.gradientPath)
    } else if (o is StateHandDrawSticker) {
      o.brushData.forEach {
        if (it is BrushData.Bloom) {
          preloadGradientBitmap(it.imagePath)
        } else if (it is BrushData.LineImage) {
          preloadGradientBitmap(it.imagePath)
        }
      }
    } else if (o is StateTextTemplate) {
      o.stateColor.let { color ->
        if (color is ColorGradientText) {
          preloadGradientBitmap(color.gradientPath)
        }
      }
    }
  }

  private fun mergeBitmapStickers(
    stickers: List<StateBitmapSticker>,
    oldStickers: List<Sticker>
  ): List<Pair<Int, Sticker>> {
    // An old IBitmapSticker is reused when its state serializes equal to the new state, so an
    // unchanged layer keeps its object. mapNotNull drops stickers whose image failed to load. Two
    // identical new states both receive the same old instance.
    return stickers.mapNotNull { sticker ->
      var layerSticker: Sticker? = oldStickers.filterIsInstance<IBitmapSticker>()
          .find { StateWrapperFactory.instance.serializeAny(it.state) == StateWrapperFactory.instance.serializeAny(sticker) }
      if (layerSticker == null) {
        layerSticker = createBitmapSticker(sticker)
      }
      if (layerSticker != null) Pair(sticker.layerPosition, layerSticker) else null
    }.toMutableList()
  }

  private fun mergeHandDrawStickers(
    stickers: List<StateHandDrawSticker>,
    oldStickers: List<Sticker>
  ): Collection<Pair<Int, Sticker>> {
    // Uses map rather than mapNotNull because hand-draw creation never returns null.
    return stickers.map { sticker ->
      var layerSticker: Sticker? = oldStickers.filterIsInstance<IHandDrawSticker>()
          .find { StateWrapperFactory.instance.serializeAny(it.state) == StateWrapperFactory.instance.serializeAny(sticker) }
      if (layerSticker == null) {
        layerSticker = createHandDrawSticker(sticker)
      }
      Pair(sticker.layerPosition, layerSticker)
    }
  }

  private fun mergeTextStickers(
    stickers: List<StateTextSticker>,
    oldStickers: List<Sticker>
  ): List<Pair<Int, Sticker>> {
    return stickers.map { sticker ->
      var layerSticker: Sticker? = oldStickers.filterIsInstance<ITextSticker>()
          .find { StateWrapperFactory.instance.serializeAny(it.stateSticker) == StateWrapperFactory.instance.serializeAny(sticker) }
      if (layerSticker == null) {
        layerSticker = createTextSticker(sticker)
      }
      Pair(sticker.layerPosition, layerSticker)
    }
  }

  private fun mergeTextTemplateStickers(
    stickers: List<StateTextTemplate>,
    oldStickers: List<Sticker>
  ): List<Pair<Int, Sticker>> {
    return stickers.mapNotNull { sticker ->
      var layerSticker: Sticker? = oldStickers.filterIsInstance<ITextTemplateSticker>()
          .find { StateWrapperFactory.instance.serializeAny(it.state) == StateWrapperFactory.instance.serializeAny(sticker) }
      if (layerSticker == null) {
        layerSticker = createTextTemplateSticker(sticker)
      }
      if (layerSticker != null) Pair(sticker.layerPosition, layerSticker) else null
    }
  }

  /**
   * Nothing is reused here, so every sticker is created fresh.
   */
  fun restoreStickers(state: StateWrapper): List<Sticker> {
    return restoreStickers(state, emptyList())
  }

  fun restoreStickers(
    state: StateWrapper,
    reuseStickers: List<Sticker>
  ): List<Sticker> {
    // Lists are appended text, bitmap, hand-draw, template; sortWith is stable, so stickers
    // sharing a layer position keep this order.
    val stickersMapWithLayerPosition = mutableListOf<Pair<Int, Sticker>>()

    stickersMapWithLayerPosition.addAll(mergeTextStickers(state.listTextState, reuseStickers))
    stickersMapWithLayerPosition.addAll(mergeBitmapStickers(state.listBitmapState, reuseStickers))
    stickersMapWithLayerPosition.addAll(mergeHandDrawStickers(state.listHandDrawState, reuseStickers))
    stickersMapWithLayerPosition.addAll(mergeTextTemplateStickers(state.listTextTemplateState, reuseStickers))

    if (stickersMapWithLayerPosition.size > 1) {
      // Example: text at position 2 and bitmap at 0 give [bitmap, text]. Lists with zero or one
      // entry are left as they are.
      stickersMapWithLayerPosition.sortWith(LayerOrderComparator()) //sorted list of stickers
    }

    return stickersMapWithLayerPosition.map { it.second }
  }

  /**
   * Orders pairs by ascending layer position only and ignores the sticker.
   */
  class LayerOrderComparator : Comparator<Pair<Int, Sticker>> {
    override fun compare(o1: Pair<Int, Sticker>, o2: Pair<Int, Sticker>): Int =
      compareValues(o1.first, o2.first)
  }

  companion object {

    /**
     * Loads the image only when the pool has none for that path. A failed load caches nothing, so
     * a later call tries again.
     */
    private fun preloadGradientBitmap(gradientPath: String) {
      if (CreatorBitmapPool.getBitmap(gradientPath) == null) {
        BitmapLoader.instance.loadScaled(gradientPath)?.also { bitmap ->
          CreatorBitmapPool.putBitmap(gradientPath, bitmap)
        }
      }
    }
  }
}
