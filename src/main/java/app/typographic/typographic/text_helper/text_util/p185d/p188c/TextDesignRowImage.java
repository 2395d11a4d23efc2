/*
 * Lays out a single text line with a tinted image on each side. The image padding from
 * getImagePadding narrows the rect that the inherited single-line measurement fits the text into,
 * so the text scales to the width left between the two images. createElements builds leftRect and
 * rightRect from the first element's width, and draw reads them, so createElements has to run
 * before draw. draw paints the text through the superclass, then both images with the row color as
 * tint.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Size;

import app.typographic.typographic.text_helper.text_util.drawandrow.TextDesignDrawUtils;
import app.typographic.typographic.text_helper.text_util.drawandrow.TextDesignRowUtils;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.DrawableFont;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.SizeValue;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class TextDesignRowImage extends TextDesignRowSingle {
    /**
     * Set only in createElements, alongside rightRect; draw reads both.
     */
    private ImageSource leftImage;
    private TextDesignRect leftRect;
    /**
     * One anti-aliased, bitmap-filtering paint serves both images, and draw resets its tint from
     * the row color each time.
     */
    private Paint paint;
    private ImageSource rightImage;
    private TextDesignRect rightRect;

    public TextDesignRowImage(Words words, float width, TextDesignRowAttributes attributes, ImageSource leftImage, ImageSource rightImage) {
        super(words, width, attributes);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        this.paint = paint;
    }

    @Override
    public List<TextDesignRowElement> createElements() {
        // The superclass measures the text inside getRectCopy, which this class has already
        // narrowed by the image padding on both sides.
        List<TextDesignRowElement> elements = super.createElements();
        this.leftRect = TextDesignRect.create();
        this.leftRect.setTop(getRect().getTop());
        this.leftRect.setLeft(getRect().getLeft());
        TextDesignRect textDesignRect = this.leftRect;
        // The left image box starts at the row's top-left corner and takes the padding size, not
        // the raw image size.
        textDesignRect.setRight(textDesignRect.getLeft() + getImagePadding().getWidth());
        TextDesignRect textDesignRect2 = this.leftRect;
        textDesignRect2.setBottom(textDesignRect2.getTop() + getImagePadding().getHeight());
        float elementWidth = elements.get(0).getRect().getWidth();
        // the right image sits after the text element, mirrored from the left one
        this.rightRect = TextDesignRect.copyOf(this.leftRect);
        // The shift is the text width plus one image width: with left edge 0, padding width 30 and
        // text width 240, the right box spans 270 to 300.
        this.rightRect.offset(elementWidth + this.leftRect.getWidth(), 0.0f);
        return elements;
    }

    @Override
    public TextDesignRect getRectCopy() {
        // Copies the base rect and trims one padding width from each side, leaving the span the
        // text is scaled to.
        TextDesignRect rectCopy = TextDesignRect.copyOf(super.getRectCopy());
        SizeValue imagePadding = getImagePadding();
        rectCopy.setLeft(rectCopy.getLeft() + imagePadding.getWidth());
        rectCopy.setRight(rectCopy.getRight() - imagePadding.getWidth());
        return rectCopy;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The tint is applied after the text is drawn, so the row color reaches only the images
        // through this paint.
        TextDesignDrawUtils.applyColorTint(this.paint, getColor());
        ImageSource imageSource = this.leftImage;
        TextDesignRect textDesignRect = this.leftRect;
        Paint paint2 = this.paint;
        TextDesignDrawUtils.ScaleMode scaleMode = TextDesignDrawUtils.ScaleMode.FIT;
        TextDesignDrawUtils.drawSourceInRect(canvas, imageSource, textDesignRect, paint2, scaleMode, null);
        TextDesignDrawUtils.drawSourceInRect(canvas, this.rightImage, this.rightRect, this.paint, scaleMode, null);
    }

    public final SizeValue getImagePadding() {
        // Only the left image's size is read; both image boxes are derived from it.
        Size size = this.leftImage.getSize();
        String str = CollectionsKt.firstOrNull(getWords().splitIntoLines(1));
        if (str != null) {
            DrawableFont drawableFont = new DrawableFont(getFontAsset());
            TextDesignRect creatTextDesignRect = TextDesignRect.create();
            // Measures the first line at font size 1000; only the resulting width and height are
            // passed on.
            drawableFont.measureText(str, 1000.0f, creatTextDesignRect, 1.0f, Paint.Align.LEFT);
            // The two images are passed as one block twice the image width, so the first returned
            // value is halved to get the width of one side, and the second is used as the box
            // height.
            float[] computeRowFractionsAlt = TextDesignRowUtils.computeRowFractionsAlt(getRect().getWidth(), size.getWidth() * 2, size.getHeight(), creatTextDesignRect.getWidth(), creatTextDesignRect.getHeight());
            return new SizeValue(computeRowFractionsAlt[0] / 2.0f, computeRowFractionsAlt[1]);
        }
        // With no text line to measure, each image box takes the image's own size.
        return new SizeValue(size);
    }
}
