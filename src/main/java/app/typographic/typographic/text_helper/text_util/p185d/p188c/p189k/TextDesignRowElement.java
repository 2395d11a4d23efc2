/*
 * Holds one immutable piece of a laid-out row: its text, the rect it is drawn in, its font, an
 * enabled flag and the TextPaint to draw with. Row layouts such as TextDesignRowTriple create
 * these elements, and renderers read them back.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k;

import android.text.TextPaint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;

public final class TextDesignRowElement {

    private final String text;

    private final TextDesignRect drawRect;

    private final FontAsset fontAsset;

    /**
     * TextDesignRowTriple always passes true here.
     */
    private final boolean enabled;

    private final TextPaint paint;

    public TextDesignRowElement(String text, TextDesignRect drawRect, FontAsset fontAsset, boolean enabled, TextPaint paint) {
        this.text = text;
        this.drawRect = drawRect;
        this.fontAsset = fontAsset;
        this.enabled = enabled;
        this.paint = paint;
    }

    public final FontAsset getFont() {
        return this.fontAsset;
    }

    public final TextDesignRect getRect() {
        return this.drawRect;
    }

    public final String getText() {
        return this.text;
    }

    public TextPaint getPaint() {
        return this.paint;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
