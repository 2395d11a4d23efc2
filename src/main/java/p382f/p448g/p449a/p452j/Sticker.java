package p382f.p448g.p449a.p452j;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import p382f.p448g.p449a.StickerUtils;

/**
 * One item on a StickerView. The content is drawn in its own box (0, 0, getWidth(), getHeight())
 * and placed on the view by the matrix. Flips are kept apart from the matrix and mirror the
 * content about the centre of its box when it is drawn.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean locked;
    private boolean visible = true;

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the content in its own box; StickerView applies the matrix and flips first and passes
     * true.
     */
    public abstract void draw(@NonNull Canvas canvas, boolean drawBackground);

    @NonNull
    public abstract Sticker setAlpha(int alpha);

    public float getBorderPadding() {
        return 0f;
    }

    public float getOuterPadding() {
        return 0f;
    }

    public float getPaddingHorizontal() {
        return 0f;
    }

    public float getPaddingVertical() {
        return 0f;
    }

    /**
     * The live matrix: changes to it move the sticker.
     */
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Copies the 9 matrix values into values.
     */
    public void getMatrixValues(@NonNull float[] values) {
        matrix.getValues(values);
    }

    public void setMatrixValues(@NonNull float[] values) {
        matrix.setValues(values);
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
    }

    /**
     * A locked sticker can still be selected, but touches don't move, scale or rotate it.
     */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * An invisible sticker is neither drawn nor found by touches.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The scale of the matrix: 2 for a sticker drawn at twice its size, whatever its rotation.
     */
    public float getScale() {
        matrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * Rotation in degrees, -180 to 180, clockwise on screen.
     */
    public float getRotation() {
        matrix.getValues(matrixValues);
        return (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
    }

    /**
     * Turns the sticker about its centre so that getRotation() gives degrees.
     */
    public void setRotation(float degrees) {
        float[] center = getMappedCenter();
        matrix.postRotate(degrees - getRotation(), center[0], center[1]);
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /**
     * The four corners of the box on the view: top-left, top-right, bottom-left, bottom-right.
     */
    @NonNull
    public float[] getMappedCorners() {
        float width = getWidth();
        float height = getHeight();
        float[] corners = {0f, 0f, width, 0f, 0f, height, width, height};
        matrix.mapPoints(corners);
        return corners;
    }

    @NonNull
    public float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    /**
     * The smallest upright rectangle on the view that holds the sticker.
     */
    @NonNull
    public RectF getMappedBound() {
        RectF bound = new RectF();
        StickerUtils.calculateBounds(bound, getMappedCorners());
        return bound;
    }

    /**
     * Whether the view point (x, y) falls on the sticker's box.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0f && point[0] <= getWidth() && point[1] >= 0f && point[1] <= getHeight();
    }
}
