/*
 * Draws a decorative shape instead of text: the row has no words or elements, and draw replaces
 * the base text drawing with filled shapes chosen by the style given to the constructor, the only
 * place it is set. Every shape is laid out inside getRect, which spans from (0, 0) to the row's
 * width and height. All shapes use one shared paint whose color is refreshed from the row color
 * each time it is fetched.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TextDesignRowForm extends TextDesignRow {

    public enum FormStyle {
        rect,
        doubleRect,
        doubleRectFirstPunctuated,
        doubleRectSecondPunctuated,
        longLine,
        longAndShortLine;
    }

    @NotNull
    private FormStyle style;

    @Override
    public void draw(Canvas canvas) {
        switch (this.style) {
        case rect: {
            canvas.drawRect(this.getRect(), this.getPaint());
        }
        break;
        case doubleRect:
        case doubleRectFirstPunctuated:
        case doubleRectSecondPunctuated: {
            // The height splits into thirds, two bands with one band's gap between them; a height
            // of 30 gives bands from 0 to 10 and from 20 to 30.
            float height = getRect().getHeight() / 3f;

            TextDesignRect top = TextDesignRect.create();
            top.setTop(getRect().getTop());
            top.setLeft(getRect().getLeft());
            top.setRight(top.getLeft() + getRect().getWidth());
            top.setBottom(top.getTop() + height);

            TextDesignRect bottom = TextDesignRect.create();
            bottom.setTop(getRect().getTop() + 2f * height);
            bottom.setLeft(getRect().getLeft());
            bottom.setRight(bottom.getLeft() + getRect().getWidth());
            bottom.setBottom(bottom.getTop() + height);

            // The punctuated styles draw one of the two bands as a row of dots through
            // drawCircles.
            if (this.style == FormStyle.doubleRect) {
                canvas.drawRect(top, getPaint());
                canvas.drawRect(bottom, getPaint());
            } else if (this.style == FormStyle.doubleRectFirstPunctuated) {
                drawCircles(top, canvas);
                canvas.drawRect(bottom, getPaint());
            } else if (this.style == FormStyle.doubleRectSecondPunctuated) {
                canvas.drawRect(top, getPaint());
                drawCircles(bottom, canvas);
            }
        }
        break;
        case longLine: {
            TextDesignRect bounds = TextDesignRect.create();
            bounds.setTop(getRect().getTop());
            bounds.setLeft(getRect().getLeft());
            bounds.setRight(bounds.getLeft() + getRect().getWidth());
            // Only the top half of the row is used, and a corner radius of half the band height
            // gives round ends; a height of 20 gives a band 10 tall with radius 5.
            bounds.setBottom(bounds.getTop() + getRect().getHeight() / 2f);

            canvas.drawRoundRect(bounds, bounds.getHeight() / 2f, bounds.getHeight() / 2f, getPaint());
        }
        break;
        case longAndShortLine: {
            float shortLineRatio = 0.75f;
            // For a height of 50 the thickness is 10: the long line runs from 10 to 20 across the
            // full width, and the short line is 7.5 tall at the bottom, from 42.5 to 50, and half
            // the width wide, centered.
            float thickness = getRect().getHeight() / 5f;

            TextDesignRect top = TextDesignRect.create();
            top.setTop(getRect().getTop() + thickness);
            top.setLeft(getRect().getLeft());
            top.setRight(top.getLeft() + getRect().getWidth());
            top.setBottom(top.getTop() + thickness);

            TextDesignRect bottom = TextDesignRect.create();
            bottom.setTop(getRect().getBottom() - thickness * shortLineRatio);
            bottom.setLeft(getRect().centerX() - getRect().getWidth() / 4f);
            bottom.setRight(getRect().centerX() + getRect().getWidth() / 4f);
            bottom.setBottom(bottom.getTop() + thickness * shortLineRatio);

            canvas.drawRoundRect(top, top.height() / 2f, top.height() / 2f, getPaint());
            canvas.drawRoundRect(bottom, bottom.height() / 2f, bottom.height() / 2f, getPaint());
        }
        break;
        }
    }

    @Override
    @NotNull
    protected List<TextDesignRowElement> createElements() {
        // A form row has no text elements; its draw override never reads them.
        return CollectionsKt.arrayListOf(new TextDesignRowElement[0]);
    }

    private final Lazy<Paint> paint;

    private void drawCircles(TextDesignRect rect, Canvas canvas) {
        // Dots take the band height as diameter and sit four radii apart, leaving one diameter of
        // gap, and stop before a dot would cross the right edge; a band 100 wide and 10 tall gives
        // centers at 5, 25, 45, 65 and 85.
        float radius = rect.getHeight() / 2;
        float toX = rect.getRight() - radius;
        float centerY = rect.centerY();

        for (float centerX = rect.getLeft() + radius; centerX < toX; centerX += radius * 4f) {
            canvas.drawCircle(centerX, centerY, radius, this.getPaint());
        }
    }

    public Paint createPaint() {
        Paint result = new Paint();
        result.setFilterBitmap(true);
        result.setAntiAlias(true);
        result.setColor(this.getColor());
        result.setStyle(Paint.Style.FILL);
        return result;
    }

    public final Paint getPaint() {
        // The lazy paint is built only once, so refreshing its color here makes a row color change
        // show on the next draw.
        Paint result = this.paint.getValue();
        result.setColor(this.getColor());
        return result;
    }

    public TextDesignRowForm(float width, float height, float spacing, @NotNull FormStyle style) {
        // The font asset has an empty name and path and the words list is empty; draw uses
        // neither.
        super(new Words(), width, new TextDesignRowAttributes(
                new FontAsset("", ""), Paint.Align.LEFT
        ));
        setHeight(height);
        setSpacing(spacing);

        this.style = style;
        // The paint is created on first use and takes the current row color each time it is fetched.
        this.paint = LazyKt.lazy(new Function0<Paint>() {
            @Override
            public Paint invoke() {
                return createPaint();
            }
        });
    }
}
