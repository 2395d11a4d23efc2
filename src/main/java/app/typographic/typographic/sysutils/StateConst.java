package app.typographic.typographic.sysutils;

/**
 * Names the editor's tool modes, such as text, shadow, layer, sticker and collage.
 */
public enum StateConst {
    TEXT, SHADOW, NEON,
    ORNAMENT, LAYER, COLOR_PALETTE,
    TEXT_BACKGROUND, COLOR_WORD, BACKGROUND,
    BORDER, STICKER, HAND_DRAW, TEXT_TEMPLATE, COLLAGE
}
