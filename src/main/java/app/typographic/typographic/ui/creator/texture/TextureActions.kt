package app.typographic.typographic.ui.creator.texture

/**
 * Marks the texture panel (TextureFragment). Declares no members: the seek-bar listeners read the
 * rotation, offset and shader scale from the fragment itself.
 */
interface TextureActions
