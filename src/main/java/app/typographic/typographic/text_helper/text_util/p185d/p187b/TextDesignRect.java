/*
 * RectF subclass with getters, chainable setters and helpers for centering, scaling and
 * aspect-fitting; the static factories return new rects, while fitInto and fitRectTo write into a
 * rect the caller supplies.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p187b;

import android.graphics.RectF;

public class TextDesignRect extends RectF {

    public static TextDesignRect create() {
        return new TextDesignRect();
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getHeight() {
        return height();
    }

    public float getWidth() {
        return width();
    }

    /**
     * Keeps top and moves bottom, so the rect grows or shrinks downward; setWidth likewise keeps
     * left and moves right.
     */
    public void setHeight(float value) {
        this.bottom = this.top + value;
    }

    public void setWidth(float value) {
        this.right = this.left + value;
    }

    public TextDesignRect setTop(float value) {
        this.top = value;
        return this;
    }

    public TextDesignRect setLeft(float value) {
        this.left = value;
        return this;
    }

    public TextDesignRect setRight(float value) {
        this.right = value;
        return this;
    }

    public TextDesignRect setBottom(float value) {
        this.bottom = value;
        return this;
    }

    /**
     * Keeps the size and shifts the rect so its center lands on (x, y); a 10 by 4 rect centered at
     * (50, 50) ends with left 45 and top 48.
     */
    public TextDesignRect moveCenterTo(float x, float y) {
        float w = this.width();
        float h = this.height();
        this.offsetTo(x - w / 2, y - h / 2);
        return this;
    }

    /**
     * Multiplies every edge about the origin, so a rect away from (0, 0) also moves; (10, 10, 20,
     * 20) scaled by 2 becomes (20, 20, 40, 40).
     */
    public void scale(float f) {
        this.top *= f;
        this.left *= f;
        this.right *= f;
        this.bottom *= f;
    }

    public double getAspectRatio() {
        // Returns 0 when either side is zero, which avoids dividing by a zero height; otherwise
        // width over height, so 200 by 100 gives 2.
        if (this.width() == 0 || this.height() == 0) {
            return 0.0;
        } else {
            return this.width() / this.height();
        }
    }
    public double getRatio() {
        return getAspectRatio();
    }

    public static TextDesignRect ofBounds(float left, float top, float right, float bottom) {
        TextDesignRect rect = create();
        rect.set(left, top, right, bottom);
        return rect;
    }
    public static TextDesignRect copyOf(TextDesignRect rect) {
        TextDesignRect result = create();
        result.set(rect);
        return result;
    }

    public static TextDesignRect createFit(double sourceWidth, double sourceHeight, double targetWidth, double targetHeight) {
        TextDesignRect result = create();
        fitInto(result, sourceWidth, sourceHeight, targetWidth, targetHeight);
        return result;
    }
    /**
     * Always uses fit mode, never cover, since it passes true for fit.
     */
    public static TextDesignRect fitInto(TextDesignRect outRect, double sourceWidth, double sourceHeight, double targetWidth, double targetHeight) {
        fitRectTo(outRect, sourceWidth, sourceHeight, targetWidth, targetHeight, true);
        return outRect;
    }
    /**
     * Updates outRect to the source size scaled and centered in targetWidth/targetHeight.
     * If fit is true, the result rect will fit in targetWidth/targetHeight and cover it fully otherwise.
     **/
    public static TextDesignRect fitRectTo(
            TextDesignRect outRect, double sourceWidth, double sourceHeight, double targetWidth, double targetHeight, boolean fit
    ) {
        double dx = targetWidth / sourceWidth;
        double dy = targetHeight / sourceHeight;

        if (!(Double.isInfinite(dx) && Double.isInfinite(dy))) { // scale unless both ratios are infinite
            // For a 200 by 100 source in a 100 by 100 target, dx is 0.5 and dy is 1; fit matches
            // the width, giving 100 by 50, and cover matches the height, giving 200 by 100.
            if (fit == (dx <= dy)) {
                sourceHeight = sourceHeight * targetWidth / sourceWidth;
                sourceWidth = targetWidth;
            } else {
                sourceWidth = sourceWidth * targetHeight / sourceHeight;
                sourceHeight = targetHeight;
            }
        }
        double l;
        double t;

        // The first two branches pin the axis that already matches the target to exactly 0 and
        // center the other; in the example, fit gives (0, 25, 100, 75) and cover gives (-50, 0,
        // 150, 100). When no scaling took place, the last branch centers both axes.
        if (sourceWidth == targetWidth) {
            l = 0;
            t = (targetHeight - sourceHeight) / 2;
        } else if (sourceHeight == targetHeight) {
            t = 0;
            l = (targetWidth - sourceWidth) / 2;
        } else {
            l = (targetWidth - sourceWidth) / 2;
            t = (targetHeight - sourceHeight) / 2;
        }

        outRect.set((float)l, (float)t, (float)(l + sourceWidth), (float)(t + sourceHeight));
        return outRect;
    }
}
