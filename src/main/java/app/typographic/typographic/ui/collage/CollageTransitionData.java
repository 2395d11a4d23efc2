/*
 * Enum with exactly two constants, NEW and REPLACE, and no fields.
 */
package app.typographic.typographic.ui.collage;

public enum CollageTransitionData {
    NEW, REPLACE;
}
