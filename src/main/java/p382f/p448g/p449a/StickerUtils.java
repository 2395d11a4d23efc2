package p382f.p448g.p449a;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public final class StickerUtils {

    private StickerUtils() {
    }

    /**
     * Sets bound to the smallest rectangle holding the points, given as x, y pairs (the four
     * corners of a box take 8 values).
     */
    public static void calculateBounds(@NonNull RectF bound, @NonNull float[] points) {
        bound.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            float x = points[i - 1];
            float y = points[i];
            bound.left = Math.min(bound.left, x);
            bound.top = Math.min(bound.top, y);
            bound.right = Math.max(bound.right, x);
            bound.bottom = Math.max(bound.bottom, y);
        }
    }
}
