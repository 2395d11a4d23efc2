/*
 * Lays out a row's first word, from Words.get(0), as one block of text drawn by a
 * TextInBoundsDrawer, scaled to fit the padded row, and keeps the mask behaviour of the
 * superclass. getElementBounds does most of the work: it calls measureElement, which loads the
 * element's text into the shared lazy drawer and returns the scaled size, then places that size in
 * the row by centerVertically or by the paint alignment. createElements uses these bounds to set
 * the row height when wrapHeight is on or no height is known. draw calls getElementBounds before
 * it reads the drawer's bounds, so the drawer holds that element's text when it draws.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.typographic.typographic.text_helper.text_util.p184c.TextInBoundsDrawer;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public class TextDesignRowMultiline extends TextDesignRowMasked {
    private boolean centerVertically;
    /**
     * Created on first use and then reused for every measure and draw of this row; measureElement
     * replaces its text each time.
     */
    private final Lazy<TextInBoundsDrawer> drawer$delegate;
    /**
     * Multiplies the fit factor in measureElement, so values below 1 leave free space inside the
     * padded rect.
     */
    private float fitScale;
    private float lineSpacing;
    /**
     * Lower bound applied to the row height at the end of createElements.
     */
    private float minHeight;
    private boolean wrapHeight;

    public TextDesignRowMultiline(Words words, float width, TextDesignRowAttributes attributes, ImageSource maskImage, TextDesignRect padding, Rect maskRect, int maskColor, float lineSpacing, boolean wrapHeight, float fitScale, float minHeight, boolean centerVertically) {
        super(words, width, attributes, maskImage, padding, maskRect, maskColor);
        this.lineSpacing = lineSpacing;
        this.wrapHeight = wrapHeight;
        this.fitScale = fitScale;
        this.minHeight = minHeight;
        this.centerVertically = centerVertically;
        this.drawer$delegate = LazyKt.lazy(TextDesignRowMultiline::createDrawer);
    }

    public static TextInBoundsDrawer createDrawer() {
        // Word wrapping is turned off and keepWidth on before any text is set.
        TextInBoundsDrawer drawer = new TextInBoundsDrawer();
        drawer.setWrapWords(false);
        drawer.setKeepWidth(true);
        return drawer;
    }

    private final TextInBoundsDrawer getDrawer() {
        return this.drawer$delegate.getValue();
    }

    /** Returns the scaled text width, height and the scale factor. */
    private final float[] measureElement(TextDesignRowElement element) {
        TextDesignRect creatTextDesignRect = TextDesignRect.copyOf(getRect());
        creatTextDesignRect.setTop(creatTextDesignRect.getTop() + getPadding().getTop());
        creatTextDesignRect.setLeft(creatTextDesignRect.getLeft() + getPadding().getLeft());
        creatTextDesignRect.setRight(creatTextDesignRect.getRight() - getPadding().getRight());
        creatTextDesignRect.setBottom(creatTextDesignRect.getBottom() - getPadding().getBottom());
        // This call has a side effect: the drawer now holds this element's text, and draw relies
        // on that.
        getDrawer().setText(element.getText(), true, buildTextPaint(element.getFont()));
        // A row with a real height shrinks the text block toward the inner rect's ratio; with
        // wrapHeight the text keeps its own shape and the row height follows it.
        if (creatTextDesignRect.getHeight() > 1.0f && !this.wrapHeight) {
            getDrawer().shrinkToRatio((float) creatTextDesignRect.getRatio());
        }
        TextInBoundsDrawer drawer = getDrawer();
        TextDesignRect textBounds = TextDesignRect.create();
        drawer.fillBounds(textBounds);
        // These are ratios of the inner size to the text size measured at font size 1000.
        float width2 = creatTextDesignRect.getWidth() / textBounds.getWidth();
        float height2 = creatTextDesignRect.getHeight() / textBounds.getHeight();
        // A zero or negative inner height, as before the row height is known, falls back to the
        // width ratio alone. For example, an inner size of 200x100 and text of 1000x250 give
        // ratios 0.2 and 0.4, so with fitScale 1 the result is 200x50 at scale 0.2.
        float min = this.fitScale * (height2 > 0.0f ? Math.min(width2, height2) : width2);
        return new float[]{textBounds.getWidth() * min, textBounds.getHeight() * min, min};
    }

    private final TextPaint buildTextPaint(FontAsset font) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(font.getTypeface());
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The LEFT set just above is replaced by the row alignment.
        textPaint.setTextAlign(getAlign());
        // Size 1000 matches the size at which the single-line rows measure text.
        textPaint.setTextSize(1000.0f);
        textPaint.setColor(getColor());
        return textPaint;
    }

    @Override
    public List<TextDesignRowElement> createElements() {
        // The rect from getRectCopy is only a starting value; getElementBounds replaces it on the
        // next line.
        TextDesignRowElement textDesignRowElement = new TextDesignRowElement(getWords().get(0), getRectCopy(), getFontAsset(), false, createTextPaint(getFontAsset()));
        textDesignRowElement.getRect().set(getElementBounds(textDesignRowElement));
        // A height of 1 or less counts as unset, and the element height then sets the row height:
        // paddings of 10 and 10 around a 50-high element give 70.
        if (this.wrapHeight || getHeight() <= 1.0f) {
            setHeight(getPadding().getTop() + textDesignRowElement.getRect().getHeight() + getPadding().getBottom());
        }
        // This runs in every case, so minHeight also raises a height given by the caller.
        setHeight(Math.max(getHeight(), this.minHeight));
        return CollectionsKt.arrayListOf(textDesignRowElement);
    }

    @Override
    public void draw(Canvas canvas) {
        for (TextDesignRowElement textDesignRowElement : getElements()) {
            TextDesignRect bounds = getElementBounds(textDesignRowElement);
            TextInBoundsDrawer drawer = getDrawer();
            TextDesignRect textBounds = TextDesignRect.create();
            drawer.fillBounds(textBounds);
            // Recomputes the fit from the drawer's unscaled bounds instead of reusing
            // measureElement's factor, so fitScale reaches the drawing only through the size of
            // the bounds.
            float scale = Math.min(bounds.getWidth() / textBounds.getWidth(), bounds.getHeight() / textBounds.getHeight());
            canvas.save();
            // Moves to the element's corner, scales the size-1000 text down, then offsets by the
            // text bounds' origin in unscaled units.
            canvas.translate(bounds.getLeft(), bounds.getTop());
            canvas.scale(scale, scale);
            canvas.translate(textBounds.getLeft(), textBounds.getTop());
            getDrawer().draw(canvas);
            // Restoring after each element keeps the transforms from stacking across elements.
            canvas.restore();
        }
    }

    @Override
    public TextDesignRect getElementBounds(TextDesignRowElement element) {
        // Left and right padding are removed here; top and height are set below from the measured
        // size.
        TextDesignRect rect = TextDesignRect.copyOf(getRect());
        rect.setLeft(rect.getLeft() + getPadding().getLeft());
        rect.setRight(rect.getRight() - getPadding().getRight());
        float[] size = measureElement(element);
        float contentHeight;
        if (this.wrapHeight) {
            // With wrapHeight the vertical space includes both paddings, so the centred and bottom
            // placements below take them into account.
            contentHeight = getPadding().getTop() + size[1] + getPadding().getBottom();
        } else {
            contentHeight = size[1];
        }
        if (this.centerVertically) {
            // The top is computed from the row height alone, not from the rect's top: a row height
            // of 300, content of 100 and top padding of 10 give a top of 110.
            rect.setTop((getRect().getHeight() - contentHeight) / 2.0f + getPadding().getTop());
        } else {
            switch (getAlign()) {
                case LEFT:
                    // LEFT alignment puts the block at the bottom, one top padding above the row's
                    // lower edge.
                    rect.setTop(getRect().getHeight() - contentHeight - getPadding().getTop());
                    break;
                case CENTER:
                    // The block is centred in height, then pushed down by lineSpacing times the
                    // content height: height 300, content 100 and lineSpacing 0.1 give 110. It is
                    // also centred across the padded width.
                    rect.setTop((getRect().getHeight() - contentHeight) / 2.0f + this.lineSpacing * contentHeight);
                    rect.setLeft(rect.getLeft() + (rect.getWidth() - size[0]) / 2.0f);
                    break;
                case RIGHT:
                    rect.setTop(getPadding().getTop());
                    // RIGHT alignment places the block at the top padding and against the right
                    // inner edge.
                    rect.setLeft(rect.getRight() - size[0]);
                    break;
            }
        }
        rect.setWidth(size[0]);
        rect.setHeight(size[1]);
        return rect;
    }
}
