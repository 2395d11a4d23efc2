/*
 * Base for a row of text that holds the words, a fixed width with a settable height, and a shared
 * attributes object for font, alignment, tracking and color. Subclasses build the row's elements
 * in createElements; layout stores them, and draw paints each one into its own bounds in the row
 * color. Until layout runs the element list is empty, so draw paints nothing.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import app.typographic.typographic.text_helper.text_util.drawandrow.TextDesignDrawUtils;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.SizeValue;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TextDesignRow {

    /** Creates the elements of the row. */
    @NotNull
    protected abstract List<TextDesignRowElement> createElements();

    /** Draws each element of the row in the row's color. */
    public void draw(Canvas canvas) {
        for (TextDesignRowElement element: this.getElements()) {
            // Each element's paint takes the row color right before drawing, so a setColor after
            // layout shows on the next draw without rebuilding the elements.
            element.getPaint().setColor(this.getColor());
            // Save and restore keep any canvas changes made while drawing one element from
            // carrying over to the next.
            canvas.save();

            TextDesignDrawUtils.drawFittedText(canvas, element.getText(), element.getPaint(), this.getElementBounds(element), element.isEnabled());

            canvas.restore();
        }
    }

    /**
     * The base row draws no background or overlay; subclasses may override these empty hooks.
     */
    public void drawBackground(Canvas canvas) {
    }

    public void drawOverlay(Canvas canvas) {
    }

    @NotNull
    private final Words words;

    private final TextDesignRowAttributes attributes;


    /**
     * The attributes object is held, not copied, so setSpacing and setColor also change it for
     * anyone sharing it.
     */
    public TextDesignRow(@NotNull Words words, float width, @NotNull TextDesignRowAttributes attributes) {
        this.words = words;
        this.attributes = attributes;

        // The height starts at 0 and is set later through setHeight; the width cannot change after
        // construction.
        this.size = new SizeValue(width, 0.0f);
        this.elements = CollectionsKt.<TextDesignRowElement>emptyList();
    }

    @NotNull
    public final Words getWords() {
        return this.words;
    }

    private final SizeValue size;

    public final float getWidth() {
        return this.size.getWidth();
    }

    public final float getHeight() {
        return this.size.getHeight();
    }

    public final void setHeight(float value) {
        this.size.setHeight(value);
    }

    private List<TextDesignRowElement> elements;

    public final List<TextDesignRowElement> getElements() {
        return this.elements;
    }

    public final FontAsset getFontAsset() {
        return this.attributes.getFont();
    }

    @NotNull
    public final Paint.Align getAlign() {
        return attributes.getAlign();
    }

    public final float getSpacing() {
        return this.attributes.getTracking();
    }

    public final void setSpacing(float value) {
        this.attributes.setTracking(value);
    }

    /**
     * The row color is kept in the attributes.
     */
    public final int getColor() {
        return this.attributes.getColor();
    }

    public void setColor(int value) {
        this.attributes.setColor(value);
    }

    // new rect at the origin with the row's size
    @NotNull
    public TextDesignRect getRect() {
        return TextDesignRect.ofBounds(0f, 0f, this.size.getWidth(), this.size.getHeight());
    }

    @NotNull
    public TextDesignRect getRectCopy() {
        // getRect already builds a new rect, so this returns a second new rect with the same
        // bounds.
        return TextDesignRect.copyOf(this.getRect());
    }

    @NotNull
    public TextDesignRect getElementBounds(@NotNull TextDesignRowElement element) {
        // Returns a copy, so callers that adjust the bounds while drawing leave the element's own
        // rect untouched.
        return TextDesignRect.copyOf(element.getRect());
    }

    @NotNull
    public TextPaint createTextPaint(FontAsset fontAsset) {
        TextPaint paint = new TextPaint();
        paint.setTypeface(fontAsset.getTypeface());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // The text size is fixed at 1000, and alignment and color are read from the attributes
        // once here, so later attribute changes do not reach a paint already made.
        paint.setTextSize(1000.0f);

        paint.setTextAlign(attributes.getAlign());
        paint.setColor(attributes.getColor());

        return paint;
    }

    /** Rebuilds the elements of the row. */
    public final void layout() {
        // Each call replaces the whole list with a fresh one from createElements.
        this.elements = this.createElements();
    }
}
