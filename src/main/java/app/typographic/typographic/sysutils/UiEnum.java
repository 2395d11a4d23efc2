package app.typographic.typographic.sysutils;

/**
 * Marker values for UI states and actions such as zoom, border and visibility.
 */
public enum UiEnum {
    ZOOM, BORDER, BACKGROUND, HIGH_LIGHT, CHANGE_VISIBLE, ACTIVATED, NONE
}
