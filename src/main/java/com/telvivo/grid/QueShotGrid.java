/*
 * A single photo cell of a collage: it holds a drawable, a transform matrix and the QueShotArea it
 * must fill, and draws the drawable masked to that area's path. Moves follow a save-then-rebuild
 * pattern: saveMatrix snapshots the matrix, and restoreAndTranslate or restoreAndScale rebuild it
 * from that snapshot with a total offset, so repeated events do not accumulate. snapIntoArea,
 * animateScaleToFit and rotate push the image back over the area, either at once or through one
 * shared ValueAnimator whose update listeners replay the correction from the saved matrix frame by
 * frame.
 */
package com.telvivo.grid;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.telvivo.utils.MatrixUtils;

import p382f.p389c.p391c.CollagePiece;

public class QueShotGrid implements CollagePiece {
    /**
     * Shared by all pieces; SRC_IN keeps the bitmap only where the area path was already drawn in
     * the layer.
     */
    private static final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private int animDuration = 300;
    /**
     * One animator per piece, running from 0 to 1; each new animation ends the previous one and
     * swaps in its own listener.
     */
    private final ValueAnimator animator;
    private QueShotArea area;
    /**
     * The intrinsic drawable rectangle and its four corners (0,0), (w,0), (w,h), (0,h) as x,y
     * pairs; both must be rebuilt whenever the drawable changes.
     */
    private final Rect bounds;
    private final float[] boundsPoints;
    /**
     * centerPoint, mappedPoints and mappedRect are reused buffers, so each getter overwrites the
     * value it returned last time.
     */
    private final PointF centerPoint = new PointF();
    private Drawable drawable;
    private final float[] mappedPoints = new float[8];
    private final RectF mappedRect = new RectF();
    private final Matrix matrix;
    private String path = "";

    // Local matricies
    private Matrix savedMatrix = new Matrix();
    /**
     * savedMatrix above is the snapshot the restore methods and listeners start from;
     * scratchMatrix previews a scale without touching matrix.
     */
    private Matrix scratchMatrix = new Matrix();
    /**
     * Last pointer position that moveWithLine measures from; callers seed it through the setters
     * at gesture start.
     */
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Each frame rebuilds from savedMatrix and moves by fraction times the full offset, so dx 40
     * at fraction 0.25 gives a 10 px shift; the matrix must be saved before this starts.
     */
    public class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final float dx;
        final float dy;
        final View view;

        TranslateUpdateListener(float dx, float dy, View view) {
            this.dx = dx;
            this.dy = dy;
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            restoreAndTranslate(dx * (Float) valueAnimator.getAnimatedValue(),
                    dy * (Float) valueAnimator.getAnimatedValue());
            view.invalidate();
        }
    }

    /**
     * Interpolates the scale and turns it into a factor relative to the saved matrix: start 1 and
     * end 2 at fraction 0.5 give scale 1.5, factor 1.5, and half of translateX and translateY. The
     * pivot is held for every frame, so it must not be a reused buffer.
     */
    class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final float startScale;
        final float endScale;
        final float translateX;
        final float translateY;
        final PointF pivot;
        final View view;

        ZoomUpdateListener(float startScale, float endScale, float translateX, float translateY, PointF pivot,
                View view) {
            this.startScale = startScale;
            this.endScale = endScale;
            this.translateX = translateX;
            this.translateY = translateY;
            this.pivot = pivot;
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator anim) {
            float fraction = (Float) anim.getAnimatedValue();
            float scale = startScale + (endScale - startScale) * fraction;
            float scaleFactor = scale / startScale;
            float tx = fraction * translateX;
            float ty = fraction * translateY;
            // Scale first, then shift, matching how animateScaleToFit measured the offsets on the
            // already scaled bounds.
            restoreAndScale(scaleFactor, scaleFactor, pivot);
            translate(tx, ty);
            view.invalidate();
        }
    }

    @Override
    public RectF getRect() {
        return getArea().getBounds();
    }

    /**
     * drawable is assigned first because getWidth and getHeight read its intrinsic size, which is
     * -1 for a drawable without one. The matrix is kept by reference, so every transform here also
     * changes the caller's Matrix object.
     */
    public QueShotGrid(Drawable drawable, QueShotArea area, Matrix matrix) {
        this.drawable = drawable;
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
        this.boundsPoints = new float[]{0.0f, 0.0f, getWidth(), 0.0f, getWidth(), getHeight(), 0.0f, getHeight()};
        this.area = area;
        this.matrix = matrix;
        new PointF(area.getCenterX(), area.getCenterY());
        // The animated value runs from 0 to 1 and is read by the listeners as the fraction of the
        // motion; DecelerateInterpolator slows it near the end.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Snapshot for the restore methods and animation listeners; take it at the start of a gesture.
     */
    public void saveMatrix() {
        this.savedMatrix.set(this.matrix);
    }

    /**
     * Copies the values in, then snaps at once (a null view means no animation) so the image
     * covers the area.
     */
    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        snapIntoArea(null);
    }

    public void setAnimDuration(int duration) {
        this.animDuration = duration;
    }

    /**
     * Does not move the image; coverage of the new area depends on a later snapIntoArea or
     * animateScaleToFit.
     */
    public void setArea(QueShotArea area) {
        this.area = area;
    }

    /**
     * Only the intrinsic bounds and corner points are refreshed; the matrix is left as it is, so a
     * drawable of a different size keeps the old transform.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.bounds.set(0, 0, getWidth(), getHeight());
        this.boundsPoints[0] = 0.0f;
        this.boundsPoints[1] = 0.0f;
        this.boundsPoints[2] = getWidth();
        this.boundsPoints[3] = 0.0f;
        this.boundsPoints[4] = getWidth();
        this.boundsPoints[5] = getHeight();
        this.boundsPoints[6] = 0.0f;
        this.boundsPoints[7] = getHeight();
    }

    // original width
    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    // original height
    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLastTouchX(float value) {
        this.lastTouchX = value;
    }

    public void setLastTouchY(float value) {
        this.lastTouchY = value;
    }

    /**
     * Starts from savedMatrix, so dx and dy are totals since the last saveMatrix, not per-event
     * deltas.
     */
    public void restoreAndTranslate(float dx, float dy) {
        this.matrix.set(this.savedMatrix);
        translate(dx, dy);
    }

    /**
     * Moves the image while a dividing line is dragged, by half the pointer travel since
     * lastTouchX/Y and only across the line: a HORIZONTAL line shifts it vertically, a VERTICAL
     * line horizontally.
     */
    public void moveWithLine(MotionEvent e, QueShotLine line) {
        float dx;
        float dy;

        dx = e.getX() - lastTouchX;
        dx /= 2.0f;
        dy = e.getY() - lastTouchY;
        dy /= 2.0f;

        // scale drawable to fit the area, if it doesn't currently
        if (!isScaledToFit()) {
            // When the image is too small, it is scaled around the area centre up to the fill
            // scale, then re-saved and the touch re-anchored so the drag continues from this
            // state.
            QueShotArea area = getArea();
            // Scale drawable to fit and center
            float targetScale = MatrixUtils.getFillScale(this);
            // The ratio turns the absolute target into a factor on the current matrix, for example
            // a current scale of 0.8 and a target of 1.2 give 1.5.
            float scaleDiff = targetScale / getScale();
            scaleAt(scaleDiff, scaleDiff, area.getCenter());

            saveMatrix();
            lastTouchX = e.getX();
            lastTouchY = e.getY();
        }

        // Any other direction leaves the matrix untouched.
        if (line.getDirection() == QueShotLine.Direction.HORIZONTAL) {
            restoreAndTranslate(0.0f, dy);
        } else if (line.getDirection() == QueShotLine.Direction.VERTICAL) {
            restoreAndTranslate(dx, 0.0f);
        }
        // dx and dy are reused below as the clamp correction.
        dx = 0.0f;
        dy = 0.0f;

        // limit dragging so that boundaries of area do not go in to the view

        RectF rect = getMappedRect();
        QueShotArea area = getArea();

        // Each edge that falls inside the area yields the shift that realigns it, for example an
        // area top of 100 and an image top of 110 give dy -10; if both opposite edges fall short,
        // the bottom or right check wins.
        if (rect.top > area.getTop())
            dy = area.getTop() - rect.top;
        if (rect.bottom < area.getBottom())
            dy = area.getBottom() - rect.bottom;
        if (rect.left > area.getLeft())
            dx = area.getLeft() - rect.left;
        if (rect.right < area.getRight())
            dx = area.getRight() - rect.right;

        // Applies the correction and re-saves with a fresh anchor, so later moves measure from the
        // clamped position.
        if (dx != 0.0f || dy != 0.0f) { //limit is exceeded
            lastTouchX = e.getX();
            lastTouchY = e.getY();
            translate(dx, dy);
            saveMatrix();
        }
    }

    /**
     * Scale factors are relative to savedMatrix, not to the current matrix.
     */
    public void restoreAndScale(float scaleX, float scaleY, PointF pivot) {
        matrix.set(savedMatrix);

        scaleAt(scaleX, scaleY, pivot);
    }

    /**
     * The translation comes before the scale, so the shift is scaled too: tx 10 followed by a 2x
     * scale moves the image 20 px relative to the pivot.
     */
    public void restoreScaleAndTranslate(float scaleX, float scaleY, PointF pivot, float tx, float ty) {
        matrix.set(savedMatrix);
        translate(tx, ty);
        scaleAt(scaleX, scaleY, pivot);
    }

    /**
     * True when the MatrixUtils scale of the matrix is at least MatrixUtils.getFillScale for this
     * piece.
     */
    public boolean isScaledToFit() {
        float scale = MatrixUtils.getScale(this.matrix);
        return scale >= MatrixUtils.getFillScale(this);
    }

    public boolean containsPoint(float x, float y) {
        return area.contains(x, y);
    }

    @Override
    public Matrix getMatrix() {
        return this.matrix;
    }

    @Override
    public QueShotArea getArea() {
        return this.area;
    }

    public boolean containsLine(QueShotLine line) {
        return area.containsLine(line);
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    /**
     * There are two draw paths: bitmaps go through an offscreen layer so SRC_IN can mask them by
     * the area path, and other drawables use a canvas clip. forceDrawable sends bitmaps down the
     * second path as well.
     */
    private void drawContent(Canvas canvas, int alpha, boolean clip, boolean forceDrawable) {
        // Apply xfermode only to bitmap drawables
        int savep;
        Bitmap bitmap;
        Paint bitmapPaint;
        if (this.drawable instanceof BitmapDrawable && !forceDrawable) {
            // The layer isolates the mask, so SRC_IN composites only against the path and not
            // against what is already on the canvas.
            savep = canvas.saveLayer(null, null);
            bitmap = ((BitmapDrawable) this.drawable).getBitmap();
            bitmapPaint = ((BitmapDrawable) this.drawable).getPaint();
            // -1 is opaque white; alpha is set afterwards because setColor also replaces the
            // alpha.
            bitmapPaint.setColor(-1);
            bitmapPaint.setAlpha(alpha);
            if (clip) {
                // The path pixels become the destination on which SRC_IN keeps the bitmap.
                canvas.drawPath(this.area.getPath(), bitmapPaint);
                bitmapPaint.setXfermode(xfermode);
            }
            canvas.drawBitmap(bitmap, this.matrix, bitmapPaint);
            // The paint belongs to the drawable, so the mode is cleared before the paint is used
            // anywhere else.
            bitmapPaint.setXfermode(null);
            canvas.restoreToCount(savep);
            return;
        }
        canvas.save();
        if (clip) {
            canvas.clipPath(this.area.getPath());
        }
        canvas.concat(this.matrix);
        // Uses the intrinsic bounds, with the matrix placing them in view space.
        this.drawable.setBounds(this.bounds);
        this.drawable.setAlpha(alpha);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws without the area mask at the given alpha, 0 to 255.
     */
    public void drawWithAlpha(Canvas canvas, int alpha, boolean forceDrawable) {
        this.drawContent(canvas, alpha, false, forceDrawable);
    }

    /**
     * Draws at full alpha, masked to the area.
     */
    public void drawClipped(Canvas canvas, boolean forceDrawable) {
        this.drawContent(canvas, 255, true, forceDrawable);
    }

    /**
     * If the image does not cover the area, zooms it around its own centre to the fill scale and
     * shifts it so the scaled bounds reach the area edges. noAnim runs a zero-length animation,
     * and the next animation sets its own duration again.
     */
    public void animateScaleToFit(View view, boolean noAnim) {
        // scale drawable to fit the area, if it doesn't currently
        if (!isWithinArea()) {
            // Saved first because ZoomUpdateListener rebuilds from this snapshot.
            saveMatrix();
            // Scale drawable to fit
            float scale = getScale();
            float targetScale = MatrixUtils.getFillScale(this);
            PointF pivot = new PointF();
            // Copied, because getCenter returns a reused point that later calls overwrite while
            // the listener still holds this pivot.
            pivot.set(getCenter());
            Matrix scratchMatrix = this.scratchMatrix;
            // Previews the target scale on scratchMatrix to measure where the bounds will land
            // without moving the image.
            scratchMatrix.set(matrix);
            scratchMatrix.postScale(targetScale / scale, targetScale / scale, pivot.x, pivot.y);
            RectF boundsF = new RectF(bounds);
            scratchMatrix.mapRect(boundsF);
            // Offset to fit boundaries
            float tx = 0f;
            float ty = 0f;
            // Applies the same edge rules as snapIntoArea to the previewed bounds.
            if (boundsF.left > area.getLeft()) {
                tx = area.getLeft() - boundsF.left;
            }
            if (boundsF.top > area.getTop()) {
                ty = area.getTop() - boundsF.top;
            }
            if (boundsF.right < area.getRight()) {
                tx = area.getRight() - boundsF.right;
            }
            if (boundsF.bottom < area.getBottom()) {
                ty = area.getBottom() - boundsF.bottom;
            }
            // Animate
            animator.end();
            // end() finishes any running animation at its final value before its listener is
            // removed, so an interrupted move still lands complete.
            animator.removeAllUpdateListeners();
            ZoomUpdateListener updater = new ZoomUpdateListener(scale, targetScale, tx, ty, pivot, view);
            if (noAnim) {
                animator.setDuration(0L);
            } else {
                animator.setDuration(animDuration);
            }
            animator.addUpdateListener(updater);
            animator.start();
        }
    }

    /**
     * Animates a fixed offset from the saved matrix, so saveMatrix must be called first.
     */
    private void animateTranslation(View view, float dx, float dy) {
        animator.end();
        animator.removeAllUpdateListeners();
        TranslateUpdateListener updater = new TranslateUpdateListener(dx, dy, view);
        animator.setDuration(animDuration);
        animator.addUpdateListener(updater);
        animator.start();
    }

    /**
     * The axis-aligned box of the transformed drawable in view coordinates, written into the
     * shared mappedRect.
     */
    private RectF getMappedRect() {
        matrix.mapRect(mappedRect, new RectF(bounds));
        return mappedRect;
    }

    private float getScale() {
        return MatrixUtils.getScale(matrix);
    }

    // is drawable occupying the whole area?
    public boolean isWithinArea() {
        // True only when all four edges of the box reach or pass the area's; for a rotated image
        // this checks the box around it.
        RectF drawableRect = getMappedRect();
        return drawableRect.left <= area.getLeft() && drawableRect.top <= area.getTop()
                && drawableRect.right >= area.getRight() && drawableRect.bottom >= area.getBottom();
    }

    // check that drawable is occupying the whole area, and if not, make it so
    public void snapIntoArea(View view) {
        // move drawable back over the area, if it doesn't cover it currently
        if (!isWithinArea()) {
            // Saved so that an animated translation starts from the current state.
            saveMatrix();
            RectF drawableRect = getMappedRect();
            float dx = 0f;
            float dy = 0f;
            if (drawableRect.left > area.getLeft()) {
                dx = area.getLeft() - drawableRect.left;
            }
            if (drawableRect.top > area.getTop()) {
                dy = area.getTop() - drawableRect.top;
            }
            if (drawableRect.right < area.getRight()) {
                dx = area.getRight() - drawableRect.right;
            }
            if (drawableRect.bottom < area.getBottom()) {
                dy = area.getBottom() - drawableRect.bottom;
            }
            // A null view moves the image at once; otherwise the offset is animated and the view
            // is redrawn each frame.
            if (view == null) {
                translate(dx, dy);
            } else {
                animateTranslation(view, dx, dy);
            }
        }
    }

    /**
     * Mirrors about the area centre in view coordinates, after the existing transform.
     */
    public void flipHorizontal() {
        matrix.postScale(-1.0f, 1.0f, area.getCenterX(), area.getCenterY());
    }

    public void flipVertical() {
        matrix.postScale(1.0f, -1.0f, area.getCenterX(), area.getCenterY());
    }

    /**
     * Rotates about the area centre, then repairs coverage in two steps: it scales up to the fill
     * scale around the image centre if below it, then, when MatrixUtils.isContainedWhenRotated
     * fails, shifts by the negated sums of getOverflowOffsets entries 0 and 2 for x and 1 and 3
     * for y.
     */
    public void rotate(float degrees) {
        matrix.postRotate(degrees, area.getCenterX(), area.getCenterY());

        // scale up if necessary
        float targetScale = MatrixUtils.getFillScale(this);
        float scale = getScale();
        if (scale < targetScale) {
            PointF pivot = new PointF();
            pivot.set(getCenter());
            scaleAt(targetScale / scale, targetScale / scale, pivot);
        }

        // shift drawable back when the border check fails
        if (!MatrixUtils.isContainedWhenRotated(this, getRotation())) {
            float[] indents = MatrixUtils.getOverflowOffsets(this);
            float dx = indents[0] + indents[2];
            float dy = indents[1] + indents[3];
            translate(-dx, -dy);
        }
    }

    /**
     * Post-multiplied, so the scale applies in view space after all earlier transforms.
     */
    public void scaleAt(float sx, float sy, PointF pivot) {
        matrix.postScale(sx, sy, pivot.x, pivot.y);
    }

    /**
     * The four transformed corners, in boundsPoints order, returned in the shared mappedPoints
     * array.
     */
    @Override
    public float[] getPoints() {
        matrix.mapPoints(mappedPoints, boundsPoints);
        return mappedPoints;
    }

    @Override
    public float getRotation() {
        return MatrixUtils.getRotation(matrix);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /**
     * The centre of the mapped box, returned in the shared centerPoint; callers that keep it must
     * copy it.
     */
    private PointF getCenter() {
        getMappedRect();
        centerPoint.x = mappedRect.centerX();
        centerPoint.y = mappedRect.centerY();
        return centerPoint;
    }
}
