/*
 * Measures strings by the bounds of their glyph outlines, using a TextPaint built from one
 * Typeface and a Path, each created lazily once per instance and then reused by every call. Both
 * lazies use LazyThreadSafetyMode.NONE, which does no locking, so an instance is meant for one
 * thread at a time.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p187b;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class DrawableFont {

    @NotNull
    private final Typeface typeface;

    public DrawableFont(FontAsset fontAsset) {
        this(fontAsset.getTypeface());
    }

    public DrawableFont(@NotNull Typeface typeface) {
        this.typeface = typeface;

        path = LazyKt.lazy(LazyThreadSafetyMode.NONE, PathFactory.INSTANCE);
        paint = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<TextPaint>() {
            @Override
            public TextPaint invoke() {
                return createPaint();
            }
        });
    }

    @NotNull
    public TextPaint createPaint() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(getTypeface());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextAlign(Paint.Align.LEFT);
        return paint;
    }

    /**
     * Sets text size and alignment on the shared paint, where they stay for later getPaint users,
     * then writes the outline bounds into outRect; the baseline sits at y 0, so ink above it has
     * negative y.
     */
    @NotNull
    public final TextDesignRect measureText(
            @NotNull String text,
            float textSize,
            @NotNull TextDesignRect outRect,
            float includedVerticalMargin,
            @NotNull Paint.Align align
    ) {
        TextPaint paint = getPaint();
        paint.setTextSize(textSize);
        paint.setTextAlign(align);

        paint.getTextPath(text, 0, text.length(), 0f, 0f, getPath());
        getPath().computeBounds(outRect, true);

        // A margin other than 1 scales the height while keeping top; a height of 80 with a margin
        // of 0.5 becomes 40.
        if (includedVerticalMargin != 1f) {
            outRect.setHeight(outRect.getHeight() * includedVerticalMargin);
        }

        return outRect;
    }

    @NotNull
    public final Path getPath() {
        return this.path.getValue();
    }

    private final Lazy<Path> path;

    @NotNull
    public final Typeface getTypeface() { return this.typeface; }

    private final Lazy<TextPaint> paint;

    @NotNull
    public final TextPaint getPaint() { return this.paint.getValue(); }
}
