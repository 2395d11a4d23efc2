/*
 * Holds the mutable styling for one text row: font asset, alignment, tracking factor and color.
 * Rows read these values through the getters.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k;

import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;

public final class TextDesignRowAttributes {

    /**
     * Starts at -1, which as an ARGB int is opaque white.
     */
    private int color = -1;

    /**
     * Tracking starts at 0, meaning no extra letter spacing until setTracking is called.
     */
    private float factor = 0.0f;

    private FontAsset fontAsset;

    private Paint.Align align;

    public TextDesignRowAttributes(FontAsset fontAsset, Paint.Align align) {
        this.fontAsset = fontAsset;
        this.align = align;
    }

    public final Paint.Align getAlign() {
        return this.align;
    }

    public final FontAsset getFont() {
        return this.fontAsset;
    }

    public float getTracking() {
        return this.factor;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setAlign(Paint.Align align) {
        this.align = align;
    }

    public final void setFontAsset(FontAsset fontAsset) {
        this.fontAsset = fontAsset;
    }

    public void setTracking(float factor) {
        this.factor = factor;
    }

    public final void setColor(int color) {
        this.color = color;
    }
}
