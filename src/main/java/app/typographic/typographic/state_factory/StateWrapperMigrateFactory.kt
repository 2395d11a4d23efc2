/*
 * Upgrades a saved editor state from an older numbered JSON format to a newer one and deserializes
 * the result into a StateWrapper. migrateStateWrapper parses the text once into a single
 * JsonObject and walks the versions one step at a time. For each step it looks up the Migrate
 * whose key matches and lets it rewrite that shared tree in place, so every step sees what the
 * previous step left. Each nested Migrate subclass handles one step and touches only the fields it
 * knows, usually removing the old fields and adding the new shape. Some steps measure text or load
 * bitmaps, so migrateStateWrapperAsync defers the whole run into an Observable.
 */
package app.typographic.typographic.state_factory

import android.graphics.Color

import app.typographic.typographic.R
import app.typographic.typographic.ext.getTheJsonAsFloat
import app.typographic.typographic.ext.getTheJsonAsInteger
import app.typographic.typographic.ext.getTheJsonAsJsonArray
import app.typographic.typographic.ext.getTheJsonAsString
import app.typographic.typographic.state.entities.Migrate
import app.typographic.typographic.state.entities.StateTextStyle
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.migrate.MigrateResizeHeightUseCase
import app.typographic.typographic.state_factory.migrate.MigrateTextSizeUseCase
import app.typographic.typographic.state_factory.migrate.TextHeightCalculator
import app.typographic.typographic.state_factory.migrate.TextSizeFitter
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.recycleSafely

import com.base.helper.gson.GsonHelper
import com.base.utils.ResourceUtils
import com.base.utils.ScreenUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable

import java.io.File

object StateWrapperMigrateFactory {

    /**
     * Each migration is built once and reused across calls. The text-measuring steps create their
     * helpers lazily, so those helpers exist only after a state has needed that step.
     */
    private val colorPaletteMigration = MigrateColorPalette()
    private val bitmapColorMigration = MigrateBitmapColor()
    private val imageBackgroundMigration = MigrateImageBackground()
    private val borderSizeMigration = MigrateBorderSize()
    private val fontPathMigration = MigrateFontPath()
    private val textSizeMigration = MigrateTextSize()
    private val bitmapSizeMigration = MigrateBitmapSize()
    private val resizeHeightMigration = MigrateResizeHeight()
    private val backgroundLayerMigration = MigrateBackgroundLayer()
    private val textTemplateColorMigration = MigrateTextTemplateColor()

    // Applies each single-step migration from nowVersion up to toVersion, then deserializes the result
    fun migrateStateWrapper(data: String, nowVersion: Int, toVersion: Int): StateWrapper {
        // Gson throws on malformed text, and asJsonObject throws if the top level is not an
        // object, so bad input fails here before any step runs.
        val json = JsonParser.parseString(data).asJsonObject

        val migrations = getMigrations()

        // The range excludes toVersion. For example, nowVersion 3 and toVersion 6 build the keys
        // "3_4", "4_5" and "5_6". If nowVersion is not below toVersion, no step runs and the data
        // is deserialized unchanged. A key with no matching migration is skipped silently.
        for (v in nowVersion until toVersion) {
            val key = "${v}_${v + 1}"
            // The first migration with an equal key mutates json directly, and nothing is
            // returned. This is why the steps must run in ascending order.
            migrations.find { it.key == key }?.migrate(json)
        }

        // The migrated tree is serialized back to text because StateWrapperFactory deserializes
        // from a string.
        val json_string = json.toString()
        return StateWrapperFactory.instance.deserialize(json_string)
    }

    /**
     * Application order comes from the version loop, not from this list, but a step that is not
     * listed here can never be found by its key.
     */
    private fun getMigrations(): List<Migrate> = listOf(
        colorPaletteMigration,
        bitmapColorMigration,
        imageBackgroundMigration,
        borderSizeMigration,
        fontPathMigration,
        textSizeMigration,
        bitmapSizeMigration,
        resizeHeightMigration,
        backgroundLayerMigration,
        textTemplateColorMigration
    )

    /**
     * fromCallable runs nothing until subscription, and it delivers parse or migration exceptions
     * as onError. The parameter order differs from migrateStateWrapper, with data last.
     */
    fun migrateStateWrapperAsync(nowVersion: Int, toVersion: Int, data: String): Observable<StateWrapper> = Observable.fromCallable {
        migrateStateWrapper(data, nowVersion, toVersion)
    }

    /*** Migrate Color Palette ***/
    class MigrateColorPalette : Migrate(1, 2) {
        /**
         * Runs per text state, then on the top-level stateTransform. It folds the flat colour
         * fields into typed stateTextColor and stateTextEffect objects and renames the filter path
         * to id.
         */
        override fun migrate(data: JsonObject) {
            val listTextState = data.getAsJsonArray("listTextState")

            listTextState?.forEach { textStateElement ->
                if (textStateElement !is JsonObject) return@forEach
                val textState = textStateElement

                // The old keys are removed unconditionally, so they are gone even when no
                // replacement object is written.
                val colorPaletteElement = textState.remove("colorPalette")
                val colorPaletteArray = colorPaletteElement?.getTheJsonAsJsonArray()
                
                val colorElement = textState.remove("color")
                val color = colorElement?.getTheJsonAsInteger()

                // An empty palette counts as absent. For example, colorPalette [] with color -1
                // yields a ColorText object with color -1. With neither field present, no
                // stateTextColor is added.
                val colorPalette =
                    if (colorPaletteArray?.size() == 0) null else colorPaletteArray

                if (colorPalette != null) {
                    val stateTextColorJson = JsonObject().apply {
                        addProperty("type", "ColorPaletteText")
                        add("colorPalette", colorPalette)
                    }
                    textState.add("stateTextColor", stateTextColorJson)
                } else if (color != null) {
                    val stateTextColorJson = JsonObject().apply {
                        addProperty("type", "ColorText")
                        addProperty("color", color)
                    }
                    textState.add("stateTextColor", stateTextColorJson)
                }

                val shadowColorElement = textState.remove("shadowColor")
                val shadowColor = shadowColorElement?.getTheJsonAsInteger()
                
                val neonColorElement = textState.remove("neonColor")
                val neonColor = neonColorElement?.getTheJsonAsInteger()

                // Neon wins over shadow, and a transparent value (0) counts as no effect.
                // NoneEffect is written only when both colours are present and both are
                // transparent. If one is missing and the other is transparent, no effect object is
                // added.
                if (neonColor != null && neonColor != Color.TRANSPARENT) {
                    val stateTextEffectJson = JsonObject().apply {
                        addProperty("type", "NeonTextEffect")
                        addProperty("color", neonColor)
                        addProperty("radius", 16f)
                    }
                    textState.add("stateTextEffect", stateTextEffectJson)
                } else if (shadowColor != null && shadowColor != Color.TRANSPARENT) {
                    val stateTextEffectJson = JsonObject().apply {
                        addProperty("type", "ShadowTextEffect")
                        addProperty("color", shadowColor)
                        addProperty("radius", 5f)
                        addProperty("dx", 5f)
                        addProperty("dy", 5f)
                    }
                    textState.add("stateTextEffect", stateTextEffectJson)
                } else if (shadowColor != null && shadowColor == Color.TRANSPARENT && neonColor != null && neonColor == Color.TRANSPARENT) {
                    val stateTextEffectJson = JsonObject().apply {
                        addProperty("type", "NoneEffect")
                    }
                    textState.add("stateTextEffect", stateTextEffectJson)
                }
            }

            val stateTransformElement = data.getAsJsonObject("stateTransform")
            if (stateTransformElement != null) {
                // The type is read without a null check, so a stateTransform lacking type throws
                // and aborts the whole migration.
                val type = stateTransformElement.get("type").asString
                if (type == "StateFilter") {
                    val pathElement = stateTransformElement.remove("path")
                    // This return leaves migrate entirely, but the text loop has already finished,
                    // so only the filter rewrite is skipped.
                    val path = pathElement?.getTheJsonAsString() ?: return
                    
                    val newElement = JsonObject().apply {
                        addProperty("type", "StateFilter")
                        addProperty("id", path)
                    }
                    // The whole stateTransform object is replaced, so any field other than type
                    // and path does not survive.
                    data.add("stateTransform", newElement)
                }
            }
            
        }
    }

    /*** Migrate Bitmap Color ***/
    class MigrateBitmapColor : Migrate(2, 3) {
        override fun migrate(data: JsonObject) {
            // Moves each bitmap state's integer color into a typed stateColor object; bitmaps
            // without color get no stateColor.
            val listBitmapState = data.getAsJsonArray("listBitmapState") ?: return
            listBitmapState.forEach { bitmapStateElement ->
                if (bitmapStateElement !is JsonObject) return@forEach
                val bitmapState = bitmapStateElement
                
                val colorElement = bitmapState.remove("color")
                val color = colorElement?.getTheJsonAsInteger()
                
                if (color != null) {
                    val stateColor = JsonObject().apply {
                        addProperty("type", "ColorText")
                        addProperty("color", color)
                    }
                    bitmapState.add("stateColor", stateColor)
                }
            }
        }
    }

    /*** Migrate Image background (imagePath becomes imageFilePath) ***/
    class MigrateImageBackground : Migrate(3, 4) {
        override fun migrate(data: JsonObject) {
            val stateBackgroundElement = data.getAsJsonObject("stateBackground")
            // A missing stateBackground or a missing type ends the step with nothing changed.
            val type = stateBackgroundElement?.get("type")?.asString ?: return
            
            if (type == "ImageBackground") {
                val imagePathElement = stateBackgroundElement.remove("imagePath")
                val imagePath = imagePathElement?.getTheJsonAsString() ?: return
                val newBackgroundElement = JsonObject().apply {
                    addProperty("type", "ImageBackground")
                    addProperty("imageFilePath", imagePath)
                }
                // The background object is rebuilt from scratch, so only type and imageFilePath
                // remain. Any other field of an image background is dropped.
                data.add("stateBackground", newBackgroundElement)
            }
        }
    }

    /*** Migrate (text border width and image background border width)  ***/
    class MigrateBorderSize : Migrate(4, 5) {
        override fun migrate(data: JsonObject) {
            val listTextState = data.getAsJsonArray("listTextState") ?: return
            listTextState.forEach { text_st_e ->
                if(text_st_e !is JsonObject) return@forEach
                val text_st = text_st_e
                val borderSizeE = text_st.remove("borderSize")
                val borderSize = borderSizeE?.getTheJsonAsInteger()
                if (borderSize != null) {
                    // This converts the stored integer to a float scale. For example, 20 becomes
                    // 20 × 4.5 / 100 = 0.9. The key keeps its name but now holds a float.
                    val newBorderSize = borderSize * 4.5f / 100f
                    text_st.addProperty("borderSize", newBorderSize)
                }

                // This is each text state's own stateBackground, not the top-level one. For
                // example, borderWidthPercent 50 is removed and stored as borderSize 10.0.
                val state_background = text_st.getAsJsonObject("stateBackground")
                if (state_background != null) {
                    val border_width_percent_element = state_background.remove("borderWidthPercent")
                    val border_width_percent =
                        border_width_percent_element?.getTheJsonAsInteger()
                    if (border_width_percent != null) {
                        val new_border_width_size = border_width_percent * 20f / 100f
                        state_background.addProperty("borderSize", new_border_width_size)
                    }
                }
            }
        }

    }

    /*** Migrate font path (a font path that is not an existing file gets the asset prefix) ***/
    class MigrateFontPath : Migrate(5, 6) {
        override fun migrate(data: JsonObject) {
            val listTextState = data.getAsJsonArray("listTextState") ?: return
            listTextState.forEach { text_st_e ->
                if (text_st_e !is JsonObject) return@forEach
                val text_st = text_st_e
                val font_path = text_st.get("fontPath")?.getTheJsonAsString()
                if (font_path != null && !File(font_path).exists()) {
                    val new_path = "file:///android_asset/$font_path"
                    text_st.addProperty("fontPath", new_path)
                }
            }
        }
    }

    /*** Migrate (resize width, resize height, styles, text, font path) to text_size ***/
    class MigrateTextSize : Migrate(6, 7) {
        /**
         * Computes a textSize for every text state from its resize box, text, font and styles, and
         * stores it as a new property.
         */
        private val textSizeUseCase: MigrateTextSizeUseCase by lazy { TextSizeFitter() }

        override fun migrate(data: JsonObject) {
            val listTextState = data.getAsJsonArray("listTextState") ?: return
            listTextState.forEach { text_st_e ->
                if (text_st_e !is JsonObject) return@forEach
                val text_st = text_st_e
                // Missing sizes default to 0, and the box handed to the fitter is 100 larger on
                // each side. For example, resize 200×80 gives a 300×180 box.
                val resize_width = text_st.get("resizeWidth")?.getTheJsonAsInteger() ?: 0
                val resize_height =
                    text_st.get("resizeHeight")?.getTheJsonAsInteger() ?: 0
                val font_path = text_st.get("fontPath")?.getTheJsonAsString() ?: ""
                val styles_string =
                    text_st.getAsJsonArray("styles")?.toString() ?: "[]"
                val raw_text = text_st.get("text")?.getTheJsonAsString() ?: ""
                // Blank text is measured as the double-tap hint rather than as empty text.
                val fixed_text =
                    if (raw_text.isBlank()) CreatorActivity.getDoubleTapHint() else raw_text

                // The styles array is round-tripped through its string form so Gson can build
                // typed StateTextStyle objects. A missing array becomes an empty list.
                val styles = GsonHelper.fromJsonList<List<StateTextStyle>>(
                    styles_string, TextStyleListTypeForTextSize().type
                )

                val text_size = textSizeUseCase.findFittingTextSize(
                    fixed_text,
                    resize_width + 100, resize_height + 100,
                    font_path, styles
                )

                // Any existing textSize is overwritten with the fitted value.
                text_st.addProperty("textSize", text_size)
            }
        }

        /**
         * An anonymous-style TypeToken subclass keeps the generic List element type available to
         * Gson at runtime.
         */
        class TextStyleListTypeForTextSize : TypeToken<List<StateTextStyle>>()

    }

    /*** Migrate (width, height of bitmap_state)  ***/
    class MigrateBitmapSize : Migrate(7, 8) {
        /**
         * Records bitmapWidth and bitmapHeight for each bitmap state by loading its image file.
         */
        override fun migrate(data: JsonObject) {
            val listBitmapState = data.getAsJsonArray("listBitmapState") ?: return
            listBitmapState.forEach { bitmap_state_e ->
                if (bitmap_state_e !is JsonObject) return@forEach
                val bitmap_state = bitmap_state_e
                val path = bitmap_state.get("path")?.getTheJsonAsString() ?: ""
                // The same resource-based target is used for both width and height.
                val target_size = ResourceUtils.getDimenPixelOffsetResource(R.dimen._70sdp)
                try {
                    // A missing path falls back to an empty string and is still passed to the
                    // loader. Any failure there is caught below.
                    val bitmap = BitmapLoader.instance.loadFile(path, target_size, target_size)
                    if (bitmap != null) {
                        val width = bitmap.width
                        val height = bitmap.height

                        // The stored sizes are those of the bitmap the loader returned for the
                        // target size. They are not read separately from the file.
                        bitmap_state.addProperty("bitmapWidth", width)
                        bitmap_state.addProperty("bitmapHeight", height)
                    }
                    // The bitmap is needed only for its dimensions, so it is released right away.
                    bitmap.recycleSafely()
                } catch (e: Throwable) {
                    // an unreadable bitmap leaves the size unset
                }
            }
        }

    }

    /*** Migrate (resize_height) of text_st  ***/
    class MigrateResizeHeight : Migrate(8, 9) {
        /**
         * Recomputes resizeHeight for every text state by measuring how tall its text wraps at the
         * stored width.
         */
        private val resizeHeightUseCase: MigrateResizeHeightUseCase by lazy { TextHeightCalculator() }
        override fun migrate(data: JsonObject) {
            val listTextState = data.getAsJsonArray("listTextState") ?: return
            listTextState.forEach { txt_act_state_element ->
                if (txt_act_state_element !is JsonObject) return@forEach
                val txt_act_state = txt_act_state_element

                val resize_width = txt_act_state.get("resizeWidth")?.getTheJsonAsInteger() ?: 0
                // The width uses the same +100 offset as the text-size step, so the height is
                // measured in the box that the fitted size was computed for.
                val width = resize_width + 100
                // A missing textSize falls back to 31sp converted to pixels. Missing spacing
                // values default to 0.
                val text_size = txt_act_state.get("textSize")?.getTheJsonAsFloat() ?: ScreenUtils.spToPx(31f)
                val line_spacing = txt_act_state.get("lineSpacing")?.getTheJsonAsFloat() ?: 0f
                val letter_spacing = txt_act_state.get("letterSpacing")?.getTheJsonAsFloat() ?: 0f
                val font_path = txt_act_state.get("fontPath")?.getTheJsonAsString() ?: ""
                val style_string =
                    txt_act_state.getAsJsonArray("styles")?.toString() ?: "[]"
                val styles = GsonHelper.fromJsonList<List<StateTextStyle>>(
                    style_string, TextStyleListTypeForResizeHeight().type
                )
                val raw_text = txt_act_state.get("text")?.getTheJsonAsString() ?: ""
                val fixed_text = if (raw_text.isBlank()) CreatorActivity.getDoubleTapHint() else raw_text

                // The measurement uses the hint for blank text, matching the text-size step, and
                // any existing resizeHeight is overwritten.
                val new_height = resizeHeightUseCase.measureTextHeight(
                    fixed_text, width, text_size,
                    font_path, styles, line_spacing, letter_spacing
                )
                txt_act_state.addProperty("resizeHeight", new_height)
            }
        }

        class TextStyleListTypeForResizeHeight : TypeToken<List<StateTextStyle>>()

    }

    /*** Migrate (migrate stateBackgroundLayer full structure) ***/
    class MigrateBackgroundLayer : Migrate(9, 10) {
        override fun migrate(data: JsonObject) {
            val stateBackgroundLayerElement = data.getAsJsonObject("stateBackgroundLayer")
            if (stateBackgroundLayerElement != null) {
                // Missing fields default to colour 0 and opacity 20, so a layer object always
                // comes out complete.
                val color = stateBackgroundLayerElement.get("color")?.getTheJsonAsInteger() ?: 0
                val opacity = stateBackgroundLayerElement.get("opacity")?.getTheJsonAsInteger() ?: 20
                
                val newLayer = JsonObject().apply {
                    val here = JsonObject().apply {
                        addProperty("type", "LayerColor")
                        addProperty("color", color)
                    }
                    add("layerType", here)
                    addProperty("opacity", opacity)
                }
                // The old layer object is replaced outright. Its colour now sits under a nested
                // layerType of type LayerColor, and any other old field is dropped.
                data.add("stateBackgroundLayer", newLayer)
            }
        }
    }

    /*** Migrate (text_template_state now have the stateColor) ***/
    class MigrateTextTemplateColor : Migrate(10, 11) {
        override fun migrate(data: JsonObject) {
            val listTextTemplateState = data.getAsJsonArray("listTextTemplateState") ?: return
            listTextTemplateState.forEach { text_templ_state_e ->
                if (text_templ_state_e !is JsonObject) return@forEach
                val text_templ_state = text_templ_state_e
                // A missing color defaults to white, so every text template state ends up with a
                // stateColor, even one that had no colour before.
                val color = text_templ_state.get("color")?.getTheJsonAsInteger() ?: Color.WHITE
                text_templ_state.remove("color")

                val stateColor = JsonObject().apply {
                    addProperty("type", "ColorText")
                    addProperty("color", color)
                }
                text_templ_state.add("stateColor", stateColor)
            }
        }
    }

}
