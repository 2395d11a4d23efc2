/*
 * Maps the app's stored text alignment onto Android's Layout.Alignment for text layout.
 */
package app.typographic.typographic.state.entities;

import android.text.Layout;

import kotlin.NoWhenBranchMatchedException;

public enum StateTextAlignment {
    ALIGN_CENTER,
    ALIGN_LEFT,
    ALIGN_RIGHT;

    public final Layout.Alignment map() {
        switch (this) {
            case ALIGN_CENTER: return Layout.Alignment.ALIGN_CENTER;
            // Android's NORMAL and OPPOSITE alignments follow text direction, so LEFT and RIGHT
            // flip for right-to-left text.
            case ALIGN_LEFT: return Layout.Alignment.ALIGN_NORMAL;
            case ALIGN_RIGHT: return Layout.Alignment.ALIGN_OPPOSITE;
        }
        // This line is reached only if a new constant lacks a case; Java also needs it because the
        // switch alone does not return on every path.
        throw new NoWhenBranchMatchedException();
    }
}
