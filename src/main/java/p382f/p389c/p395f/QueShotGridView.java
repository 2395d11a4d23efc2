/*
 * Draws a QueShotLayout with one QueShotGrid per area, where grid i belongs to area i, and handles
 * touch as a small state machine in moveState. A down either grabs a cut line (MOVE) or selects
 * the open image under it (DRAG). Holding still for 500 ms turns a drag into SWAP, and a second
 * finger inside the selected image turns it into ZOOM. On up, finishAction snaps images back,
 * swaps, or unselects, then tells the listeners. setLayout must come before images are set, since
 * adding them reads the layout's areas. selectedGrid outlives the gesture, so the rotate, flip and
 * replace calls act on it.
 */
package p382f.p389c.p395f;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import app.typographic.typographic.R;

import com.telvivo.grid.QueShotArea;
import com.telvivo.grid.QueShotGrid;
import com.telvivo.grid.QueShotLayout;
import com.telvivo.grid.QueShotLine;
import com.telvivo.utils.CollagePieceMapper;
import com.telvivo.utils.MatrixUtils;
import com.telvivo.utils.QueShotHelper;

import java.util.ArrayList;
import java.util.List;

import p382f.p389c.p391c.Collage;
import p382f.p389c.p391c.CollageLayout;
import p382f.p389c.p391c.CollagePiece;

/**
 * Shows a line-cut collage layout (straight or slant) with one image per area. Images can be
 * dragged, pinched, swapped with a long press, and the lines between areas can be dragged to
 * resize the areas on both sides.
 */
public class QueShotGridView extends RelativeLayout implements Collage {
    /**
     * Given to the layout as its line width. It is also part of the least area size when a line is
     * dragged.
     */
    private float collagePadding;
    /**
     * Given to the layout as its border width and used as the corner radius of the selection
     * outline.
     */
    private float collageRadius;
    /**
     * Null until setLayout; drawing and touch do nothing without it.
     */
    private QueShotLayout layout;
    /**
     * Grid i holds the image of area i. addGrid keeps the list no longer than the layout's area
     * count.
     */
    private final List<QueShotGrid> grids = new ArrayList<>();
    private int lineColor;
    private int selectedLineColor;
    private int lineSize;
    /**
     * Draws the layout's cut lines when set.
     */
    private boolean needDrawLine;
    /**
     * Draws all of the layout's lines when set.
     */
    private boolean needDrawOuterLine;
    /**
     * Image picked by the last gesture. It is kept after up so a later rotate, flip or replace
     * acts on it.
     */
    private QueShotGrid selectedGrid;
    /**
     * Image selected at the end of the previous gesture. A still tap on it unselects it.
     */
    private QueShotGrid prevHandlingGrid;
    /**
     * Open image under the finger during SWAP. On up, the selected image trades places with it.
     */
    private QueShotGrid swapTarget;
    /**
     * Cut line being dragged in MOVE; it is cleared on every up or cancel.
     */
    private QueShotLine handlingLine;
    private int handleBarColor;
    private RectF collageRect;
    private Paint linePaint;
    private Paint selectedLinePaint;
    private Paint handleBarPaint;
    /**
     * The first finger's down point. Drags, zooms and line moves all measure from it, not from the
     * last move.
     */
    private float downX;
    private float downY;
    /**
     * Finger distance when the last extra pointer went down. The zoom scale is the current
     * distance over it, so 100 px growing to 150 px gives 1.5.
     */
    private float zoomStartDistance;
    /**
     * Midpoint of the first two fingers at that moment, used as the zoom pivot.
     */
    private PointF midPoint;
    /**
     * How far from a cut line a touch may be and still grab it.
     */
    private float lineTouchTolerance;
    private boolean touchEnabled = true;
    /**
     * NONE, DRAG, ZOOM, SWAP or MOVE. It is reset to NONE after every up or cancel.
     */
    private MoveMent moveState = MoveMent.NONE;
    private int animateDuration;
    /**
     * Posted for 500 ms on a drag's down. Moving more than 10 px, starting a zoom, or lifting the
     * finger removes it first.
     */
    private final Runnable swapRunnable = new Runnable() {
        @Override
        public void run() {
            startSwap();
        }
    };
    private Collage.OnPieceChangedListener selectedListener;
    /**
     * Told through onClick2 when a gesture ends with nothing selected.
     */
    private Collage.OnCollageClickListener unSelectedListener;
    /**
     * Told through onChanged2 after every up or cancel, whatever the gesture was.
     */
    private Collage.OnCollageChangedListener cancelListener;

    public QueShotGridView(Context context) {
        this(context, null);
    }

    public QueShotGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QueShotGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Same attribute set and positions as MaskGridView.
        int[] intArray = new int[]{R.attr.a, R.attr.b, R.attr.c, R.attr.d, R.attr.e, R.attr.f, R.attr.g, R.attr.h, R.attr.i};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, intArray);
        // Defaults: a line size of 4 px and an animation duration of 300 ms.
        lineSize = typedArray.getInt(3, 4);
        lineColor = typedArray.getColor(2, -1);
        selectedLineColor = typedArray.getColor(8, Color.parseColor("#99BBFB"));
        handleBarColor = typedArray.getColor(1, Color.parseColor("#99BBFB"));
        animateDuration = typedArray.getInt(0, 300);
        typedArray.recycle();
        collageRect = new RectF();
        // The platform touch slop in pixels becomes the line grab distance.
        lineTouchTolerance = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
        selectedLinePaint = new Paint();
        selectedLinePaint.setAntiAlias(true);
        selectedLinePaint.setStyle(Paint.Style.STROKE);
        selectedLinePaint.setStrokeJoin(Paint.Join.ROUND);
        selectedLinePaint.setStrokeCap(Paint.Cap.ROUND);
        selectedLinePaint.setColor(selectedLineColor);
        selectedLinePaint.setStrokeWidth(lineSize);
        handleBarPaint = new Paint();
        handleBarPaint.setAntiAlias(true);
        handleBarPaint.setStyle(Paint.Style.FILL);
        handleBarPaint.setStrokeCap(Paint.Cap.ROUND);
        handleBarPaint.setColor(handleBarColor);
        // The handle bar is three times as thick as the lines.
        handleBarPaint.setStrokeWidth(lineSize * 3);
        midPoint = new PointF();
    }

    /**
     * Only switches state and redraws. The images change places on up, in finishAction.
     */
    private void startSwap() {
        moveState = MoveMent.SWAP;
        invalidate();
    }

    /**
     * The collage fills the view inside its padding.
     */
    private void updateLayoutRect() {
        collageRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The bounds and init come first; line and border width are applied after them from the
        // view's stored values.
        if (layout != null) {
            layout.setBounds(collageRect);
            layout.init(getContext());
            layout.setLineWidth(collagePadding);
            layout.setBorderWidth(collageRadius);
        }
    }

    /**
     * After the collage rect changed, every image is fitted again to the area of its index.
     */
    private void refreshGrids() {
        // With no layout yet, grids is empty, so the loop never reads areas.
        updateLayoutRect();
        for (int i = 0; i < grids.size(); i++) {
            QueShotGrid grid = grids.get(i);
            QueShotArea area = layout.getArea(i);
            grid.setArea(area);
            // Each image gets a fresh fit matrix, so pans and zooms done by hand are lost on a
            // resize or padding change.
            grid.setMatrix(MatrixUtils.createFitMatrix(area, grid.getDrawable(), 0f));
        }
        invalidate();
    }

    /**
     * Only a QueShotLayout is taken; others leave the view as it is.
     */
    @Override
    public void setLayout(CollageLayout collageLayout) {
        if (collageLayout instanceof QueShotLayout) {
            // Grids are cleared first, since each one is bound to an area of the old layout.
            clearGrids();
            layout = (QueShotLayout) collageLayout;
            updateLayoutRect();
            invalidate();
        }
    }

    /**
     * Closed areas get a placeholder piece, so the images go to the open areas in order.
     */
    @Override
    public void setCollageImagesWithMatrices(List<Drawable> drawables, List<String> paths, List<Matrix> matrices) {
        clearGrids();
        // The pieces come back lined up with the layout's areas. texts holds the path for each
        // piece.
        QueShotHelper.PieceData pieceData = QueShotHelper.createPieceData(drawables, paths, matrices, layout.getAreas());
        for (int i = 0; i < pieceData.drawables.size(); i++) {
            // A piece with no matrix gets null, and addGrid then fits the image to its area.
            Matrix matrix = i < pieceData.matrices.size() ? pieceData.matrices.get(i) : null;
            addGrid(pieceData.drawables.get(i), matrix, pieceData.texts.get(i));
        }
        postInvalidate();
    }

    @Override
    public void setCollageImages(List<Drawable> drawables, List<String> paths) {
        setCollageImagesWithMatrices(drawables, paths, null);
    }

    private void addGrid(Drawable drawable, Matrix matrix, String path) {
        int gridCount = grids.size();
        // Images past the area count are logged and dropped. Five images on a four-area layout
        // keep the first four.
        if (gridCount >= layout.getAreaCount()) {
            Log.e("QueShotGridView", "addGrid: the current collage layout holds only " + layout.getAreaCount() + " pieces.");
            return;
        }
        QueShotArea area = layout.getArea(gridCount);
        QueShotGrid grid = new QueShotGrid(drawable, area, new Matrix());
        if (matrix != null) {
            // The matrix is copied, so later changes to the grid leave the caller's matrix alone.
            grid.setMatrix(new Matrix(matrix));
        } else {
            grid.setMatrix(MatrixUtils.createFitMatrix(area, drawable, 0f));
        }
        grid.setAnimDuration(animateDuration);
        grid.setPath(path);
        grids.add(grid);
        invalidate();
    }

    /**
     * The images are kept and fitted into the new layout's open areas; their matrices are not.
     */
    @Override
    public void applyCollageLayout(CollageLayout collageLayout) {
        List<Drawable> drawables = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (QueShotGrid grid : grids) {
            // Pieces in closed areas are placeholders, so they are not carried over.
            if (!grid.getArea().isClosed()) {
                drawables.add(grid.getDrawable());
                paths.add(grid.getPath());
            }
        }
        // setLayout clears the grids, so drawables and paths must be collected before it.
        setLayout(collageLayout);
        setCollageImages(drawables, paths);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, and the collage draws over them.
        super.dispatchDraw(canvas);
        if (layout == null) {
            return;
        }
        // Stroke widths are set on each frame because setLineSize only stores the size.
        linePaint.setStrokeWidth(lineSize);
        selectedLinePaint.setStrokeWidth(lineSize);
        handleBarPaint.setStrokeWidth(lineSize * 3);
        // Both bounds stop the loop at whichever is shorter, the areas or the grids.
        for (int i = 0; i < layout.getAreaCount() && i < grids.size(); i++) {
            QueShotGrid grid = grids.get(i);
            // The image being swapped is skipped here and drawn half transparent at the end,
            // following the finger.
            if (grid.getArea().isClosed() || (grid == selectedGrid && moveState == MoveMent.SWAP)) {
                continue;
            }
            grid.drawClipped(canvas, false);
        }
        if (needDrawOuterLine) {
            for (QueShotLine line : layout.getLines()) {
                drawLine(canvas, line, linePaint);
            }
        }
        if (needDrawLine) {
            for (QueShotLine line : layout.getCutLines()) {
                drawLine(canvas, line, linePaint);
            }
        }
        // Outlines the selected area and puts handle bars on its sides that are cut lines, the
        // only lines a touch can move.
        if (selectedGrid != null && moveState != MoveMent.SWAP) {
            canvas.drawPath(selectedGrid.getArea().getPath(), selectedLinePaint);
            for (QueShotLine line : selectedGrid.getArea().getLines()) {
                if (layout.getCutLines().contains(line)) {
                    drawHandleBar(canvas, selectedGrid.getArea(), line);
                }
            }
        }
        if (selectedGrid != null && moveState == MoveMent.SWAP) {
            selectedGrid.drawWithAlpha(canvas, 128, false);
            if (swapTarget != null) {
                canvas.drawPath(swapTarget.getArea().getPath(), selectedLinePaint);
            }
        }
    }

    private void drawLine(Canvas canvas, QueShotLine line, Paint paint) {
        canvas.drawLine(line.getStartPoint().x, line.getStartPoint().y, line.getEndPoint().x, line.getEndPoint().y, paint);
    }

    /**
     * A short bar over the middle third of the area's side on a movable line.
     */
    private void drawHandleBar(Canvas canvas, QueShotArea area, QueShotLine line) {
        // points holds the two ends of the area's side on that line. A side from (0,0) to (0,300)
        // gets a bar from (0,100) to (0,200).
        PointF[] points = area.getLinePoints(line);
        float dx = points[1].x - points[0].x;
        float dy = points[1].y - points[0].y;
        canvas.drawLine(points[0].x + dx / 3, points[0].y + dy / 3, points[0].x + dx * 2 / 3, points[0].y + dy * 2 / 3, handleBarPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off or no layout, the default view handling decides whether the event is
        // taken.
        if (!touchEnabled || layout == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startAction(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Distance and midpoint are measured from pointers 0 and 1 on every extra down,
                // even when no zoom starts.
                zoomStartDistance = getDistance(event);
                midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                // Zoom needs a drag in progress and the second finger inside the selected image.
                // It also stops the pending swap.
                if (event.getPointerCount() > 1 && selectedGrid != null && moveState == MoveMent.DRAG
                        && selectedGrid.containsPoint(event.getX(1), event.getY(1))) {
                    moveState = MoveMent.ZOOM;
                    selectedGrid.saveMatrix();
                    removeCallbacks(swapRunnable);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                // Moving more than 10 px from the down point on either axis stops the pending
                // swap, unless the swap has already begun.
                if ((Math.abs(event.getX() - downX) > 10f || Math.abs(event.getY() - downY) > 10f) && moveState != MoveMent.SWAP) {
                    removeCallbacks(swapRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // finishAction reads moveState and handlingLine, so they are reset only after it.
                finishAction(event);
                moveState = MoveMent.NONE;
                handlingLine = null;
                removeCallbacks(swapRunnable);
                if (cancelListener != null) {
                    cancelListener.onChanged2();
                }
                break;
        }
        invalidate();
        // Every event of the gesture is taken, so moves and ups keep coming here.
        return true;
    }

    /**
     * A touch on a line between areas moves that line; otherwise it picks the image under it for
     * dragging. Touches are ignored while an image is animating.
     */
    private void startAction(MotionEvent event) {
        // If any image is animating, the gesture stays NONE, and on up that clears the selection.
        for (QueShotGrid grid : grids) {
            if (grid.isAnimating()) {
                moveState = MoveMent.NONE;
                return;
            }
        }
        // Lines win over images. When the layout isn't touchable, a touch on a line falls through
        // to image selection.
        handlingLine = findLineAt(downX, downY);
        if (handlingLine != null && layout.isTouchable()) {
            moveState = MoveMent.MOVE;
            // Each image bordering the line stores its matrix and the down point, which
            // moveWithLine works from.
            handlingLine.reset();
            for (QueShotGrid grid : grids) {
                if (grid.containsLine(handlingLine)) {
                    grid.saveMatrix();
                    grid.setLastTouchX(downX);
                    grid.setLastTouchY(downY);
                }
            }
            return;
        }
        // A touch on neither a line nor an open image leaves the state NONE, so up unselects.
        selectedGrid = findGridAt(downX, downY);
        if (selectedGrid != null) {
            moveState = MoveMent.DRAG;
            selectedGrid.saveMatrix();
            postDelayed(swapRunnable, 500L);
        }
    }

    private void handleMove(MotionEvent event) {
        switch (moveState) {
            case MOVE:
                moveLine(event);
                break;
            case DRAG:
                // Always the saved matrix plus the total offset since down, so repeated moves
                // don't add up errors.
                selectedGrid.restoreAndTranslate(event.getX() - downX, event.getY() - downY);
                break;
            case ZOOM:
                if (event.getPointerCount() >= 2) {
                    float scale = getDistance(event) / zoomStartDistance;
                    // Scale and pan are both applied to the saved matrix, pivoting on the midpoint
                    // taken at the second down.
                    selectedGrid.restoreScaleAndTranslate(scale, scale, midPoint, event.getX() - downX, event.getY() - downY);
                }
                break;
            case SWAP:
                selectedGrid.restoreAndTranslate(event.getX() - downX, event.getY() - downY);
                // While the finger is still over the dragged image, the target is that same image,
                // and the swap on up only refits it.
                swapTarget = findGridAt(event.getX(), event.getY());
                break;
        }
    }

    /**
     * The line follows the finger across its direction, keeping the areas on both sides at least
     * a few line sizes wide; the images beside it follow and keep covering their areas.
     */
    private void moveLine(MotionEvent event) {
        // Only the offset across the line counts: y for horizontal lines, x for vertical ones.
        float offset = handlingLine.getDirection() == QueShotLine.Direction.HORIZONTAL ? event.getY() - downY : event.getX() - downX;
        // Least area size: padding 10 and line size 4 give 10*2 + 4*10 = 60 px.
        handlingLine.moveTo(offset, collagePadding * 2 + lineSize * 10);
        // The layout recomputes its areas from the moved line before the images follow.
        layout.refresh();
        for (QueShotGrid grid : grids) {
            if (grid.containsLine(handlingLine)) {
                grid.moveWithLine(event, handlingLine);
            }
        }
    }

    private void finishAction(MotionEvent event) {
        switch (moveState) {
            case DRAG:
                // A dragged image that isWithinArea reports as outside its area is snapped back.
                if (selectedGrid != null && !selectedGrid.isWithinArea()) {
                    selectedGrid.snapIntoArea(this);
                }
                // A second tap on the same image without moving unselects it.
                if (prevHandlingGrid == selectedGrid && Math.abs(downX - event.getX()) < 3f && Math.abs(downY - event.getY()) < 3f) {
                    selectedGrid = null;
                }
                prevHandlingGrid = selectedGrid;
                break;
            case ZOOM:
                if (selectedGrid != null && !selectedGrid.isWithinArea()) {
                    // isScaledToFit picks between only moving the image back and an animated scale
                    // to fit.
                    if (selectedGrid.isScaledToFit()) {
                        selectedGrid.snapIntoArea(this);
                    } else {
                        selectedGrid.animateScaleToFit(this, false);
                    }
                }
                prevHandlingGrid = selectedGrid;
                break;
            case SWAP:
                if (selectedGrid != null && swapTarget != null) {
                    // After a swap nothing stays selected, so the unselect listener is told.
                    swapGrids();
                    selectedGrid = null;
                    swapTarget = null;
                    prevHandlingGrid = null;
                } else if (selectedGrid != null) {
                    // With no target, the image goes back to where it was before the drag.
                    selectedGrid.restoreAndTranslate(0f, 0f);
                }
                break;
            case MOVE:
                // A line move keeps the selection as it was.
                break;
            case NONE:
                selectedGrid = null;
                prevHandlingGrid = null;
                swapTarget = null;
                break;
        }
        // At most one listener is told: the piece listener with the image and its index, or the
        // unselect listener.
        if (selectedGrid != null && selectedListener != null) {
            selectedListener.onPieceChanged(selectedGrid, grids.indexOf(selectedGrid));
        } else if (selectedGrid == null && unSelectedListener != null) {
            unSelectedListener.onClick2();
        }
    }

    /**
     * Only the drawable and path change places; each image is then fitted to its new area.
     */
    private void swapGrids() {
        Drawable drawable = selectedGrid.getDrawable();
        String path = selectedGrid.getPath();
        selectedGrid.setDrawable(swapTarget.getDrawable());
        selectedGrid.setPath(swapTarget.getPath());
        swapTarget.setDrawable(drawable);
        swapTarget.setPath(path);
        // Matrices aren't traded. Each image gets a new one for its new area.
        selectedGrid.setMatrix(MatrixUtils.createPieceMatrix(selectedGrid, 0f));
        swapTarget.setMatrix(MatrixUtils.createPieceMatrix(swapTarget, 0f));
    }

    private QueShotGrid findGridAt(float x, float y) {
        // Returns the first open image in list order that holds the point; closed areas never take
        // touches.
        for (QueShotGrid grid : grids) {
            if (!grid.getArea().isClosed() && grid.containsPoint(x, y)) {
                return grid;
            }
        }
        return null;
    }

    private QueShotLine findLineAt(float x, float y) {
        // Only cut lines can be grabbed, and the first one within the touch slop wins.
        for (QueShotLine line : layout.getCutLines()) {
            if (line.isCrossing(x, y, lineTouchTolerance)) {
                return line;
            }
        }
        return null;
    }

    private float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void clearGrids() {
        selectedGrid = null;
        swapTarget = null;
        grids.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size refits every image to the recomputed areas.
        refreshGrids();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        refreshGrids();
    }

    /**
     * Rotates the selected image by the given degrees (same meaning as in MaskGridView).
     */
    @Override
    public void setCollageSpacing(float degrees) {
        if (selectedGrid != null) {
            selectedGrid.rotate(degrees);
            // Saving the matrix makes the rotation the new base, so the next drag starts from it.
            selectedGrid.saveMatrix();
            invalidate();
        }
    }

    /**
     * Flips the selected image vertically (same meaning as in MaskGridView).
     */
    @Override
    public void clearSelection() {
        if (selectedGrid != null) {
            selectedGrid.flipVertical();
            selectedGrid.saveMatrix();
            invalidate();
        }
    }

    /**
     * Flips the selected image horizontally (same meaning as in MaskGridView).
     */
    @Override
    public void swapPieces() {
        if (selectedGrid != null) {
            selectedGrid.flipHorizontal();
            selectedGrid.saveMatrix();
            invalidate();
        }
    }

    /**
     * Every area is moved in by the padding; the images are then moved or scaled back over their
     * areas.
     */
    @Override
    public void setCollagePadding2(float padding, boolean invalidate) {
        // Stored even with no layout; updateLayoutRect applies it once a layout is set.
        collagePadding = padding;
        if (layout != null) {
            layout.setLineWidth(padding);
            for (QueShotGrid grid : grids) {
                if (grid.isScaledToFit()) {
                    grid.snapIntoArea(null);
                } else {
                    grid.animateScaleToFit(this, true);
                }
            }
        }
        if (invalidate) {
            invalidate();
        }
    }

    @Override
    public void setCollageRadius2(float radius, boolean invalidate) {
        collageRadius = radius;
        // A radius of 0 or less removes the rounding from the selection outline. The layout gets
        // the same value as its border width.
        selectedLinePaint.setPathEffect(radius <= 0f ? null : new CornerPathEffect(radius));
        if (layout != null) {
            layout.setBorderWidth(radius);
        }
        if (invalidate) {
            invalidate();
        }
    }

    @Override
    public void replacePiece(Drawable drawable, String path) {
        if (selectedGrid != null) {
            selectedGrid.setPath(path);
            selectedGrid.setDrawable(drawable);
            // Only the selected image changes. It is refitted, so its previous pan and zoom are
            // dropped.
            selectedGrid.setMatrix(MatrixUtils.createPieceMatrix(selectedGrid, 0f));
            invalidate();
        }
    }

    @Override
    public List<CollagePiece> getCollageGrids() {
        return CollagePieceMapper.INSTANCE.toCollagePieces(grids);
    }

    @Override
    public float getCollagePadding() {
        return collagePadding;
    }

    public void setCollagePadding(float padding) {
        setCollagePadding2(padding, true);
    }

    @Override
    public float getCollageRadius() {
        return collageRadius;
    }

    public void setCollageRadius(float radius) {
        setCollageRadius2(radius, true);
    }

    @Override
    public void setPrevHandlingQueShotGrid(CollagePiece collagePiece) {
        // Any piece that isn't a QueShotGrid fails the cast.
        prevHandlingGrid = (QueShotGrid) collagePiece;
    }

    @Override
    public void setSelectedPiece(CollagePiece collagePiece) {
        selectedGrid = (QueShotGrid) collagePiece;
    }

    public int getAnimateDuration() {
        return animateDuration;
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
        // Existing images get the new duration here; new ones get it in addGrid.
        for (QueShotGrid grid : grids) {
            grid.setAnimDuration(duration);
        }
    }

    public void setTouchEnable(boolean touchEnable) {
        touchEnabled = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        // Turning cut lines on or off also drops the selection.
        selectedGrid = null;
        prevHandlingGrid = null;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        // Only stored; dispatchDraw puts it on the paints, and moveLine uses it for the least area
        // size.
        this.lineSize = lineSize;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        selectedLinePaint.setColor(selectedLineColor);
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        handleBarPaint.setColor(handleBarColor);
        invalidate();
    }

    public void setOnSelectedListener(Collage.OnPieceChangedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setUnSelectedListener(Collage.OnCollageClickListener unSelectedListener) {
        this.unSelectedListener = unSelectedListener;
    }

    public void setOnCancelListener(Collage.OnCollageChangedListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
