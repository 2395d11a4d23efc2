/*
 * Lays out the first line of a row's words as one text element that fills the row's width, and
 * derives the row height from that line plus the vertical padding. Subclasses change the result by
 * overriding getRectCopy, whose width sets the scale, and they edit the padding rect returned by
 * getPadding.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.DrawableFont;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class TextDesignRowSingle extends TextDesignRow {
    /**
     * Subclasses edit this rect in place through getPadding; its top and bottom are added to the
     * height here.
     */
    private TextDesignRect padding;

    public TextDesignRowSingle(Words words, float width, TextDesignRowAttributes attributes) {
        super(words, width, attributes);
        TextDesignRect creatTextDesignRect = TextDesignRect.create();
        this.padding = creatTextDesignRect;
    }

    public final TextDesignRect getPadding() {
        return this.padding;
    }

    @Override
    public List<TextDesignRowElement> createElements() {
        String line = CollectionsKt.firstOrNull(getWords().splitIntoLines(1));
        if (line == null) {
            // When there is no line to show, the method returns no elements and leaves the row
            // height unchanged.
            return new ArrayList<>();
        }
        DrawableFont drawableFont = new DrawableFont(getFontAsset());
        TextDesignRect creatTextDesignRect = TextDesignRect.create();
        drawableFont.measureText(line, 1000.0f, creatTextDesignRect, 1.0f, Paint.Align.LEFT);
        // scale the measured text to fill the row width
        creatTextDesignRect.scale(getRectCopy().width() / creatTextDesignRect.getWidth());
        // The row height becomes the text height plus top and bottom padding, so 100 + 8 + 8 = 116
        // in the example above.
        setHeight(creatTextDesignRect.getHeight() + this.padding.getTop() + this.padding.getBottom());
        TextDesignRect copyOf = TextDesignRect.copyOf(getRectCopy());
        copyOf.setHeight(creatTextDesignRect.getHeight());
        // The element's height is the scaled text height, moved down by the top
        // padding.
        copyOf.offset(0.0f, this.padding.getTop());
        return CollectionsKt.arrayListOf(new TextDesignRowElement(line, copyOf, getFontAsset(), true, createTextPaint(getFontAsset())));
    }
}
