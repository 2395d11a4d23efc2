/*
 * Wraps a single child in a FrameLayout and hands zooming, scaling, rotation, touch and listener
 * handling to a ZoomableLayoutAttacher built at the end of the constructor. The attacher is told
 * when the child is added and when the layout's size changes, and wrap_content children are
 * measured without the layout's bound. The base constructor runs before the attacher exists, so a
 * click listener set during it is kept and handed over once the attacher is built. Most other
 * methods call the attacher without a null check and need construction to have finished;
 * setTouchEnabled and setScaleType do nothing while it is null.
 */
package com.callaro.layout.zoomablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callaro.layout.zoomablelayout.internal.ZoomableLayoutAttacher;

public class ZoomableLayout extends FrameLayout {

    /**
     * Null until initAttacher runs, which covers the whole of FrameLayout's own constructor.
     */
    private ZoomableLayoutAttacher attacher;

    // Set while the base constructor runs; no initializer, so the value it stores is kept.
    private OnClickListener pendingOnClickListener;

    /**
     * The attacher is made only after super returns, so any overridden method the base constructor
     * calls finds it null.
     */
    public ZoomableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttacher();
    }

    private void initAttacher() {
        attacher = new ZoomableLayoutAttacher(this);
        // Replays a listener that setOnClickListener stored while the attacher was null, then
        // clears it so it is held in one place only.
        if (pendingOnClickListener != null) {
            attacher.setOnClickListener(pendingOnClickListener);
            pendingOnClickListener = null;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second child is rejected before super runs, so the view tree is left unchanged on
        // failure.
        if (getChildCount() > 0) {
            throw new RuntimeException("accepts only a single child.");
        }
        super.addView(child, index, params);
        // The attacher is informed only after the child is actually attached.
        attacher.onChildAdded(child);

    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // A wrap_content child keeps its own size, also past the layout's; the attacher fits it in.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        super.measureChildWithMargins(child, unboundedIfWrapped(parentWidthMeasureSpec, params.width), widthUsed, unboundedIfWrapped(parentHeightMeasureSpec, params.height), heightUsed);
    }

    /**
     * Example: a parent spec of EXACTLY 1080 with a WRAP_CONTENT child dimension becomes
     * UNSPECIFIED 1080; MATCH_PARENT or a fixed size passes the parent spec through unchanged.
     */
    private static int unboundedIfWrapped(int parentMeasureSpec, int childDimension) {
        return childDimension == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentMeasureSpec), MeasureSpec.UNSPECIFIED) : parentMeasureSpec;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Also called when the top or bottom is set directly, which lays nothing out.
        attacher.onSizeChanged();
    }

    public void zoomTo(float scale, boolean animate) {
        attacher.zoomTo(scale, animate);
    }

    public void setTouchEnabled(boolean canTouch) {
        // A call made while the attacher is null is dropped, not saved for later as a click
        // listener is.
        if (attacher != null) {
            attacher.setCanTouch(canTouch);
        }
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }

    public float getMediumScale() {
        return attacher.getMediumScale();
    }

    public void setMediumScale(float mediumScale) {
        attacher.setMediumScale(mediumScale);
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }

    public void setMinimumScale(float minimumScale) {
        attacher.setMinimumScale(minimumScale);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    public ImageView.ScaleType getScaleType() {
        return attacher.getScaleType();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Same null guard as setTouchEnabled: a scale type set before the attacher exists has no
        // effect.
        if (attacher != null) {
            attacher.setScaleType(scaleType);
        }
    }

    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        attacher.setAllowParentInterceptOnEdge(allowParentInterceptOnEdge);
    }

    public void setIsResetOnLayoutChanged(boolean isResetOnLayoutChanged) {
        attacher.setIsResetOnLayoutChanged(isResetOnLayoutChanged);
    }

    /**
     * super is never called, so the listener goes to the attacher and not to View's own click
     * handling; before the attacher exists it is parked in pendingOnClickListener.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        if (attacher == null) {
            pendingOnClickListener = onClickListener;
            return;
        }
        attacher.setOnClickListener(onClickListener);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        attacher.setOnDoubleTapListener(onDoubleTapListener);
    }

    /**
     * Like the click listener it bypasses super, but with no null check or pending store.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        attacher.setOnLongClickListener(onLongClickListener);
    }

    public void setRotationBy(float rotationDegree) {
        attacher.setRotationBy(rotationDegree);
    }

    public void setRotationTo(float rotationDegree) {
        attacher.setRotationTo(rotationDegree);
    }

    public void setZoomTransitionDuration(int milliseconds) {
        attacher.setZoomTransitionDuration(milliseconds);
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }
}
