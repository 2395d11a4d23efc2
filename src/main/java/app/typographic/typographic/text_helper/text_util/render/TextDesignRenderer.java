/*
 * Draws a generated text design onto a Canvas or into a Bitmap. initGen must run first: it builds
 * the layout at width 1000 and stores the scale that fits the layout into the target size.
 * drawResults scales the canvas and draws the background, then each row with its own translation
 * and skew. In mask mode it afterwards fills the empty area around the design with the solid
 * color, and for gradients it paints the gradient over what was drawn. templateThumbBitmap sizes a
 * bitmap from the same bounds and renders into it.
 */
package app.typographic.typographic.text_helper.text_util.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.typographic.typographic.text_helper.text_util.p185d.p186a.TextDesignBackground;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMasked;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerator;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import com.base.utils.ScreenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TextDesignRenderer {

    /**
     * Padding of 10dp in pixels, added only in mask mode.
     */
    public static final float PADDING = ScreenUtils.dpToPx(10.0f);

    private float scale = 1.0f;

    private TextDesignLayoutData layoutData;

    private final Matrix matrix = new Matrix();

    private final RectF bounds = new RectF();

    private final Lazy<Paint> clearPaint = LazyKt.lazy(ClearPaintSupplier.instance);

    private final Lazy<Paint> srcInPaint = LazyKt.lazy(SrcInPaintSupplier.instance);

    private void updateBounds(boolean maskMode) {
        // Dividing by scale means the padding measures PADDING pixels after canvas.scale is
        // applied.
        float padding = maskMode ? PADDING / this.scale : 0.0f;
        this.bounds.set(0.0f, 0.0f, this.layoutData.getSize().getWidth() + (2 * padding), this.layoutData.getSize().getHeight() + (2 * padding));
    }

    public final void initGen(TextDesignGenerator textDesignGenerator, String text, long seed, float width, float height) {
        this.layoutData = textDesignGenerator.generate(text, 1000.0f, seed);
        // The smaller ratio fits the layout in both directions and keeps its aspect. For a
        // 1000×500 layout and a 300×300 target, min(0.3, 0.6) gives 0.3.
        this.scale = Math.min(width / this.layoutData.getSize().getWidth(), height / this.layoutData.getSize().getHeight());
    }

    public static Paint createClearPaint() {
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // SRC_OUT keeps the source only where the destination is transparent, so a filled rect
        // leaves the drawn design as a hole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        return paint;
    }

    public static Paint createSrcInPaint() {
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the source only where pixels already exist, so the gradient shows only
        // through what was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
    }

    public final void drawResults(Canvas canvas, RenderColor renderColor, boolean maskMode) {
        float padding = maskMode ? PADDING / this.scale : 0.0f;
        updateBounds(maskMode);
        // The layout's scale value is used as the vertical gap added after each row.
        float rowSpacing = this.layoutData.getScale();
        float top = this.layoutData.getRect().getTop();
        canvas.save();
        canvas.scale(this.scale, this.scale);
        canvas.save();
        canvas.translate(padding, padding);
        // Any color that is not solid is drawn as -1 (white) first; a gradient is laid on top
        // later.
        int code = renderColor instanceof RenderColor.SolidColor ? ((RenderColor.SolidColor) renderColor).getCode() : -1;
        boolean isGradient = renderColor.isGradient();
        boolean allIncludedInMask = true;
        TextDesignBackground background = this.layoutData.getBackground();
        if (background != null) {
            background.draw(canvas, maskMode ? -1 : code);
        }
        for (TextDesignRow textDesignRow : this.layoutData.getRows()) {
            canvas.save();
            this.matrix.reset();
            this.matrix.postTranslate(this.layoutData.getRect().getLeft(), top);
            // The row's spacing value is applied as a vertical skew on top of the row's
            // translation.
            this.matrix.postSkew(0.0f, textDesignRow.getSpacing());
            canvas.concat(this.matrix);
            textDesignRow.setColor(maskMode ? -1 : code);
            if (textDesignRow instanceof TextDesignRowMasked) {
                TextDesignRowMasked textDesignRowMasked = (TextDesignRowMasked) textDesignRow;
                textDesignRowMasked.setFillColor(maskMode ? new RenderColor.SolidColor(-1) : renderColor);
                textDesignRowMasked.setUseMaskColor(maskMode);
                // A single unmasked masked-row turns off the gradient pass below.
                if (!textDesignRowMasked.isMasked()) {
                    allIncludedInMask = false;
                }
            }
            textDesignRow.drawOverlay(canvas);
            textDesignRow.draw(canvas);
            textDesignRow.drawBackground(canvas);
            canvas.restore();
            // Each row starts below the previous row's height plus the gap.
            top += textDesignRow.getHeight() + rowSpacing;
        }
        // This pops the padding translation but keeps the scale, so bounds is drawn from the
        // origin and covers the padded area.
        canvas.restore();
        // In mask mode the drawn design is cut out of a rectangle filled with the solid color
        if (maskMode) {
            this.clearPaint.getValue().setColor(code);
            canvas.drawRect(this.bounds, this.clearPaint.getValue());
        }
        if (allIncludedInMask && isGradient) {
            // The gradient is sized to the full bounds, so its extent matches the rect it fills.
            ColorPainter.apply(renderColor, this.srcInPaint.getValue(), this.bounds.width(), this.bounds.height());
            canvas.drawRect(this.bounds, this.srcInPaint.getValue());
        }
        canvas.restore();
    }

    public final Bitmap templateThumbBitmap(RenderColor renderColor, boolean maskMode) {
        try {
            updateBounds(maskMode);
            // The bitmap is the bounds times scale, truncated to whole pixels. Any failure here or
            // in drawing, including running before initGen, returns null.
            Bitmap bitmap = Bitmap.createBitmap((int) (this.bounds.width() * this.scale), (int) (this.bounds.height() * this.scale), Bitmap.Config.ARGB_8888);
            drawResults(new Canvas(bitmap), renderColor, maskMode);
            return bitmap;
        } catch (Throwable unused) {
            return null;
        }
    }
}
