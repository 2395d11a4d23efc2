/*
 * Touches reach onTouch, which feeds two detectors: scaleDragDetector calls back onDrag, onFling
 * and onScale, and gestureDetector handles taps and long press. Each change post-multiplies
 * suppMatrix and then calls checkAndApplyMatrix, which refits the base scale, shifts the content
 * back within bounds and pushes the combined matrix to the child. Animated zooms and flings are
 * runnables posted to the layout, and each frame takes the same path. Nothing has any effect until
 * onChildAdded gives a child: onTouch returns false and the matrix methods return early.
 */
package com.callaro.layout.zoomablelayout.internal;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.callaro.layout.zoomablelayout.ZoomableContent;
import com.callaro.layout.zoomablelayout.ZoomableLayout;

/**
 * Zooms, pans and rotates the single child of a ZoomableLayout. A child larger than the layout is
 * first scaled down to fit it (base matrix); the user's zoom, pan and rotation follow (supp
 * matrix). Both are handed to the child: a ZoomableContent child applies them itself, any other
 * child gets them as its scale, translation from its laid-out place and rotation (pivot at its
 * top-left corner).
 */
public class ZoomableLayoutAttacher implements View.OnTouchListener, View.OnLayoutChangeListener, OnGestureListener {
    /**
     * Scale bounds refer to suppMatrix alone, so they measure the user's zoom on top of the fitted
     * size; 1.0 means the content as fitted. The duration is in milliseconds.
     */
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final int DEFAULT_ZOOM_DURATION = 200;

    private final ZoomableLayout layout;
    /**
     * Recomputed from the child's size on every checkAndApplyMatrix; it only ever holds a scale.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Also takes the bounds correction of checkAndApplyMatrix, so the corrected position persists
     * into later gestures.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch objects reused by every call; getContentRect returns contentRect itself, so the next
     * call overwrites the rectangle a caller holds.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final RectF contentRect = new RectF();
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * It is given this as its listener, so its callbacks arrive in onDrag, onFling and onScale.
     */
    private final CustomGestureDetector scaleDragDetector;
    private final GestureDetector gestureDetector;

    private View child;
    private float minScale = DEFAULT_MIN_SCALE;
    private float midScale = DEFAULT_MID_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;
    private int zoomDuration = DEFAULT_ZOOM_DURATION;
    /**
     * If either is false, onTouch returns false and the layout handles touches itself; only
     * setZoomable also clears the user's transform.
     */
    private boolean zoomable = true;
    private boolean canTouch = true;
    private boolean allowParentInterceptOnEdge = true;
    /**
     * When set, any change in the bounds of the layout or the child drops the user's zoom, pan and
     * rotation.
     */
    private boolean resetOnLayoutChanged;
    /**
     * Written by checkAndApplyMatrix and read by onDrag. It starts true, so a drag before any
     * correction may pass to the parent.
     */
    private boolean atHorizontalEdge = true;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;
    /**
     * Kept so a touch-down can stop it; null before the first fling and after cancelFling.
     */
    private FlingRunnable currentFling;

    public ZoomableLayoutAttacher(ZoomableLayout layout) {
        this.layout = layout;
        // Replaces any touch listener the layout had before.
        layout.setOnTouchListener(this);
        layout.addOnLayoutChangeListener(this);
        scaleDragDetector = new CustomGestureDetector(layout.getContext(), this);
        gestureDetector = new GestureDetector(layout.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(ZoomableLayoutAttacher.this.layout);
                }
            }
        });
        gestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener());
    }

    /**
     * The child's own layout changes also go to onLayoutChange, so its size reaches the base
     * matrix. Only applyMatrix runs here, so the base scale stays as it was until the next layout
     * change.
     */
    public void onChildAdded(View child) {
        this.child = child;
        child.addOnLayoutChangeListener(this);
        applyMatrix();
    }

    public float getMinimumScale() {
        return minScale;
    }

    /**
     * Not checked against the other bounds, and nothing is reapplied; the new bound acts from the
     * next gesture or tap.
     */
    public void setMinimumScale(float minimumScale) {
        this.minScale = minimumScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public void setMediumScale(float mediumScale) {
        this.midScale = mediumScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maxScale = maximumScale;
    }

    /**
     * Length of the first column of suppMatrix, so rotation leaves it unchanged: a 2x zoom turned
     * 90 degrees has scaleX 0 and skewY 2, which gives 2.
     */
    public float getScale() {
        float scaleX = getValue(Matrix.MSCALE_X);
        float skewY = getValue(Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * Applies at once around the layout's center.
     */
    public void setScale(float scale) {
        zoomTo(scale, false);
    }

    public void zoomTo(float scale, boolean animate) {
        zoomTo(scale, layout.getWidth() / 2f, layout.getHeight() / 2f, animate);
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * offsetFor distinguishes only FIT_START and FIT_END; every other type centers content smaller
     * than the layout.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        checkAndApplyMatrix();
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Turning zooming back on later starts from this reset state.
        if (!zoomable) {
            suppMatrix.reset();
            checkAndApplyMatrix();
        }
    }

    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        this.allowParentInterceptOnEdge = allowParentInterceptOnEdge;
    }

    public void setIsResetOnLayoutChanged(boolean isResetOnLayoutChanged) {
        this.resetOnLayoutChanged = isResetOnLayoutChanged;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * A null listener brings back the default: single tap clicks, double tap steps the zoom.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        gestureDetector.setOnDoubleTapListener(onDoubleTapListener != null ? onDoubleTapListener : new DefaultOnDoubleTapListener());
    }

    /**
     * setRotate replaces the whole supp matrix, so zoom and pan are lost. The angle is reduced
     * with Java's %, so 450 becomes 90 and -450 becomes -90.
     */
    public void setRotationTo(float rotationDegree) {
        suppMatrix.setRotate(rotationDegree % 360, layout.getWidth() / 2f, layout.getHeight() / 2f);
        checkAndApplyMatrix();
    }

    public void setRotationBy(float rotationDegree) {
        // postRotate keeps the current zoom and pan and adds the turn around the layout's center.
        suppMatrix.postRotate(rotationDegree % 360, layout.getWidth() / 2f, layout.getHeight() / 2f);
        checkAndApplyMatrix();
    }

    public void setZoomTransitionDuration(int milliseconds) {
        this.zoomDuration = milliseconds;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the layout's own touch handling run.
        if (!canTouch || !zoomable || child == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Stops a scrolling parent from taking the gesture from its start; onDrag can
                    // hand it back at an edge.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops a running fling where it is.
                cancelFling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zoomed out below the minimum: spring back around the content center.
                if (getScale() < minScale) {
                    RectF rect = getContentRect();
                    v.post(new AnimatedZoomRunnable(getScale(), minScale, rect.centerX(), rect.centerY()));
                }
                break;
        }
        // Both detectors see every event, including those handled above; returning true keeps the
        // rest of the gesture coming here.
        scaleDragDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both the layout and the child report here. A call with unchanged bounds is ignored, so a
        // layout pass that moves nothing does no matrix work.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            if (resetOnLayoutChanged) {
                suppMatrix.reset();
            }
            checkAndApplyMatrix();
        }
    }

    /**
     * The layout's size changed without a layout pass (its top or bottom was set directly).
     */
    public void onSizeChanged() {
        checkAndApplyMatrix();
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags reported during a pinch are dropped, so only the scale changes then.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        // Post-translating moves the content in layout pixels at any zoom: a 10 px drag moves it
        // 10 px at both 1x and 3x.
        suppMatrix.postTranslate(dx, dy);
        checkAndApplyMatrix();
        // At a horizontal edge the parent may take the gesture over (e.g. a pager).
        ViewParent parent = layout.getParent();
        if (allowParentInterceptOnEdge && atHorizontalEdge && parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // The runnable reposts itself each frame until its scroller finishes; a touch-down stops
        // it through cancelFling.
        currentFling = new FlingRunnable();
        currentFling.fling((int) velocityX, (int) velocityY);
        layout.post(currentFling);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in is allowed only below maxScale and zooming out only above minScale. At 3.0
        // with a maximum of 3.0, a factor of 1.1 is ignored but 0.9 applies. One step can pass a
        // bound: 2.9 times 1.1 gives 3.19.
        if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndApplyMatrix();
        }
    }

    /**
     * scale is an absolute target for suppMatrix, turned into a factor: going from 1.5 to 3.0
     * posts a factor of 2 around the focus.
     */
    private void zoomTo(float scale, float focusX, float focusY, boolean animate) {
        if (animate) {
            layout.post(new AnimatedZoomRunnable(getScale(), scale, focusX, focusY));
        } else {
            float current = getScale();
            suppMatrix.postScale(scale / current, scale / current, focusX, focusY);
            checkAndApplyMatrix();
        }
    }

    private void cancelFling() {
        if (currentFling != null) {
            currentFling.cancel();
            currentFling = null;
        }
    }

    private float getValue(int index) {
        // Reads suppMatrix only, not the drawn matrix.
        suppMatrix.getValues(matrixValues);
        return matrixValues[index];
    }

    private Matrix getDrawMatrix() {
        // Base comes first and supp after, so the fitting scale acts in the child's coordinates
        // and supp translations are in layout pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * The content's bounds in the layout's coordinates.
     */
    private RectF getContentRect() {
        // Starts from the child's size at the origin; the child's laid-out position is left out,
        // and applyMatrix subtracts it instead.
        contentRect.set(0, 0, child.getWidth(), child.getHeight());
        getDrawMatrix().mapRect(contentRect);
        return contentRect;
    }

    private void updateBaseMatrix() {
        float width = child.getWidth();
        float height = child.getHeight();
        // The base scale only shrinks. A 2000x1000 child in a 1000x1000 layout gets min(1,
        // min(0.5, 1)) = 0.5, a 500x500 child keeps 1, and an unmeasured child of zero size keeps
        // 1.
        float scale = width > 0 && height > 0 ? Math.min(1f, Math.min(layout.getWidth() / width, layout.getHeight() / height)) : 1f;
        baseMatrix.setScale(scale, scale);
    }

    /**
     * Keeps the content over the layout: content smaller than the layout is placed by the scale
     * type (start, end or center), larger content may not leave a gap at an edge.
     */
    private void checkAndApplyMatrix() {
        if (child == null) {
            return;
        }
        updateBaseMatrix();
        RectF rect = getContentRect();
        float viewWidth = layout.getWidth();
        float viewHeight = layout.getHeight();
        float deltaX = offsetFor(rect.left, rect.right, viewWidth);
        float deltaY = offsetFor(rect.top, rect.bottom, viewHeight);
        // True when the content fits across, or after the shift touches the left or right side:
        // content 1500 wide in 1000 with its left at -500 has its right at 1000, which is an edge.
        atHorizontalEdge = rect.width() <= viewWidth || rect.left + deltaX >= 0 || rect.right + deltaX <= viewWidth;
        // The shift is written into suppMatrix, so later gestures start from the corrected place.
        suppMatrix.postTranslate(deltaX, deltaY);
        applyMatrix();
    }

    /**
     * Shift along one axis. Content 400 long in a view of 1000, centered, with start at 100:
     * (1000-400)/2 - 100 = 200, which places it at 300..700. Content 1500 long with start at 50
     * shifts by -50; with its end at 900 it shifts by 100.
     */
    private float offsetFor(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            if (scaleType == ImageView.ScaleType.FIT_START) {
                return -start;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                return viewSize - size - start;
            }
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private void applyMatrix() {
        if (child == null) {
            return;
        }
        getDrawMatrix().getValues(matrixValues);
        // Scale and rotation come from the first column of the combined matrix: the values 0 and
        // 1.5 give scale 1.5 and rotation 90 degrees.
        float scale = (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
        // The matrix places the child's origin in layout coordinates, but View translation counts
        // from the child's laid-out place, so left and top are subtracted.
        float translateX = matrixValues[Matrix.MTRANS_X] - child.getLeft();
        float translateY = matrixValues[Matrix.MTRANS_Y] - child.getTop();
        float rotation = (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
        if (child instanceof ZoomableContent) {
            ((ZoomableContent) child).transformContent(scale, translateX, translateY, rotation);
        } else {
            // A pivot at the corner matches the matrix, which scales and rotates around the
            // child's origin.
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(translateX);
            child.setTranslationY(translateY);
            child.setRotation(rotation);
        }
    }

    /**
     * Single tap clicks; double tap steps the zoom from minimum to medium to maximum and back.
     */
    private class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onClickListener != null) {
                onClickListener.onClick(layout);
                return true;
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // With the defaults 1, 1.75 and 3: a double tap at 1.0 goes to 1.75, at 2.0 goes to
            // 3.0, and at 3.0 goes back to 1.0, each animated around the tap point.
            float scale = getScale();
            if (scale < midScale) {
                zoomTo(midScale, e.getX(), e.getY(), true);
            } else if (scale < maxScale) {
                zoomTo(maxScale, e.getX(), e.getY(), true);
            } else {
                zoomTo(minScale, e.getX(), e.getY(), true);
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    private class AnimatedZoomRunnable implements Runnable {
        private final float focusX;
        private final float focusY;
        private final long startTime;
        private final float zoomStart;
        private final float zoomEnd;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focusX, float focusY) {
            this.focusX = focusX;
            this.focusY = focusY;
            // The clock starts when the runnable is made, not when it first runs.
            this.startTime = System.currentTimeMillis();
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            float t = interpolate();
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            // Each frame rescales by the ratio from the current scale to the interpolated one, so
            // the frame at t = 1 lands on zoomEnd even if other changes came in between.
            float deltaScale = scale / getScale();
            suppMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
            checkAndApplyMatrix();
            if (t < 1f) {
                // Reposted until the eased time reaches 1.
                Compat.post(layout, this);
            }
        }

        private float interpolate() {
            // With the 200 ms default, a frame 50 ms after the start gets t = 0.25 before easing.
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) * 1f / zoomDuration);
            return interpolator.getInterpolation(t);
        }
    }

    private class FlingRunnable implements Runnable {
        private final OverScroller scroller = new OverScroller(layout.getContext());
        private int currentX;
        private int currentY;

        void cancel() {
            scroller.forceFinished(true);
        }

        /**
         * The content position runs from its current offset within the range that keeps it over
         * the layout.
         */
        void fling(int velocityX, int velocityY) {
            RectF rect = getContentRect();
            int viewWidth = layout.getWidth();
            int viewHeight = layout.getHeight();
            // The scroll position is the negated content offset. Content with its left at -300
            // starts at x = 300, in a range from 0 to the overhang, which is 500 for content 1500
            // wide in a layout of 1000.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
            currentX = startX;
            currentY = startY;
            // Content that fits both ways is not flung, so run finds the new scroller already
            // finished and stops.
            if (maxX > 0 || maxY > 0) {
                scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // The position grows as the content moves left, so the matrix moves by the old
                // position minus the new one: going from 300 to 340 translates by -40.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                // The bounds correction runs on every frame, too.
                checkAndApplyMatrix();
                currentX = newX;
                currentY = newY;
                // Reposted only while computeScrollOffset reports movement; after cancel, the next
                // run returns at once.
                Compat.post(layout, this);
            }
        }
    }
}
