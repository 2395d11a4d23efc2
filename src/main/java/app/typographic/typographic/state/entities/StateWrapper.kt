/*
 * Bundles one editor snapshot: background settings, an optional transform, the selected sticker
 * index, and lists of text, bitmap, hand-drawn and template stickers. clone copies it by
 * round-tripping through the StateWrapperFactory singleton.
 */
package app.typographic.typographic.state.entities

import app.typographic.typographic.state_factory.StateWrapperFactory

data class StateWrapper(
    val stateBackground: StateBackground? = null,
    val stateBackgroundMask: StateBackgroundBlackWhite? = StateBackgroundBlackWhite(),
    val stateBackgroundLayer: StateBackgroundLayer? = null,
    val stateBackgroundRotation: StateBackgroundRotation? = StateBackgroundRotation(),
    var stateTransform: StateTransform? = null,
    var selectedStickerIndex: Int = -1,
    val listTextState: List<StateTextSticker> = emptyList(),
    val listBitmapState: List<StateBitmapSticker> = emptyList(),
    val stateBackgroundPerspective: StateBackgroundPerspective? = StateBackgroundPerspective(),
    val listHandDrawState: List<StateHandDrawSticker> = emptyList(),
    val stateBackgroundFrame: StateBackgroundFrame? = null,
    val listTextTemplateState: List<StateTextTemplate> = emptyList(),
) {
    /**
     * copy() would pass on the same lists and mutable members. This serializes to bytes and
     * rebuilds from them, so the result is as separate as the factory's format makes it.
     */
    fun clone(): StateWrapper {
        val factory = StateWrapperFactory.instance
        val bytes = factory.serialize(this)
        return factory.deserialize(bytes)
    }
}
