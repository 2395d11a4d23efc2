package app.typographic.typographic.sysutils;

public enum PositionConst {
    /**
     * Four edges, plus a separate centering constant for each axis.
     */
    LEFT, TOP, RIGHT, BOTTOM, CENTER_HORIZONTAL, CENTER_VERTICAL
}
