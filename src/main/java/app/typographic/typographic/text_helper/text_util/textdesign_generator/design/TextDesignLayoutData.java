/*
 * Holds the result of a text design layout: the box rect, its scale, the rows in order, the
 * background and a size value. All of them are set once through the constructor, and only getters
 * are exposed.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator.design;

import app.typographic.typographic.text_helper.text_util.p185d.p186a.TextDesignBackground;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.SizeValue;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;

import java.util.List;

public final class TextDesignLayoutData {
    /**
     * Text box layout
     */
    private final TextDesignRect rect;
    /**
     * Transformed scale.
     */
    private float scale;
    /**
     * Rows
     */
    private final List<TextDesignRow> rows;

    private TextDesignBackground background;

    private SizeValue sizeValue;

    /**
     * This constructor is the only place the fields are assigned, so the non-final ones never
     * change afterwards.
     */
    public TextDesignLayoutData(TextDesignRect rect, float scale, List<TextDesignRow> rows, TextDesignBackground background, SizeValue sizeValue) {
        this.rect = rect;
        this.scale = scale;
        this.rows = rows;
        this.background = background;
        this.sizeValue = sizeValue;
    }

    public TextDesignRect getRect() {
        return rect;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Returns the stored list itself, so any change made through it is seen by every holder of
     * this object.
     */
    public final List<TextDesignRow> getRows() {
        return rows;
    }

    public final TextDesignBackground getBackground() {
        return background;
    }

    public SizeValue getSize() {
        return sizeValue;
    }
}
