package app.typographic.typographic.state.entities

import app.typographic.typographic.entities.type.MaskImageType

/**
 * Holds one mask image type for the black-white background, NONE by default.
 */
data class StateBackgroundBlackWhite(
    val type: MaskImageType = MaskImageType.NONE
)
