/*
 * Places up to four optional images in bands along the edges of the effective area and draws them
 * tinted in one color. layout scales the text region by the effective width. It then gives each
 * present image the full area with one edge pulled in by the matching region coordinate times that
 * image's scale. As a result, left_image gets a band along the top, top_image along the left,
 * bottom_image along the right and right_image along the bottom. draw uses the rects that layout
 * sets, so it must come after layout; absent images are skipped in both.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p186a;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.drawandrow.TextDesignDrawUtils;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.SizeValue;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TextDesignEqualWidthBackground implements TextDesignBackground {
    private final ImageSource left_image;
    private TextDesignRect left_rect;
    private final float left_scale;
    /**
     * Filled on the first getPaint call; mode NONE means this first access is not synchronized.
     */
    private final Lazy<Paint> paint$delegate;
    private final ImageSource top_image;
    private TextDesignRect top_rect;
    private final float top_scale;
    private final ImageSource right_image;
    private TextDesignRect right_rect;
    private final float right_scale;
    private final ImageSource bottom_image;
    private TextDesignRect bottom_rect;
    private final float bottom_scale;

    public TextDesignEqualWidthBackground(ImageSource left_image, ImageSource top_image, ImageSource bottom_image, ImageSource right_image, float left_scale, float top_scale, float bottom_scale, float right_scale) {
        super();
        this.left_image = left_image;
        this.top_image = top_image;
        this.bottom_image = bottom_image;
        this.right_image = right_image;
        this.left_scale = left_scale;
        this.top_scale = top_scale;
        this.bottom_scale = bottom_scale;
        this.right_scale = right_scale;
        this.paint$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, PaintFactory.instance);
    }

    /**
     * Bitmap filtering smooths images drawn at a scaled size; anti-aliasing smooths their edges.
     */
    public static Paint createPaint() {
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        return paint;
    }

    private Paint getPaint() {
        return this.paint$delegate.getValue();
    }

    @Override
    public void draw(Canvas canvas, int color) {
        // The tint is set once on the shared paint, so every drawn image gets the same color.
        TextDesignDrawUtils.applyColorTint(this.getPaint(), color);
        if (this.left_image != null) {
            TextDesignDrawUtils.drawSourceInRect(canvas, this.left_image, this.left_rect, this.getPaint(), TextDesignDrawUtils.ScaleMode.CENTER, null);
        }

        if (this.top_image != null) {
            TextDesignDrawUtils.drawSourceInRect(canvas, this.top_image, this.top_rect, this.getPaint(), TextDesignDrawUtils.ScaleMode.CENTER, null);
        }

        if (this.bottom_image != null) {
            TextDesignDrawUtils.drawSourceInRect(canvas, this.bottom_image, this.bottom_rect, this.getPaint(), TextDesignDrawUtils.ScaleMode.CENTER, null);
        }

        if (this.right_image != null) {
            TextDesignDrawUtils.drawSourceInRect(canvas, this.right_image, this.right_rect, this.getPaint(), TextDesignDrawUtils.ScaleMode.CENTER, null);
        }

    }

    @Override
    public void layout(SizeValue effective_size, TextDesignRect dst_region_rect, long layout_hash) {
        TextDesignRect region_rect = TextDesignRect.copyOf(dst_region_rect);
        region_rect.scale(effective_size.getWidth());
        TextDesignRect origin_region_rect = TextDesignRect.ofBounds(0.0F, 0.0F, effective_size.getWidth(), effective_size.getHeight());
        TextDesignRect side_rect;
        if (this.left_image != null) {
            side_rect = TextDesignRect.copyOf(origin_region_rect);
            // For example, with a scaled region top of 80 and left_scale 0.5, the band spans y 0
            // to 40 across the full width.
            side_rect.setBottom(origin_region_rect.getTop() + region_rect.getTop() * this.left_scale);
            this.left_rect = side_rect;
        }

        if (this.top_image != null) {
            side_rect = TextDesignRect.copyOf(origin_region_rect);
            side_rect.setRight(origin_region_rect.getLeft() + region_rect.getLeft() * this.top_scale);
            this.top_rect = side_rect;
        }

        if (this.bottom_image != null) {
            side_rect = TextDesignRect.copyOf(origin_region_rect);
            // Measured back from the right edge: an area 1000 wide with a region right of 900 and
            // scale 1 gives a band from x 100 to 1000.
            side_rect.setLeft(origin_region_rect.getRight() - region_rect.getRight() * this.bottom_scale);
            this.bottom_rect = side_rect;
        }

        if (this.right_image != null) {
            side_rect = TextDesignRect.copyOf(origin_region_rect);
            // Measured up from the bottom, the same way the right band is measured in from the
            // right edge.
            side_rect.setTop(origin_region_rect.getBottom() - region_rect.getBottom() * this.right_scale);
            this.right_rect = side_rect;
        }

    }
}
