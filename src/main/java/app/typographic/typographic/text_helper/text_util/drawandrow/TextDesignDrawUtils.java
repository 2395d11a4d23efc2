package app.typographic.typographic.text_helper.text_util.drawandrow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import app.typographic.typographic.App;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.DrawableFont;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.math.MathKt;

/**
 * Util class for drawing things with the help of {@link Canvas}.
 */
public final class TextDesignDrawUtils {


    /**
     * Defines how sources are scaled when drawn within a rect.
     */
    public enum ScaleMode {
        FIT,
        CENTER
    }

    /**
     * Creates NinePatchDrawable from the bitmap, using the specified rect as the stretchable paddings.
     */
    public static NinePatchDrawable createNinePatchDrawable(final Bitmap bitmap, final Rect paddings) {
        // Capacity 84 is four single bytes plus 20 ints of 4 bytes each. Adding another put
        // without growing the buffer throws BufferOverflowException.
        final ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) 2);
        buffer.put((byte) 2);
        buffer.put((byte) 9);

        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);

        // Stretch bounds are measured inward from each edge. A bitmap 100 wide with left 10 and
        // right 10 gives 10 and 90.
        buffer.putInt(paddings.left);
        buffer.putInt(bitmap.getWidth() - paddings.right);
        buffer.putInt(paddings.top);
        buffer.putInt(bitmap.getHeight() - paddings.bottom);

        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);

        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);

        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);

        return new NinePatchDrawable(App.context.getResources(),
                new NinePatch(bitmap, buffer.array(), null));
    }

    /**
     * Draws the source within the specified destination rect and with specified scaling preferences.
     * Source can't be null.
     *
     * @param canvas           canvas to draw on.
     * @param source           object that contains drawable resource.
     * @param destination      destination rectangle.
     * @param paint            paint to draw with.
     * @param scaleMode        defines whether method should rescale the source when draw.
     * @param ninePatchPadding optional, provided when you want to draw NinePatchDrawable. Other props
     *                         will be taken from specified paint.
     */

    public static void drawSourceInRect(final Canvas canvas, final ImageSource source,
                                        final TextDesignRect destination, final Paint paint,
                                        final TextDesignDrawUtils.ScaleMode scaleMode, final Rect ninePatchPadding) {
        TextDesignRect borders;
        switch (scaleMode) {
            case FIT:
                borders = destination;
                break;
            case CENTER:
                // CENTER keeps the source's size ratio, fits it into the destination, then centres
                // it. FIT draws into the destination exactly as given.
                borders = TextDesignRect.createFit(source.getSize().getWidth(), source.getSize().getHeight(),
                        destination.width(), destination.height());
                borders.moveCenterTo(destination.centerX(), destination.centerY());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + scaleMode);
        }

        final Bitmap bitmap = source.getBitmap(MathKt.roundToInt(borders.width()),
                MathKt.roundToInt(borders.height()));
        // If there is no bitmap for this size, nothing is drawn.
        if (bitmap == null) {
            return;
        }

        if (ninePatchPadding != null && !isEmptyPadding(ninePatchPadding)) {
            final NinePatchDrawable npd = createNinePatchDrawable(bitmap, ninePatchPadding);
            npd.setBounds(MathKt.roundToInt(borders.getLeft()), MathKt.roundToInt(borders.getTop()),
                    MathKt.roundToInt(borders.getRight()), MathKt.roundToInt(borders.getBottom()));
            // This copies the caller's paint into the drawable's own paint, so turning antialias
            // off does not touch the caller's paint.
            npd.getPaint().set(paint);
            npd.getPaint().setAntiAlias(false);
            npd.draw(canvas);
        } else {
            canvas.drawBitmap(bitmap, null, borders, paint);
        }

        // The bitmap is recycled after every draw and cannot be drawn again after this call.
        if (bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

    public static void drawFittedText(final Canvas canvas, final String text,
                                      final Paint paint, final TextDesignRect rect, final boolean centerRect) {
        // This is paired with restore below so the translate and scale do not affect later draws
        // on the canvas.
        canvas.save();

        final DrawableFont font = new DrawableFont(paint.getTypeface());
        final float textSize = 1000.0f;
        final Paint.Align align = paint.getTextAlign();

        final TextDesignRect bounds = TextDesignRect.create();
        font.measureText(text, textSize, bounds, 1.0f, align);

        // The measured width is scaled to the rect width: a rect 200 wide and a measured width of
        // 1000 give 0.2. A measured width of 0 gives an infinite or NaN float scale, not an
        // exception.
        final float scale = rect.getWidth() / bounds.getWidth();
        canvas.translate(rect.getLeft(), rect.getTop());
        canvas.scale(scale, scale);
        if (centerRect) {
            // This runs after scaling, so the offset is in measured units. It puts the measured
            // bounds' top-left on the rect's top-left.
            canvas.translate(-bounds.getLeft(), -bounds.getTop());
        }
        final Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSize);
        canvas.drawText(text, 0.0f, 0.0f, textPaint);

        canvas.restore();
    }

    /**
     * Checks whether this rect is a zero one.
     */
    public static boolean isEmptyPadding(final Rect rect) {
        return rect.top == 0 && rect.left == 0 && rect.right == 0 && rect.bottom == 0;
    }

    /**
     * Applies color to paint as a tint.
     */
    public static void applyColorTint(final Paint paint, final int color) {
        // The source colour channels are ignored, so every pixel takes the tint's RGB. Its alpha
        // becomes source alpha times tint alpha / 255, so a tint alpha of 51 keeps 20 percent.
        final float[] colorMatrix = {
                0f, 0f, 0f, 0f, Color.red(color),
                0f, 0f, 0f, 0f, Color.green(color),
                0f, 0f, 0f, 0f, Color.blue(color),
                0f, 0f, 0f, Color.alpha(color) / 255f, 0f
        };
        final ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorFilter);
    }
}
