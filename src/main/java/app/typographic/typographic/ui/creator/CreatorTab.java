/*
 * Enum with exactly two constants, FEATURE and LAYER, and no fields.
 */
package app.typographic.typographic.ui.creator;

public enum CreatorTab {
    FEATURE, LAYER;
}
