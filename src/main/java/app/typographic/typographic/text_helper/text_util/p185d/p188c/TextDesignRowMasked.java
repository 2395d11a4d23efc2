/*
 * Draws a row whose text is paired with a mask image tinted by maskColor, and isMasked chooses
 * between two modes. useMaskImage starts true, so a row is masked until both
 * setUseMaskImage(false) and setUseMaskColor(false) are called. In masked mode drawBackground
 * paints the mask with SRC_OUT and element bounds move up by the top padding. In unmasked mode
 * drawOverlay paints the mask normally, can pick a black or white text color and can lay a
 * gradient over the mask. The constructor passes the given padding to the inherited padding rect,
 * which getRectCopy removes from all four sides.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.typographic.typographic.text_helper.text_util.drawandrow.TextDesignDrawUtils;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;
import app.typographic.typographic.text_helper.text_util.render.ColorPainter;
import app.typographic.typographic.text_helper.text_util.render.RenderColor;

/**
 * A row with a tinted mask image. When masked, the mask is drawn after the text with SRC_OUT, so
 * the text is cut out of it. When unmasked, the mask is drawn before the text and can be filled
 * with a gradient.
 */
public class TextDesignRowMasked extends TextDesignRowSingle {
    /**
     * When true, drawOverlay overwrites the row color in unmasked mode, so a color set earlier is
     * replaced on each overlay pass.
     */
    private boolean autoColor;
    /**
     * Only a gradient is used from this field; setFillColor folds a solid fill into maskColor.
     */
    private RenderColor fillColor;
    private final ImageSource maskImage;
    /**
     * Passed as the last argument of drawSourceInRect each time the mask is drawn.
     */
    private final Rect maskRect;
    private int maskColor;
    private boolean useMaskColor;
    private boolean useMaskImage;

    public TextDesignRowMasked(Words words, float width, TextDesignRowAttributes attributes, ImageSource maskImage, TextDesignRect padding, Rect maskRect, int maskColor) {
        super(words, width, attributes);
        this.autoColor = true;
        this.useMaskImage = true;
        this.maskImage = maskImage;
        this.maskRect = maskRect;
        this.maskColor = maskColor;
        getPadding().set(padding);
    }

    @Override
    public void drawBackground(Canvas canvas) {
        super.drawBackground(canvas);
        if (isMasked() && this.maskImage != null) {
            TextDesignRect rect = getRect();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            TextDesignDrawUtils.applyColorTint(paint, this.maskColor);
            // SRC_OUT outputs the mask weighted by the inverse of the destination alpha, so the
            // mask shows only where nothing opaque was drawn before it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            TextDesignDrawUtils.drawSourceInRect(canvas, this.maskImage, rect, paint, TextDesignDrawUtils.ScaleMode.FIT, this.maskRect);
        }
    }

    @Override
    public TextDesignRect getRectCopy() {
        // Insets the row rect by the padding on every side, starting from getRect directly; with
        // left 0, right 200 and side paddings of 10, the text span runs from 10 to 190.
        TextDesignRect creatTextDesignRect = TextDesignRect.copyOf(getRect());
        creatTextDesignRect.setTop(creatTextDesignRect.getTop() + getPadding().getTop());
        creatTextDesignRect.setLeft(creatTextDesignRect.getLeft() + getPadding().getLeft());
        creatTextDesignRect.setRight(creatTextDesignRect.getRight() - getPadding().getRight());
        creatTextDesignRect.setBottom(creatTextDesignRect.getBottom() - getPadding().getBottom());
        return creatTextDesignRect;
    }

    @Override
    public TextDesignRect getElementBounds(TextDesignRowElement element) {
        TextDesignRect copyOf = TextDesignRect.copyOf(super.getElementBounds(element));
        if (isMasked()) {
            // Only masked rows move up by the top padding, so with top padding 12 a top of 40
            // becomes 28 in masked mode and stays 40 otherwise.
            copyOf.offset(0.0f, -getPadding().getTop());
        }
        return copyOf;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // black text on a pure white mask, white text otherwise
        if (this.autoColor && !isMasked()) {
            // The sum ignores alpha, so black is chosen only when red, green and blue are all 255;
            // -1 is the int for opaque white.
            setColor((Color.red(this.maskColor) + Color.green(this.maskColor)) + Color.blue(this.maskColor) == 255 * 3 ? Color.BLACK : -1);
        }
        // The mask is drawn under the text with normal blending, tinted with maskColor.
        if (!isMasked() && this.maskImage != null) {
            TextDesignRect rect = getRect();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            TextDesignDrawUtils.applyColorTint(paint, this.maskColor);
            // Drawn with the default transfer mode, so the tinted mask covers what is already on
            // the canvas inside the fitted area.
            TextDesignDrawUtils.drawSourceInRect(canvas, this.maskImage, rect, paint, TextDesignDrawUtils.ScaleMode.FIT, this.maskRect);
            RenderColor renderColor = this.fillColor;
            if (renderColor != null && renderColor.isGradient()) {
                Paint paint2 = new Paint();
                paint2.setAntiAlias(true);
                paint2.setFilterBitmap(true);
                // SRC_IN recolors only pixels already present, so the gradient covers the mask
                // inside the row rect; the text drawn next keeps the row color.
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // The gradient is given the row's width and height before it fills the rect.
                ColorPainter.apply(this.fillColor, paint2, rect.width(), rect.height());
                canvas.drawRect(rect, paint2);
            }
        }
    }

    public final boolean isMasked() {
        // True by default because useMaskImage starts true; both flags must be false for the
        // unmasked path.
        return this.useMaskImage || this.useMaskColor;
    }

    public final void setAutoColor(boolean autoColor) {
        this.autoColor = autoColor;
    }

    public final void setFillColor(RenderColor color) {
        // A solid color also becomes the mask tint, while a gradient keeps the previous maskColor
        // and is used only as the SRC_IN fill in unmasked mode.
        this.fillColor = color;
        if (color instanceof RenderColor.SolidColor) {
            this.maskColor = ((RenderColor.SolidColor) color).getCode();
        }
    }

    public final void setUseMaskImage(boolean useMask) {
        this.useMaskImage = useMask;
    }

    public final void setUseMaskColor(boolean useMask) {
        this.useMaskColor = useMask;
    }
}
