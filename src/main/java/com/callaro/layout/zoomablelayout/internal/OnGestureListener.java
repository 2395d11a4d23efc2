/*
 * Callbacks for drag deltas, a fling's start point and velocity, and a pinch scale around a focus.
 */
package com.callaro.layout.zoomablelayout.internal;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
