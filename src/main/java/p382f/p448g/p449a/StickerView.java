package p382f.p448g.p449a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.sticker.align.StickerAligner;
import p382f.p448g.p449a.p452j.Sticker;

/**
 * The canvas that stickers are edited on. It is a FrameLayout so that a background view can sit
 * inside it and be drawn, and captured, under the stickers. Stickers are drawn in list order, the
 * last on top. One finger on a sticker selects and drags it, two fingers scale and rotate the
 * selected sticker about its centre, and the round icon at the selected sticker's top-left corner
 * asks the listener to delete it.
 */
public class StickerView extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_DELETE = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Matrix downMatrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private final StickerAligner aligner;

    @Nullable
    private OnStickerOperationListener listener;
    @Nullable
    private Sticker selectedSticker;

    private boolean capturing;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean shouldChangeLayerType = true;
    private boolean alignEnabled;

    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private boolean moved;
    private boolean transformed;
    private float startDistance;
    private float startAngle;
    private float[] zoomCenter;
    @Nullable
    private Sticker lastTapSticker;
    private long lastTapTime;

    public StickerView(@NonNull Context context) {
        this(context, null);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 10f * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        aligner = new StickerAligner(context);

        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(0xFF2196F3);
        iconPaint.setColor(0xFFE53935);
        iconCrossPaint.setColor(Color.WHITE);
        iconCrossPaint.setStrokeWidth(2f * density);
    }

    public void setStickerListener(@Nullable OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * The live list, bottom to top.
     */
    @NonNull
    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * Replaces the stickers as they are, without moving them or telling the listener. A selected
     * sticker that is not in the new list is deselected.
     */
    public void setStickers(@NonNull List<? extends Sticker> newStickers) {
        List<Sticker> copy = new ArrayList<>(newStickers);
        stickers.clear();
        stickers.addAll(copy);
        if (!stickers.contains(selectedSticker)) {
            selectedSticker = null;
        }
        updateLayerType();
        invalidate();
    }

    /**
     * Puts the sticker on top at the centre of the view, selects it and tells the listener.
     */
    public void addSticker(@NonNull Sticker sticker) {
        addStickerWithOptions(sticker, true, false, true, true);
    }

    /**
     * Puts the sticker on top.
     *
     * @param center     moves it so that its centre is the view's centre (false keeps its matrix)
     * @param scaleToFit scales it down first when it is larger than the view
     * @param notify     calls onStickerAdded
     * @param select     makes it the selected sticker
     */
    public void addStickerWithOptions(@NonNull Sticker sticker, boolean center, boolean scaleToFit,
                                      boolean notify, boolean select) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (scaleToFit && viewWidth > 0 && viewHeight > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float scale = Math.min(viewWidth / (float) sticker.getWidth(), viewHeight / (float) sticker.getHeight());
            if (scale < 1f) {
                sticker.getMatrix().postScale(scale, scale);
            }
        }
        if (center) {
            float[] stickerCenter = sticker.getMappedCenter();
            sticker.translate(viewWidth / 2f - stickerCenter[0], viewHeight / 2f - stickerCenter[1]);
        }
        stickers.add(sticker);
        if (select) {
            selectedSticker = sticker;
        }
        updateLayerType();
        invalidate();
        if (notify && listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    public void removeSticker(@NonNull Sticker sticker) {
        stickers.remove(sticker);
        if (selectedSticker == sticker) {
            selectedSticker = null;
        }
        updateLayerType();
        invalidate();
    }

    public void clearStickers() {
        stickers.clear();
        selectedSticker = null;
        updateLayerType();
        invalidate();
    }

    public void clearSelection() {
        selectedSticker = null;
        invalidate();
    }

    public boolean hasSelection() {
        return selectedSticker != null;
    }

    @Nullable
    public Sticker getStickerAt(int index) {
        return index >= 0 && index < stickers.size() ? stickers.get(index) : null;
    }

    @Nullable
    public Sticker getSelectedSticker() {
        return selectedSticker;
    }

    /**
     * The selected sticker's place in getStickers(), or -1.
     */
    public int getSelectedStickerIndex() {
        return selectedSticker == null ? -1 : stickers.indexOf(selectedSticker);
    }

    /**
     * Gives the view a new size and scales the stickers with it, so that they keep their place
     * in the picture (the export draws the view at the chosen size and then puts the old size
     * back).
     */
    public void setSize(int width, int height) {
        if (getWidth() > 0) {
            float scale = width / (float) getWidth();
            for (Sticker sticker : stickers) {
                sticker.getMatrix().postScale(scale, scale);
            }
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
        invalidate();
    }

    /**
     * True while the view is drawn for export: the selection frame and delete icon are left out
     * and touches are ignored. False (the default) is editing.
     */
    public void setInteractive(boolean interactive) {
        capturing = interactive;
        invalidate();
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    /**
     * While true (the default) the view draws through a software layer whenever it holds
     * stickers, since shadow layers on shapes and bitmaps are not drawn by hardware acceleration
     * before API 28; false leaves the layer type as it is.
     */
    public void setShouldChangeLayerType(boolean shouldChangeLayerType) {
        this.shouldChangeLayerType = shouldChangeLayerType;
        updateLayerType();
    }

    /**
     * Moves the sticker at fromIndex to toIndex, so it is drawn above or below the others.
     */
    public void moveSticker(int fromIndex, int toIndex) {
        if (fromIndex < 0 || fromIndex >= stickers.size() || toIndex < 0 || toIndex >= stickers.size()) {
            return;
        }
        stickers.add(toIndex, stickers.remove(fromIndex));
        invalidate();
    }

    /**
     * Turns the alignment guides on or off. While on, a dragged sticker snaps to the view's edges
     * and centre lines (StickerAligner) and the lines it snapped to are drawn.
     */
    public void setAlignEnabled(boolean enabled) {
        alignEnabled = enabled;
        if (!enabled) {
            aligner.align(null, 0, 0);
        }
        invalidate();
    }

    /**
     * Whether the alignment guides are on (off by default).
     */
    public boolean isAlignEnabled() {
        return alignEnabled;
    }

    private void updateLayerType() {
        if (!shouldChangeLayerType) {
            return;
        }
        int layerType = stickers.isEmpty() ? LAYER_TYPE_NONE : LAYER_TYPE_SOFTWARE;
        if (getLayerType() != layerType) {
            setLayerType(layerType, null);
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.isVisible()) {
                drawSticker(canvas, sticker);
            }
        }
        Sticker selected = selectedSticker;
        if (!capturing && selected != null && selected.isVisible()) {
            drawSelection(canvas, selected);
        }
        if (alignEnabled) {
            aligner.draw(canvas);
        }
    }

    private void drawSticker(Canvas canvas, Sticker sticker) {
        canvas.save();
        canvas.concat(sticker.getMatrix());
        if (sticker.isFlippedHorizontally() || sticker.isFlippedVertically()) {
            canvas.scale(sticker.isFlippedHorizontally() ? -1f : 1f, sticker.isFlippedVertically() ? -1f : 1f,
                    sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        }
        sticker.draw(canvas, true);
        canvas.restore();
    }

    private void drawSelection(Canvas canvas, Sticker sticker) {
        float[] c = sticker.getMappedCorners();
        // Corners are top-left, top-right, bottom-left, bottom-right.
        canvas.drawLine(c[0], c[1], c[2], c[3], framePaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], framePaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], framePaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], framePaint);

        canvas.drawCircle(c[0], c[1], iconRadius, iconPaint);
        float arm = iconRadius / 2f;
        canvas.drawLine(c[0] - arm, c[1] - arm, c[0] + arm, c[1] + arm, iconCrossPaint);
        canvas.drawLine(c[0] - arm, c[1] + arm, c[0] + arm, c[1] - arm, iconCrossPaint);
    }

    @Nullable
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.isVisible() && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    private boolean isOnDeleteIcon(float x, float y) {
        Sticker selected = selectedSticker;
        if (selected == null || !selected.isVisible()) {
            return false;
        }
        float[] corners = selected.getMappedCorners();
        return Math.hypot(x - corners[0], y - corners[1]) <= iconRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (capturing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                onSecondPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                finishGesture();
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishGesture();
                mode = MODE_NONE;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        transformed = false;
        if (isOnDeleteIcon(downX, downY)) {
            mode = MODE_DELETE;
            return true;
        }
        Sticker sticker = findStickerAt(downX, downY);
        if (sticker == null) {
            mode = MODE_NONE;
            if (listener != null) {
                listener.onTouchDownWithNoSticker();
            }
            // Not consumed, so the touch reaches the views below (e.g. a click that clears the
            // selection).
            return false;
        }
        selectedSticker = sticker;
        downMatrix.set(sticker.getMatrix());
        mode = MODE_DRAG;
        if (listener != null) {
            listener.onStickerTouchedDown(sticker);
        }
        invalidate();
        return true;
    }

    private void onSecondPointerDown(MotionEvent event) {
        Sticker sticker = selectedSticker;
        if (mode != MODE_DRAG || sticker == null) {
            return;
        }
        finishGesture();
        if (!scaleEnabled || sticker.isLocked()) {
            mode = MODE_NONE;
            return;
        }
        mode = MODE_ZOOM;
        transformed = false;
        startDistance = distance(event);
        startAngle = angle(event);
        downMatrix.set(sticker.getMatrix());
        zoomCenter = sticker.getMappedCenter();
    }

    private void onTouchMove(MotionEvent event) {
        Sticker sticker = selectedSticker;
        if (sticker == null) {
            return;
        }
        if (mode == MODE_DRAG) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (!moved && Math.hypot(dx, dy) < touchSlop) {
                return;
            }
            moved = true;
            if (!dragEnabled || sticker.isLocked()) {
                return;
            }
            sticker.getMatrix().set(downMatrix);
            sticker.translate(dx, dy);
            if (alignEnabled) {
                aligner.align(sticker, getWidth(), getHeight());
                if (aligner.getAlignResult() instanceof StickerAligner.AlignResult.AlignedResult) {
                    Point offset = ((StickerAligner.AlignResult.AlignedResult) aligner.getAlignResult()).getTranslateOffset();
                    sticker.translate(offset.x, offset.y);
                }
            }
            transformed = true;
            if (listener != null) {
                listener.onStickerDragged(sticker, dx, dy);
            }
            invalidate();
        } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2 && startDistance > 0f) {
            float scale = distance(event) / startDistance;
            float rotation = angle(event) - startAngle;
            Matrix matrix = sticker.getMatrix();
            matrix.set(downMatrix);
            matrix.postScale(scale, scale, zoomCenter[0], zoomCenter[1]);
            matrix.postRotate(rotation, zoomCenter[0], zoomCenter[1]);
            transformed = true;
            invalidate();
        }
    }

    private void onTouchUp(MotionEvent event) {
        Sticker sticker = selectedSticker;
        if (mode == MODE_DELETE) {
            if (sticker != null && listener != null && isOnDeleteIcon(event.getX(), event.getY())) {
                listener.onStickerDeleted(sticker);
            }
        } else if (mode == MODE_DRAG && sticker != null) {
            onTouchMove(event);
            if (!moved) {
                onTap(sticker, event.getEventTime());
            }
        }
        finishGesture();
        mode = MODE_NONE;
    }

    private void onTap(Sticker sticker, long time) {
        if (listener != null) {
            listener.onStickerClicked(sticker);
        }
        if (sticker == lastTapSticker && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastTapSticker = null;
            if (listener != null) {
                listener.onStickerDoubleTapped(sticker);
            }
        } else {
            lastTapSticker = sticker;
            lastTapTime = time;
        }
    }

    /**
     * Reports the end of a drag or a two-finger change that moved the selected sticker.
     */
    private void finishGesture() {
        Sticker sticker = selectedSticker;
        if (transformed && sticker != null && listener != null) {
            if (mode == MODE_DRAG) {
                listener.onStickerDragFinished(sticker);
            } else if (mode == MODE_ZOOM) {
                listener.onStickerChanged(sticker);
            }
        }
        transformed = false;
        if (alignEnabled) {
            aligner.align(null, 0, 0);
            invalidate();
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
