/*
 * Holds the one Gson setup used to turn a StateWrapper and its nested states into JSON and back,
 * plus the file helpers built on it. createStateWrapper gathers editor values and sorts stickers
 * into per-kind state lists. serialize or writeState then produce JSON, and readStateData,
 * loadState and their path variants read it back and deserialize it. Each read or write either
 * goes through a FileBackupHelper made for the target file or touches the file directly. serialize
 * and writeState share the same Gson, so for a given state the string from serialize matches what
 * writeState stores, which the autosave change check compares against.
 */
package app.typographic.typographic.state_factory

import app.typographic.typographic.helpers.FileBackupHelper
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.ColorPaletteText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.ColorWordText
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.NeonTextEffect
import app.typographic.typographic.state.entities.NoneEffect
import app.typographic.typographic.state.entities.ShadowTextEffect
import app.typographic.typographic.state.entities.StateAdjust
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateBackgroundBlackWhite
import app.typographic.typographic.state.entities.StateBackgroundFrame
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.state.entities.StateBackgroundPerspective
import app.typographic.typographic.state.entities.StateBackgroundRotation
import app.typographic.typographic.state.entities.StateBitmapSticker
import app.typographic.typographic.state.entities.StateBlur
import app.typographic.typographic.state.entities.StateFilter
import app.typographic.typographic.state.entities.StateHandDrawSticker
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.state.entities.StateTextEffect
import app.typographic.typographic.state.entities.StateTextSticker
import app.typographic.typographic.state.entities.StateTextTemplate
import app.typographic.typographic.state.entities.StateTransform
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state.entities.TextureText
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.utils.FileUtils
import com.base.helper.gson.GsonHelper
import com.telvivo.utils.RuntimeTypeAdapterFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import p382f.p448g.p449a.p452j.Sticker

object StateWrapperFactory {

    /**
     * Returns the object itself, giving callers a value they can hold or pass around.
     */
    val instance get() = this

    /**
     * Each RuntimeTypeAdapterFactory below lets a field declared as the base type be written with
     * a marker naming its registered subclass and read back as that subclass. A new subclass of
     * any of these bases has to be registered here to round-trip through save and restore.
     */
    private val gson = GsonHelper.createGsonBuilder().apply {
        registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(StateBackground::class.java)
                .registerSubtype(ImageBackground::class.java)
                .registerSubtype(ColorBackground::class.java))

        registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(StateTransform::class.java)
                .registerSubtype(StateFilter::class.java)
                .registerSubtype(StateBlur::class.java)
                .registerSubtype(StateAdjust::class.java))

        registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(StateTextColor::class.java)
                .registerSubtype(ColorGradientText::class.java)
                .registerSubtype(ColorGradientCode::class.java)
                .registerSubtype(ColorText::class.java)
                .registerSubtype(ColorPaletteText::class.java)
                .registerSubtype(ColorWordText::class.java)
                .registerSubtype(TextureText::class.java))

        registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(StateTextEffect::class.java)
                .registerSubtype(NoneEffect::class.java)
                .registerSubtype(ShadowTextEffect::class.java)
                .registerSubtype(NeonTextEffect::class.java))

        registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(BrushData::class.java)
                    .registerSubtype(BrushData.LineColor::class.java)
                    .registerSubtype(BrushData.LineImage::class.java)
                    .registerSubtype(BrushData.Dash::class.java)
                    .registerSubtype(BrushData.Bloom::class.java)
                    .registerSubtype(BrushData.Neon::class.java)
                    .registerSubtype(BrushData.Erase::class.java))

        // Nested LayerType subclasses are registered the same way, so a layer keeps its color or
        // image kind across a save.
        registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(StateBackgroundLayer.LayerType::class.java)
                .registerSubtype(StateBackgroundLayer.LayerType.LayerColor::class.java)
                .registerSubtype(StateBackgroundLayer.LayerType.LayerImage::class.java))


    }.create()


    /** read, convert, write file here */

    /** file json */

    fun readFile(file: File): String? {
        // A missing file gives an empty string rather than null, which loadState turns into a null
        // state and migration treats as no saved data. Null comes back only when the file can't be
        // opened after the existence check.
        return try {
            when (file.exists()) {
                true -> {
                    val inputStream = FileInputStream(file)
                    FileUtils.readStreamText(inputStream)
                }
                false -> ""
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }


    /** object json */

    data class StateStickerData(
        val stateText: List<StateTextSticker>,
        val stateBitmap: List<StateBitmapSticker>,
        val stateHandDraw: List<StateHandDrawSticker>,
        val stateTextDesign: List<StateTextTemplate>
    )

    /**
     * Convert sticker data
     *
     * @param stickers: List of sticker to convert
     *
     * @return a sticker state data
     * */

    private fun splitStickers(stickers: List<Sticker>): StateStickerData {
        val textStickers = arrayListOf<StateTextSticker>()
        val bitmapStickers = arrayListOf<StateBitmapSticker>()
        val drawStickers = arrayListOf<StateHandDrawSticker>()
        val textDesignStickers = arrayListOf<StateTextTemplate>()
        /**
         * Each sticker is passed its position in the full list, not within its kind, so the
         * overall order survives the split: for [text, bitmap, text] the text states get 0 and 2
         * and the bitmap state gets 1. The when takes the first matching interface, so a sticker
         * implementing two kinds lands in one list only, and a sticker matching none is left out.
         */
        stickers.forEachIndexed { index, sticker ->
            when (sticker) {
                is ITextSticker -> textStickers += sticker.saveState(index)
                is IBitmapSticker -> bitmapStickers += sticker.saveState(index)
                is IHandDrawSticker -> drawStickers += sticker.saveState(index)
                is ITextTemplateSticker -> textDesignStickers += sticker.syncState(index)
            }
        }
        return StateStickerData(
            stateText = textStickers,
            stateBitmap = bitmapStickers,
            stateHandDraw = drawStickers,
            stateTextDesign = textDesignStickers
        )
    }


    /**
     * copy by serialize and deserialize state
     *
     * @param state
     *
     * @return copied state from the old will not affect this new state
     * */

    fun <T : Any> copyState(state: T): T {
        // Round-trips through JSON with the same adapters, so the result is a separately built
        // object graph. The runtime class is used so a subclass comes back as that subclass rather
        // than as a bare base type.
        val jsonString = gson.toJson(state)
        return gson.fromJson(jsonString, state::class.java) as T
    }

    /**
     * create state wrapper
     *
     * @param background
     * @param backgroundBlackWhite
     * @param backgroundLayer
     * @param backgroundRotation
     * @param statePager
     * @param transform
     * @param stickers are sync to get their state data
     * @param backgroundPerspective
     * @param backgroundFrame
     *
     * @return a state wrapper holding all these states
     *
     * */

    fun createStateWrapper(
        background: StateBackground?,
        backgroundBlackWhite: StateBackgroundBlackWhite?,
        backgroundLayer: StateBackgroundLayer?,
        backgroundRotation: StateBackgroundRotation?,
        statePager: Int,
        transform: StateTransform?,
        stickers: List<Sticker>,
        backgroundPerspective: StateBackgroundPerspective?,
        backgroundFrame: StateBackgroundFrame?
    ): StateWrapper {

        // Stickers are split first so the four lists can be passed by name; statePager ends up as
        // selectedStickerIndex and backgroundBlackWhite as stateBackgroundMask.
        val stickersData = splitStickers(stickers)
        val createdWrapper = StateWrapper(
            stateBackground = background,
            stateBackgroundMask = backgroundBlackWhite,
            stateBackgroundLayer = backgroundLayer,
            stateBackgroundRotation = backgroundRotation,
            stateTransform = transform,
            selectedStickerIndex = statePager,
            listTextState = stickersData.stateText,
            listBitmapState = stickersData.stateBitmap,
            listTextTemplateState = stickersData.stateTextDesign,
            listHandDrawState = stickersData.stateHandDraw,
            stateBackgroundPerspective = backgroundPerspective,
            stateBackgroundFrame = backgroundFrame
        )

        return createdWrapper
    }

    /**
     * Serialize state
     *
     * @param stateWrapper is data save to disk
     *
     * @return a long json string
     *
     * */

    fun serialize(stateWrapper: StateWrapper): String {
        // Used for change detection as well as display of state, so its output has to stay
        // identical to the JSON writeState produces.
        return gson.toJson(stateWrapper)
    }

    /**
     * Deserialize state
     *
     * @param stateData which was serialized to disk
     *
     * @return a state wrapper of save state since last save state
     * */

    fun deserialize(stateData: String): StateWrapper {
        // Fields declared as the registered base types are resolved to their subclasses through
        // the adapters; input that isn't valid JSON makes Gson throw.
        return gson.fromJson(stateData, StateWrapper::class.java)
    }

    /** command - use for other action before call json stuff */

    fun readStateData(file: File, hasBackup: Boolean): String? {
        // With backup, the helper is handed readFile as the reader and decides which file it
        // reads; without backup, the target file is read directly.
        return if (hasBackup) {
            FileBackupHelper(file).readWithBackup(StateWrapperFactory::readFile)
        } else {
            readFile(file)
        }
    }

    /**
     * Path variants only wrap the string in a File and delegate, so they behave exactly like the
     * File versions.
     */
    fun readStateDataFromPath(filePath: String, hasBackup: Boolean): String? {
        val file = File(filePath)
        return readStateData(file, hasBackup)
    }

    fun loadState(file: File, hasBackup: Boolean): StateWrapper? {
        val readData = readStateData(file, hasBackup)
        // Blank data, meaning the empty string readFile returns for a missing file or whitespace
        // only, means there is no saved state and yields null.
        return if (readData!!.isBlank()) null else deserialize(readData)
    }

    fun loadStateFromPath(filePath: String, hasBackup: Boolean): StateWrapper? {
        val file = File(filePath)
        return loadState(file, hasBackup)
    }

    /**
     * Gson writes the value by its runtime class, so any object, not just a StateWrapper, goes
     * through the same subtype adapters.
     */
    fun <T> serializeAny(any: T): String {
        return gson.toJson(any)
    }

    fun writeState(stateWrapper: StateWrapper, toFile: File, hasBackup: Boolean): Boolean {
        // The JSON is built before any file is touched, so a serialization failure throws before
        // the helper or the file is changed.
        val writeData = gson.toJson(stateWrapper)
        return if (hasBackup) {
            // The helper passes in the file to write, and its result becomes this method's result;
            // without backup, the Boolean from FileUtils is returned directly.
            FileBackupHelper(toFile).writeWithBackup { backupFile ->
                FileUtils.writeTextToFile(writeData, backupFile)
            }
        } else {
            FileUtils.writeTextToFile(writeData, toFile)
        }
    }

    fun writeStateToPath(stateWrapper: StateWrapper, filePath: String, hasBackup: Boolean): Boolean {
        val file = File(filePath)
        return writeState(stateWrapper, file, hasBackup)
    }
}
