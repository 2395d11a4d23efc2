/*
 * Shows a square collage whose image pieces are each clipped to one area of a mask layout, and
 * lets the user drag, pinch-zoom, rotate, flip and long-press-swap those pieces. The layout
 * supplies the areas, and addGrid pairs each new drawable with the next unused area in order, so
 * index i in grids always matches area i. onTouchEvent sends each gesture through updateMoveMode,
 * startGridAction, handleMove and finishMove. These share the down point, midPoint,
 * zoomStartDistance, moveState, selectedGrid and swapTarget. Size and padding changes rebuild the
 * layout bounds and refit every piece, and dispatchDraw paints the pieces, optional lines and the
 * selection outline.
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
import android.widget.RelativeLayout;

import app.typographic.typographic.R;

import com.telvivo.utils.CollagePieceMapper;
import com.telvivo.utils.MatrixUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import p382f.p389c.p391c.Collage;
import p382f.p389c.p391c.CollageLayout;
import p382f.p389c.p391c.CollagePiece;
import p382f.p389c.p392d.p393a.MaskArea;
import p382f.p389c.p392d.p393a.MaskLayout;
import p382f.p389c.p392d.p393a.MaskUtils;
import p382f.p389c.p394e.MaskGrid;

public class MaskGridView extends RelativeLayout implements Collage {
    /**
     * Inset passed to every grid relative to collageRect; reapplied when padding changes, when
     * grids are added and on every refresh.
     */
    private float collagePadding;
    private float collageRadius;
    private MaskLayout layout;
    /**
     * Position i pairs with layout area i; this order also decides hit-test priority and the index
     * reported to the selection listener.
     */
    public List<MaskGrid> grids = new ArrayList();
    private int lineColor;
    private int selectedLineColor;
    private int lineSize;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    /**
     * Piece under the current gesture, or null when nothing is selected; it is public, so outside
     * code can replace it between gestures.
     */
    public MaskGrid selectedGrid;
    /**
     * Piece left selected by the previous gesture; finishMove compares against it to turn a second
     * still tap into a deselect.
     */
    public MaskGrid prevHandlingGrid;
    private int handleBarColor;
    private RectF collageRect;
    private Paint linePaint;
    private int lineBackgroundColor;
    private Paint lineBackgroundPaint;
    private Paint selectedLinePaint;
    private Paint handleBarPaint;
    /**
     * Area-to-grid lookup filled by addGrid and rebuilt from scratch in refreshGrids after the
     * layout regenerates its areas.
     */
    private Map<MaskArea, MaskGrid> gridByArea = new HashMap();
    /**
     * First pointer position at touch down; drag and zoom translate by the offset from this point,
     * not from the previous move event.
     */
    private float downX;
    private float downY;
    /**
     * Distance between the first two pointers when the second one touched down; zoom scale is the
     * current distance divided by this, e.g. 200 at start and 300 now gives 1.5.
     */
    private float zoomStartDistance;
    /**
     * Pivot for zoom scaling, set once when the second pointer goes down.
     */
    private PointF midPoint;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean zoomEnabled = true;
    public boolean swapEnabled = true;
    private MaskGrid swapTarget;
    /**
     * Current gesture mode; onTouchEvent resets it to NONE on every up or cancel after finishMove
     * has read it.
     */
    public MoveMent moveState = MoveMent.NONE;
    private int animateDuration;
    // Posted on touch down; switches to swap mode after a long press without movement.
    private Runnable swapRunnable = new Runnable() {
        @Override
        public void run() {
            MaskGridView.this.startSwap();
        }
    };
    private Collage.OnCollageClickListener unSelectedListener;
    private Collage.OnPieceChangedListener selectedListener;
    private Collage.OnCollageChangedListener cancelListener;

    /**
     * Runs 500 ms after a touch down on a piece unless cancelled; in SWAP mode handleMove tracks a
     * drop target and dispatchDraw draws the dragged piece translucent.
     */
    public void startSwap() {
        if (this.swapEnabled) {
            this.moveState = MoveMent.SWAP;
            this.invalidate();
        }

    }

    public MaskGridView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MaskGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(context, attrs);
    }

    /**
     * Called after every gesture; the reported index is the piece's position in grids, which
     * equals its layout area index because addGrid appends in area order.
     */
    private void notifySelectionChanged() {
        if (this.selectedGrid != null && this.selectedListener != null) {
            this.selectedListener.onPieceChanged(this.selectedGrid, this.grids.indexOf(this.selectedGrid));
        } else if (this.selectedGrid == null && this.unSelectedListener != null) {
            this.unSelectedListener.onClick2();
        }

    }

    /**
     * In SWAP mode the piece still follows the finger, and the drop target is looked up again at
     * the current pointer on every move event.
     */
    private void handleMove(MotionEvent event) {
        switch (this.moveState) {
            case DRAG:
                this.dragGrid(this.selectedGrid, event);
                break;
            case ZOOM:
                this.zoomGrid(this.selectedGrid, event);
                break;
            case SWAP:
                this.dragGrid(this.selectedGrid, event);
                this.swapTarget = this.findGridAtEvent(event);
        }

    }

    /**
     * Snapshots the piece's matrix once at touch down, so the later translateFromSaved and
     * transformFromSaved calls apply the total offset to a fixed base instead of piling up
     * per-event changes.
     */
    private void startGridAction(MotionEvent event) {
        switch (this.moveState) {
            case DRAG:
            case ZOOM:
                this.selectedGrid.saveMatrix();
        }

    }

    /**
     * Recomputes collageRect and the layout areas, then hands area i back to grid i with the
     * current radius and padding and animates each piece to fit its new area.
     */
    private void refreshGrids() {
        this.updateLayoutRect();
        this.gridByArea.clear();
        if (this.grids.size() != 0) {
            for (int i = 0; i < this.grids.size(); ++i) {
                MaskArea area = this.layout.getArea(i);
                MaskGrid grid = this.grids.get(i);
                grid.setMaskArea(area);
                grid.setCornerRadius(this.collageRadius);
                grid.inset(this.collagePadding, this.collageRect);
                this.gridByArea.put(area, grid);
                grid.animateFit(this, true);
            }
        }

        this.invalidate();
    }

    // Centers a square collage area inside the padded view bounds.
    private void updateLayoutRect() {
        // Side of the square is the smaller padded dimension, centred in the full view; e.g.
        // 1080x1500 with 20 padding on each side gives min(1040, 1460) = 1040, left (1080-1040)/2
        // = 20, top (1500-1040)/2 = 230.
        int minDimension = Math.min(this.getWidth() - (this.getPaddingLeft() + this.getPaddingRight()), this.getHeight() - (this.getPaddingTop() + this.getPaddingBottom()));
        this.collageRect.left = (float) (this.getWidth() - minDimension) / 2.0F;
        this.collageRect.top = (float) (this.getHeight() - minDimension) / 2.0F;
        this.collageRect.right = this.collageRect.left + (float) minDimension;
        this.collageRect.bottom = this.collageRect.top + (float) minDimension;
        // Existing areas are cleared before init runs against the new bounds, so the areas follow
        // the current size.
        if (this.layout != null) {
            this.layout.clearAreas();
            this.layout.setBounds(this.collageRect);
            this.layout.init(this.getContext());
        }

    }

    /**
     * Only the images and their paths change places; each grid keeps its own area, and animateFit
     * refits the incoming image into it.
     */
    private void swapGrids() {
        Drawable drawable = this.selectedGrid.getDrawable();
        String path = this.selectedGrid.getPath();
        this.selectedGrid.setDrawable(this.swapTarget.getDrawable());
        this.selectedGrid.setPath(this.swapTarget.getPath());
        this.swapTarget.setDrawable(drawable);
        this.swapTarget.setPath(path);
        this.selectedGrid.animateFit(this, true);
        this.swapTarget.animateFit(this, true);
    }

    /**
     * Needs at least two pointers. Scale is relative to zoomStartDistance about midPoint, and the
     * first pointer's travel from the down point is applied as translation at the same time.
     */
    private void zoomGrid(MaskGrid grid, MotionEvent event) {
        if (grid != null && event != null && event.getPointerCount() >= 2) {
            float newDis = this.getDistance(event);
            float scaleFactor = newDis / this.zoomStartDistance;
            grid.transformFromSaved(scaleFactor, scaleFactor, this.midPoint, event.getX() - this.downX, event.getY() - this.downY);
        }

    }

    /**
     * Averages the first two pointers; e.g. (100,200) and (300,400) give (200,300).
     */
    private void computeMidPoint(MotionEvent event, PointF target) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        target.x = x / 2.0F;
        target.y = y / 2.0F;
    }

    // Ignores touches while any grid is animating; otherwise picks drag or zoom mode.
    private void updateMoveMode(MotionEvent event) {
        Iterator iterator = this.grids.iterator();

        MaskGrid grid;
        do {
            if (!iterator.hasNext()) {
                // A single pointer means a fresh touch: hit-test at the down point, and stay in
                // the current mode if nothing is hit or dragging is disabled.
                if (event.getPointerCount() == 1) {
                    this.selectedGrid = this.findGridAtDown();
                    if (this.selectedGrid == null) {
                        return;
                    }

                    if (!this.dragEnabled) {
                        return;
                    }

                    this.moveState = MoveMent.DRAG;
                    // Arms the long-press swap; movement beyond 10 px, a second finger or lifting
                    // the finger cancels it.
                    this.postDelayed(this.swapRunnable, 500L);
                } else if (event.getPointerCount() > 1 && this.selectedGrid != null && this.selectedGrid.containsPoint(event.getX(1), event.getY(1)) && this.moveState == MoveMent.DRAG && this.zoomEnabled) {
                    this.moveState = MoveMent.ZOOM;
                    this.removeCallbacks(this.swapRunnable);
                }

                return;
            }

            grid = (MaskGrid) iterator.next();
        } while (!grid.isAnimating());

        this.moveState = MoveMent.NONE;
    }

    /**
     * Moves by the total offset from the down point relative to the saved matrix, so repeated move
     * events do not add up.
     */
    private void dragGrid(MaskGrid grid, MotionEvent event) {
        if (grid != null && event != null) {
            grid.translateFromSaved(event.getX() - this.downX, event.getY() - this.downY);
        }

    }

    /**
     * For each layout area, an area with its own drawable is drawn as a bitmap scaled into its
     * bounds (converted on every frame). Otherwise its path, or else its bounds rectangle, is
     * filled with the background paint and then stroked with the line paint.
     */
    private void drawLines(Canvas canvas) {
        Iterator iterator = this.layout.getAreas().iterator();

        while (iterator.hasNext()) {
            MaskArea area = (MaskArea) iterator.next();
            if (area.getDrawable() != null) {
                canvas.drawBitmap(MaskUtils.drawableToBitmap(area.getDrawable()), null, area.getBounds(), this.lineBackgroundPaint);
            } else if (area.getPath() != null) {
                canvas.drawPath(area.getPath(), this.lineBackgroundPaint);
                canvas.drawPath(area.getPath(), this.linePaint);
            } else {
                canvas.drawRect(area.getBounds(), this.lineBackgroundPaint);
                canvas.drawRect(area.getBounds(), this.linePaint);
            }
        }

    }

    private void drawOuterLine(Canvas canvas) {
        canvas.drawRect(this.collageRect, this.linePaint);
    }

    /**
     * Outlines a piece's area using its path when it has one, otherwise its bounds; used both for
     * the selection and for the swap drop target.
     */
    private void drawSelectedGrid(Canvas canvas, MaskGrid grid) {
        MaskArea area = grid.getArea();
        if (grid.getArea().getPath() != null) {
            canvas.drawPath(area.getPath(), this.selectedLinePaint);
        } else {
            canvas.drawRect(area.getBounds(), this.selectedLinePaint);
        }

    }

    /**
     * When the layout asks for reverse touch order, the search runs from the last grid back, so
     * the piece drawn last in dispatchDraw wins where pieces overlap; otherwise the first match
     * wins. Null means no layout or no hit.
     */
    private MaskGrid findGridAtDown() {
        if (this.layout == null) {
            return null;
        } else {
            int i;
            if (this.layout.isReverseTouchEvent()) {
                for (i = this.grids.size() - 1; i >= 0; --i) {
                    MaskGrid grid = this.grids.get(i);
                    if (grid.containsPoint(this.downX, this.downY)) {
                        return grid;
                    }
                }
            } else {
                Iterator iterator = this.grids.iterator();

                while (iterator.hasNext()) {
                    MaskGrid grid = (MaskGrid) iterator.next();
                    if (grid.containsPoint(this.downX, this.downY)) {
                        return grid;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Same search order as findGridAtDown but at the event's current position; used to choose the
     * swap drop target.
     */
    private MaskGrid findGridAtEvent(MotionEvent event) {
        if (this.layout == null) {
            return null;
        } else {
            int i;
            if (this.layout.isReverseTouchEvent()) {
                for (i = this.grids.size() - 1; i >= 0; --i) {
                    MaskGrid grid = this.grids.get(i);
                    if (grid.containsPoint(event.getX(), event.getY())) {
                        return grid;
                    }
                }
            } else {
                Iterator iterator = this.grids.iterator();

                while (iterator.hasNext()) {
                    MaskGrid grid = (MaskGrid) iterator.next();
                    if (grid.containsPoint(event.getX(), event.getY())) {
                        return grid;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Settles the piece after a gesture according to moveState, then always notifies listeners of
     * the resulting selection.
     */
    private void finishMove(MotionEvent event) {
        switch (this.moveState) {
            case DRAG:
                // A dragged piece that no longer fills its area is animated back into it.
                if (this.selectedGrid != null && !this.selectedGrid.isCoveringArea()) {
                    this.selectedGrid.snapIntoArea(this);
                }

                // A second tap on the same grid without movement deselects it.
                if (this.prevHandlingGrid == this.selectedGrid && Math.abs(this.downX - event.getX()) < 3.0F && Math.abs(this.downY - event.getY()) < 3.0F) {
                    this.selectedGrid = null;
                }

                this.prevHandlingGrid = this.selectedGrid;
                break;
            case ZOOM:
                if (this.selectedGrid != null && !this.selectedGrid.isCoveringArea()) {
                    // A piece zoomed out below the minimum scale is animated back to a full fit
                    // instead of only being snapped.
                    if (this.selectedGrid.isAboveMinScale()) {
                        this.selectedGrid.snapIntoArea(this);
                    } else {
                        this.selectedGrid.animateFit(this, false);
                    }
                }

                this.prevHandlingGrid = this.selectedGrid;
                break;
            case SWAP:
                // Dropping outside every grid leaves the dragged grid selected and moves it back.
                if (this.selectedGrid != null && this.swapTarget != null) {
                    this.swapGrids();
                    this.selectedGrid = null;
                    this.swapTarget = null;
                    this.prevHandlingGrid = null;
                } else if (this.selectedGrid != null) {
                    // A zero offset from the saved matrix puts the piece back where it was when
                    // the touch began.
                    this.selectedGrid.translateFromSaved(0.0F, 0.0F);
                }
                break;
            case NONE:
                // A touch that hit no piece, or came during an animation, clears all selection
                // state.
                this.selectedGrid = null;
                this.prevHandlingGrid = null;
                this.swapTarget = null;
        }

        this.notifySelectionChanged();
    }

    /**
     * Returns null when the list is absent or too short, which makes addGrid compute a fit matrix
     * instead.
     */
    private Matrix getMatrixAt(List<Matrix> matrices, int index) {
        return matrices != null && index < matrices.size() ? matrices.get(index) : null;
    }

    /**
     * Falls back to an empty string instead of failing when the list is absent or shorter than the
     * drawables.
     */
    private String getPathAt(List<String> pathList, int index) {
        return pathList != null && index < pathList.size() ? pathList.get(index) : "";
    }

    /**
     * The indices given to getInt and getColor are positions in intArray, so the two must stay in
     * step. Defaults are line size 4, line color -1, and animation 300 ms.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        int[] intArray = new int[]{R.attr.a, R.attr.b, R.attr.c, R.attr.d, R.attr.e, R.attr.f, R.attr.g, R.attr.h, R.attr.i};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, intArray);
        this.lineSize = typedArray.getInt(3, 4);
        this.lineColor = typedArray.getColor(2, -1);
        this.selectedLineColor = typedArray.getColor(8, Color.parseColor("#99BBFB"));
        this.handleBarColor = typedArray.getColor(1, Color.parseColor("#99BBFB"));
        this.animateDuration = typedArray.getInt(0, 300);
        typedArray.recycle();
        this.collageRect = new RectF();
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setStrokeWidth((float) this.lineSize);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.SQUARE);
        this.lineBackgroundPaint = new Paint();
        this.lineBackgroundPaint.setAntiAlias(true);
        // lineBackgroundColor has not been set yet at this point; setLineBackgroundColor updates
        // this paint later.
        this.lineBackgroundPaint.setColor(this.lineBackgroundColor);
        this.lineBackgroundPaint.setStyle(Paint.Style.FILL);
        this.selectedLinePaint = new Paint();
        this.selectedLinePaint.setAntiAlias(true);
        this.selectedLinePaint.setStyle(Paint.Style.STROKE);
        this.selectedLinePaint.setStrokeJoin(Paint.Join.ROUND);
        this.selectedLinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.selectedLinePaint.setColor(this.selectedLineColor);
        this.selectedLinePaint.setStrokeWidth((float) this.lineSize);
        this.handleBarPaint = new Paint();
        this.handleBarPaint.setAntiAlias(true);
        this.handleBarPaint.setStyle(Paint.Style.FILL);
        this.handleBarPaint.setColor(this.handleBarColor);
        this.handleBarPaint.setStrokeWidth((float) (this.lineSize * 3));
        this.midPoint = new PointF();
    }

    /**
     * Rotates the selected piece by the given degrees and saves the matrix so later drags start
     * from the rotated state; does nothing without a selection.
     */
    @Override
    public void setCollageSpacing(float degrees) {
        if (this.selectedGrid != null) {
            this.selectedGrid.rotate(degrees);
            this.selectedGrid.saveMatrix();
            this.invalidate();
        }
    }

    /**
     * Only acts once a layout exists. Each grid is re-inset; pieces at or above minimum scale snap
     * into place without animation (no view is passed), and smaller ones animate to a full fit.
     */
    @Override
    public void setCollagePadding2(float padding, boolean invalidate) {
        this.collagePadding = padding;
        if (this.layout != null) {
            int gridIndex = 0;

            for (int gridSize = this.grids.size(); gridIndex < gridSize; ++gridIndex) {
                MaskGrid grid = this.grids.get(gridIndex);
                grid.inset(this.collagePadding, this.collageRect);
                if (grid.isAboveMinScale()) {
                    grid.snapIntoArea(null);
                } else {
                    grid.animateFit(this, true);
                }
            }
        }
        if (invalidate) {
            this.invalidate();
        }
    }

    /**
     * Flips the selected piece vertically and saves its matrix; the selection itself stays.
     */
    @Override
    public void clearSelection() {
        if (this.selectedGrid != null) {
            this.selectedGrid.flipVertical();
            this.selectedGrid.saveMatrix();
            this.invalidate();
        }

    }

    @Override
    public void setCollageImages(List<Drawable> drawables, List<String> paths) {
        // No matrices are passed, so every piece starts with a fit matrix.
        this.setCollageImagesWithMatrices(drawables, paths, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Child views are drawn first, so the pieces and lines appear above them.
        super.dispatchDraw(canvas);
        if (this.layout != null) {
            // Stroke widths are set again on every frame because setLineSize only stores the
            // value.
            this.linePaint.setStrokeWidth(this.lineSize);
            this.selectedLinePaint.setStrokeWidth(this.lineSize);
            this.handleBarPaint.setStrokeWidth(this.lineSize * 3);

            // Bounded by both counts, so surplus grids or empty areas are simply not drawn.
            for (int i = 0; i < this.layout.getAreaCount() && i < this.grids.size(); ++i) {
                MaskGrid grid = this.grids.get(i);
                // In SWAP mode the dragged piece is skipped here and drawn last, so it appears
                // above the others.
                if (grid != this.selectedGrid || this.moveState != MoveMent.SWAP) {
                    this.grids.size();
                    grid.draw(canvas);
                }
            }

            if (this.needDrawOuterLine) {
                this.drawOuterLine(canvas);
            }

            if (this.needDrawLine) {
                this.drawLines(canvas);
            }

            if (this.selectedGrid != null && this.moveState != MoveMent.SWAP) {
                this.drawSelectedGrid(canvas, this.selectedGrid);
            }

            // While swapping, the dragged grid is drawn translucent and the drop target outlined.
            if (this.selectedGrid != null && this.moveState == MoveMent.SWAP) {
                this.selectedGrid.drawWithAlpha(canvas, 128);
                if (this.swapTarget == null) {
                    return;
                }

                this.drawSelectedGrid(canvas, this.swapTarget);
            }
        }

    }

    /**
     * A positive radius rounds the selection outline's corners to match the pieces; zero or less
     * removes that effect.
     */
    @Override
    public void setCollageRadius2(float radius, boolean invalidate) {
        this.collageRadius = radius;
        if (radius <= 0.0F) {
            this.selectedLinePaint.setPathEffect(null);
        } else {
            this.selectedLinePaint.setPathEffect(new CornerPathEffect(radius));
        }

        if (this.layout != null) {
            Iterator iterator = this.grids.iterator();

            while (iterator.hasNext()) {
                MaskGrid grid = (MaskGrid) iterator.next();
                grid.setCornerRadius(radius);
            }
        }

        if (invalidate) {
            this.invalidate();
        }

    }

    /**
     * Replaces all pieces in order. Drawables must be a non-null list, while paths and matrices
     * may be null or shorter; addGrid logs and drops items beyond the layout's area count.
     */
    @Override
    public void setCollageImagesWithMatrices(List<Drawable> drawables, List<String> paths, List<Matrix> matrices) {
        this.clearGrids();

        for (int i = 0; i < drawables.size(); ++i) {
            String path = this.getPathAt(paths, i);
            Matrix matrix = this.getMatrixAt(matrices, i);
            this.addGrid(drawables.get(i), matrix, path);
        }

        this.postInvalidate();
    }

    @Override
    public void replacePiece(Drawable drawable, String path) {
        if (this.selectedGrid != null) {
            this.selectedGrid.setPath(path);
            this.selectedGrid.setDrawable(drawable);
            // The matrix is rebuilt for the new image, so earlier drag, zoom, rotation or flips on
            // this piece are lost.
            this.selectedGrid.setMatrix(MatrixUtils.createPieceMatrix(this.selectedGrid, 0.0F));
            this.invalidate();
        }
    }

    @Override
    public List<CollagePiece> getCollageGrids() {
        // Pieces are converted in grid order, matching the layout's area order.
        return CollagePieceMapper.INSTANCE.toCollagePieces(this.grids);
    }

    public CollageLayout getCollageLayout() {
        return this.layout;
    }

    @Override
    public float getCollagePadding() {
        return this.collagePadding;
    }

    public void setCollagePadding(float padding) {
        this.setCollagePadding2(padding, true);
    }

    @Override
    public float getCollageRadius() {
        return this.collageRadius;
    }

    public void setCollageRadius(float radius) {
        this.setCollageRadius2(radius, true);
    }

    public CollageLayout getQueShotLayout() {
        return this.layout;
    }

    public MaskGrid getSelectedMaskGrid() {
        return this.selectedGrid;
    }

    @Override
    public void applyCollageLayout(CollageLayout layout) {
        // The grids are copied first because setLayout clears them. The images are then re-added
        // in order with fresh fit matrices, so per-piece transforms are dropped and extras beyond
        // the new area count are rejected.
        ArrayList attachedGrids = new ArrayList(this.grids);
        this.setLayout(layout);
        Iterator iterator = attachedGrids.iterator();

        while (iterator.hasNext()) {
            MaskGrid grid = (MaskGrid) iterator.next();
            this.addGrid(grid.getDrawable(), (Matrix) null, grid.getPath());
        }

        // Layouts that use masks have the corner radius reset to zero.
        if (!layout.isWithoutMasks()) {
            this.setCollageRadius2(0.0F, false);
        }

        this.invalidate();
    }

    /**
     * Flips the selected piece horizontally and saves its matrix so the flip survives the next
     * drag.
     */
    @Override
    public void swapPieces() {
        if (this.selectedGrid != null) {
            this.selectedGrid.flipHorizontal();
            this.selectedGrid.saveMatrix();
            this.invalidate();
        }

    }

    /**
     * Requires a layout. The new piece takes the area at the current grid count, e.g. with 3 areas
     * and 3 grids, a fourth call only logs an error.
     */
    public void addGrid(Drawable drawable, Matrix matrix, String path) {
        int gridCount = this.grids.size();
        if (gridCount >= this.layout.getAreaCount()) {
            Log.e("MaskGridView", "addQuShotCollage: can not add more. the current collage layout can contains " + this.layout.getAreaCount() + " puzzle piece.");
        } else {
            MaskArea area = this.layout.getArea(gridCount);
            MaskGrid grid = new MaskGrid(drawable, area, new Matrix());
            if (matrix != null) {
                // A supplied matrix is copied so the grid does not share the caller's instance.
                grid.setMatrix(new Matrix(matrix));
            } else {
                grid.setMatrix(MatrixUtils.createFitMatrix(area, drawable, 0.0F));
            }

            grid.setAnimDuration(this.animateDuration);
            grid.setPath(path);
            grid.inset(this.collagePadding, this.collageRect);
            grid.setCornerRadius(this.collageRadius);
            this.grids.add(grid);
            this.gridByArea.put(area, grid);
            this.invalidate();
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1; e.g. offsets of 3 and 4 give 5.
     */
    public float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) (x * x + y * y));
    }

    /**
     * Leaves prevHandlingGrid unchanged, so a later tap can still be compared against it.
     */
    public void clearSelection2() {
        this.selectedGrid = null;
        this.swapTarget = null;
    }

    public void clearGrids() {
        this.clearSelection2();
        this.grids.clear();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // collageRect is zero until the first size is known; this rebuilds areas and refits pieces
        // for the real size.
        this.refreshGrids();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, events get the default RelativeLayout handling and no piece moves.
        if (!this.touchEnabled) {
            return super.onTouchEvent(event);
        } else {
            // Masking with 255 keeps only the action code: 0 down, 1 up, 2 move, 3 cancel, 5 extra
            // pointer down.
            switch (event.getAction() & 255) {
                case 0:
                    this.downX = event.getX();
                    this.downY = event.getY();
                    this.updateMoveMode(event);
                    this.startGridAction(event);
                    break;
                case 1:
                case 3:
                    // finishMove must read moveState before it is reset here; the pending swap is
                    // also cancelled so it cannot fire after the finger lifts.
                    this.finishMove(event);
                    this.moveState = MoveMent.NONE;
                    this.removeCallbacks(this.swapRunnable);
                    if (this.cancelListener != null) {
                        this.cancelListener.onChanged2();
                        break;
                    }
                    break;
                case 2:
                    this.handleMove(event);
                    float offsetX = Math.abs(event.getX() - this.downX);
                    float offsetY = Math.abs(event.getY() - this.downY);
                    // Moving more than a few pixels cancels the pending long-press swap.
                    if ((offsetX > 10.0F || offsetY > 10.0F) && this.moveState != MoveMent.SWAP) {
                        this.removeCallbacks(this.swapRunnable);
                    }

                    this.invalidate();
                    return true;
                // The start distance and pivot are recorded before updateMoveMode so zoomGrid has
                // a baseline from the first zoom move.
                case 5:
                    this.zoomStartDistance = this.getDistance(event);
                    this.computeMidPoint(event, this.midPoint);
                    this.updateMoveMode(event);
                    break;
            }

            this.invalidate();
            return true;
        }
    }

    /**
     * Stores the duration for grids added later and pushes it to every existing grid.
     */
    public void setAnimateDuration(int duration) {
        this.animateDuration = duration;
        Iterator iterator = this.grids.iterator();

        while (iterator.hasNext()) {
            MaskGrid aGrid = (MaskGrid) iterator.next();
            aGrid.setAnimDuration(duration);
        }

    }

    public void setCancelListener(Collage.OnCollageChangedListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        this.handleBarPaint.setColor(handleBarColor);
        this.invalidate();
    }

    @Override
    public void setLayout(CollageLayout layout) {
        // Layouts that are not MaskLayout are ignored. Otherwise all grids are dropped and the
        // areas are built against the current collageRect, which refreshGrids rebuilds on size and
        // padding changes.
        if (layout instanceof MaskLayout) {
            this.clearGrids();
            this.layout = (MaskLayout) layout;
            this.layout.setBounds(this.collageRect);
            this.layout.init(this.getContext());
            this.invalidate();
        }

    }

    public void setLineBackgroundColor(int lineBackgroundColor) {
        this.lineBackgroundColor = lineBackgroundColor;
        this.lineBackgroundPaint.setColor(lineBackgroundColor);
        this.invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.linePaint.setColor(lineColor);
        this.invalidate();
    }

    /**
     * The paints pick up the new width at the next dispatchDraw.
     */
    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        this.invalidate();
    }

    /**
     * Also drops the current and previous selection so no stale outline remains.
     */
    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        this.selectedGrid = null;
        this.prevHandlingGrid = null;
        this.invalidate();
    }

    public void setNeedDrawOuterLine(boolean drawOuterLine) {
        this.needDrawOuterLine = drawOuterLine;
        this.invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        this.refreshGrids();
    }

    @Override
    public void setPrevHandlingQueShotGrid(CollagePiece grid) {
        // The argument must be a MaskGrid, or the cast throws ClassCastException.
        this.prevHandlingGrid = (MaskGrid) grid;
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        this.selectedLinePaint.setColor(selectedLineColor);
        this.invalidate();
    }

    public void setSelectedListener(Collage.OnPieceChangedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public void setSelectedPiece(CollagePiece grid) {
        this.selectedGrid = (MaskGrid) grid;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnabled = touchEnable;
    }

    public void setUnSelectedListener(Collage.OnCollageClickListener unSelectedListener) {
        this.unSelectedListener = unSelectedListener;
    }
}
