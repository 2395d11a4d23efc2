/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on an OnGestureListener. Each
 * event goes first to a platform ScaleGestureDetector, whose ScaleListener forwards usable scale
 * factors with their focus point, and then to handleTouch, which follows one active pointer. A
 * drag begins only once movement reaches the system touch slop; after that, a delta is reported on
 * every move. On release a VelocityTracker decides whether a fling is reported. Pointer id, index,
 * last position, drag flag and tracker carry over between events, so events must arrive in their
 * normal down-move-up order.
 */
package com.callaro.layout.zoomablelayout.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class CustomGestureDetector {
    class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float scaleFactor = scaleGestureDetector.getScaleFactor();

            // Returning false leaves the step unhandled, so the detector keeps accumulating
            // movement until a later step is handled.
            if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                return false;
            }
            // A negative factor is consumed but not passed on, so that step's change is discarded.
            if (scaleFactor < 0) {
                return true;
            }
            listener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        }
    }

    /**
     * -1 means no pointer is being followed; it is set on down and cleared on up and cancel.
     */
    private int activePointerId = -1;
    /**
     * Index of the active pointer in the current event, recomputed at the end of every
     * handleTouch; it is -1 when that id is absent.
     */
    private int activePointerIndex = 0;
    /**
     * Becomes true once the slop is crossed and is reset only by the next down event.
     */
    private boolean dragging;
    private OnGestureListener listener;
    private float lastX;
    private float lastY;
    private final float minFlingVelocity;
    private final ScaleGestureDetector scaleDetector;
    private final float touchSlop;
    private VelocityTracker velocityTracker;

    public CustomGestureDetector(Context context, OnGestureListener onGestureListener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds are density-scaled, in pixels and in pixels per second.
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = onGestureListener;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    private float getActiveX(MotionEvent event) {
        // An invalid index, such as -1 from findPointerIndex, makes getX throw; the first
        // pointer's position is then used.
        try {
            return event.getX(this.activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    private float getActiveY(MotionEvent event) {
        try {
            return event.getY(this.activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    private boolean handleTouch(MotionEvent event) {
        int pointerId;
        // Masks off the pointer-index bits; the codes checked are 0 down, 1 up, 2 move, 3 cancel
        // and 6 pointer-up.
        int action = event.getAction() & 255;
        if (action != 6) {
            if (action != 1) {
                if (action != 3) {
                    if (action == 0) {
                        // Touch-down starts a fresh gesture: it follows the first pointer, opens a
                        // new tracker and clears the drag flag.
                        this.activePointerId = event.getPointerId(0);
                        this.velocityTracker = VelocityTracker.obtain();
                        if (this.velocityTracker != null) {
                            this.velocityTracker.addMovement(event);
                        }
                        this.lastX = getActiveX(event);
                        this.lastY = getActiveY(event);
                        this.dragging = false;
                    } else if (action == 2) {
                        float activeX = getActiveX(event);
                        float activeY = getActiveY(event);
                        // lastX/lastY move only while dragging, so before the slop is crossed the
                        // deltas are measured from the down point. With a slop of 8, a move of
                        // (3,4) gives 5 and is ignored, and a later (6,8) gives 10, starts the
                        // drag and reports the whole (6,8).
                        float dx = activeX - this.lastX;
                        float dy = activeY - this.lastY;
                        if (!this.dragging) {
                            this.dragging = ((double) (Math.sqrt((double) ((dx * dx) + (dy * dy))))) >= ((double) this.touchSlop);
                        }
                        if (this.dragging) {
                            this.listener.onDrag(dx, dy);
                            this.lastX = activeX;
                            this.lastY = activeY;

                            // Besides the down event, the tracker sees only moves made while
                            // dragging.
                            if (this.velocityTracker != null) {
                                this.velocityTracker.addMovement(event);
                            }
                        }
                    }
                } else {
                    // Cancel drops the tracker without checking for a fling.
                    this.activePointerId = -1;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                }
            } else {
                this.activePointerId = -1;
                // A fling is considered only if a drag was under way.
                if (this.dragging && this.velocityTracker != null) {
                    this.lastX = getActiveX(event);
                    this.lastY = getActiveY(event);
                    this.velocityTracker.addMovement(event);
                    // 1000 gives velocities in pixels per second, the unit of minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();

                    // Either axis reaching the minimum is enough, e.g. 50 and -900 px/s against
                    // 400 triggers a fling; both velocities are passed negated.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        this.listener.onFling(this.lastX, this.lastY, -xVelocity, -yVelocity);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // A pointer went up: if it was the active one, switch to the other pointer
            int pointerIndex = Scale.getPointerIndex(event.getAction());
            if (event.getPointerId(pointerIndex) == this.activePointerId) {
                // Takes index 1 if index 0 lifted and index 0 otherwise; resetting lastX/lastY to
                // that pointer keeps the next delta from jumping.
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                this.activePointerId = event.getPointerId(newPointerIndex);
                this.lastX = event.getX(newPointerIndex);
                this.lastY = event.getY(newPointerIndex);
            }
        }
        // With no active pointer, id 0 is looked up; a missing id yields index -1, which
        // getActiveX handles.
        if (this.activePointerId != -1) {
            pointerId = this.activePointerId;
        } else {
            pointerId = 0;
        }
        this.activePointerIndex = event.findPointerIndex(pointerId);
        return true;
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    /**
     * Every event reaches the scale detector before the drag logic; an IllegalArgumentException
     * from either is swallowed and the event is still reported as handled.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            this.scaleDetector.onTouchEvent(motionEvent);
            return handleTouch(motionEvent);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}
