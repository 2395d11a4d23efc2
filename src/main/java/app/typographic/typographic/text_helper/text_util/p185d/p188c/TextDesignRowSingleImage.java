/*
 * Draws one tinted image and no text, filling a row of the fixed height given at construction. It
 * gives the base row an empty Words and a font asset built from two empty strings, returns no
 * elements, and draws the image into getRectCopy, either centred or fitted. The static fields are
 * shared image sources that templates can pass in.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.typographic.typographic.R;
import app.typographic.typographic.text_helper.text_util.drawandrow.TextDesignDrawUtils;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class TextDesignRowSingleImage extends TextDesignRow {
    /**
     * Shared instances built from drawable resources once, when the class loads.
     */
    public static final ImageSource DECORATIVE_01 = ImageSource.of(R.drawable.text_template_asset_decorative_01);
    public static final ImageSource DECORATIVE_02 = ImageSource.of(R.drawable.text_template_asset_decorative_02);
    public static final ImageSource DECORATIVE_05 = ImageSource.of(R.drawable.text_template_asset_decorative_05);
    public static final ImageSource DECORATIVE_06 = ImageSource.of(R.drawable.text_template_asset_decorative_06);
    public static final ImageSource CELEBRATE_03 = ImageSource.of(R.drawable.text_template_asset_celebrate_03);
    public static final ImageSource CELEBRATE_04 = ImageSource.of(R.drawable.text_template_asset_celebrate_04);
    public static final ImageSource CELEBRATE_05 = ImageSource.of(R.drawable.text_template_asset_celebrate_05);
    private boolean centered;
    private ImageSource image;
    private Paint paint;

    public TextDesignRowSingleImage(float width, float height, ImageSource imageSource, boolean centered) {
        // The empty words and placeholder font satisfy the base constructor; createElements
        // returns nothing, so no text from them is laid out here.
        super(new Words(), width, new TextDesignRowAttributes(new FontAsset("", ""), Paint.Align.LEFT));
        this.image = imageSource;
        this.centered = centered;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        this.paint = paint;
        // The height is set explicitly because no text measurement runs to set it.
        setHeight(height);
    }

    @Override
    protected List<TextDesignRowElement> createElements() {
        // An empty list, so the base row has no text to measure or draw.
        return CollectionsKt.listOf(new TextDesignRowElement[0]);
    }

    @Override
    public void draw(Canvas canvas) {
        // The tint follows the current row color on every draw.
        TextDesignDrawUtils.applyColorTint(this.paint, getColor());
        ImageSource imageSource = this.image;
        TextDesignRect rectCopy = getRectCopy();
        // centered chooses CENTER scaling, otherwise FIT; no source rect is passed.
        TextDesignDrawUtils.drawSourceInRect(canvas, imageSource, rectCopy, this.paint, this.centered ? TextDesignDrawUtils.ScaleMode.CENTER : TextDesignDrawUtils.ScaleMode.FIT, null);
    }
}
