package com.telvivo.layer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.telvivo.grid.QueShotArea;
import com.telvivo.grid.QueShotLayout;
import com.telvivo.grid.QueShotLine;

import java.util.ArrayList;
import java.util.List;

import p382f.p389c.p391c.CollageLayoutInfo;

/**
 * A layout made by cutting its bounds with lines. Subclasses make the cuts in layoutAreas(); each
 * cut is kept as a LineSpec so toLayoutInfo() can describe how to build the layout again.
 */
public abstract class LineCollageLayout implements QueShotLayout {
    private RectF bounds = new RectF();
    /**
     * The four outer lines: left, top, right, bottom.
     */
    private final List<QueShotLine> lines = new ArrayList<>();
    private final List<QueShotLine> cutLines = new ArrayList<>();
    private final List<QueShotArea> areas = new ArrayList<>();
    private final ArrayList<LineSpec> lineSpecs = new ArrayList<>();
    private List<Integer> disableAreas = new ArrayList<>();
    private int areaCount;
    /**
     * Space kept free inside every side of each area.
     */
    private float lineWidth;
    /**
     * Corner radius of each area.
     */
    private float borderWidth;

    /**
     * Makes the cuts, through the add methods of the subclass.
     */
    protected abstract void layoutAreas();

    /**
     * The LayoutData version that CollageLayoutParser reads back: 0 straight, any other slant.
     */
    protected abstract int getVersion();

    /**
     * Builds the areas inside the bounds. A layout that is built already stays as it is; new
     * bounds move it through setBounds, reset() lets it be built again.
     */
    @Override
    public void init(Context context) {
        if (!areas.isEmpty()) {
            return;
        }
        PointF topLeft = new PointF(bounds.left, bounds.top);
        PointF topRight = new PointF(bounds.right, bounds.top);
        PointF bottomRight = new PointF(bounds.right, bounds.bottom);
        PointF bottomLeft = new PointF(bounds.left, bounds.bottom);
        CollageLine left = new CollageLine(new PointF(topLeft.x, topLeft.y), new PointF(bottomLeft.x, bottomLeft.y), QueShotLine.Direction.VERTICAL);
        CollageLine top = new CollageLine(new PointF(topLeft.x, topLeft.y), new PointF(topRight.x, topRight.y), QueShotLine.Direction.HORIZONTAL);
        CollageLine right = new CollageLine(new PointF(topRight.x, topRight.y), new PointF(bottomRight.x, bottomRight.y), QueShotLine.Direction.VERTICAL);
        CollageLine bottom = new CollageLine(new PointF(bottomLeft.x, bottomLeft.y), new PointF(bottomRight.x, bottomRight.y), QueShotLine.Direction.HORIZONTAL);
        lines.add(left);
        lines.add(top);
        lines.add(right);
        lines.add(bottom);
        areas.add(newCell(left, top, right, bottom));
        layoutAreas();
        areaCount = areas.size();
        clearDisableAreas();
        refresh();
    }

    /**
     * A built layout is stretched from its old bounds to the new ones, keeping where its lines
     * stand relative to them. One built in empty bounds is built again on the next init.
     */
    @Override
    public void setBounds(RectF rectF) {
        RectF old = bounds;
        bounds = new RectF(rectF);
        if (lines.isEmpty()) {
            return;
        }
        if (old.width() <= 0 || old.height() <= 0) {
            reset();
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(old, bounds, Matrix.ScaleToFit.FILL);
        List<QueShotLine> all = new ArrayList<>(lines);
        all.addAll(cutLines);
        float[] points = new float[4];
        for (QueShotLine line : all) {
            points[0] = line.getStartPoint().x;
            points[1] = line.getStartPoint().y;
            points[2] = line.getEndPoint().x;
            points[3] = line.getEndPoint().y;
            matrix.mapPoints(points);
            line.getStartPoint().set(points[0], points[1]);
            line.getEndPoint().set(points[2], points[3]);
            line.reset();
        }
        refresh();
    }

    public RectF getBounds() {
        return bounds;
    }

    /**
     * Clips the cut lines to the lines they start and end on, then works the areas out again.
     */
    @Override
    public void refresh() {
        for (QueShotLine line : cutLines) {
            ((CollageLine) line).update();
        }
        for (QueShotArea area : areas) {
            ((CollageCell) area).update();
        }
    }

    @Override
    public void reset() {
        lines.clear();
        cutLines.clear();
        areas.clear();
        lineSpecs.clear();
        areaCount = 0;
    }

    /**
     * Drops the closed marks and closes the areas listed in the disabled areas again.
     */
    @Override
    public void clearDisableAreas() {
        for (int i = 0; i < areas.size(); i++) {
            ((CollageCell) areas.get(i)).setClosed(disableAreas.contains(i));
        }
    }

    @Override
    public List<Integer> getDisableAreas() {
        return disableAreas;
    }

    @Override
    public void setDisableAreas(List<Integer> list) {
        this.disableAreas = list;
    }

    @Override
    public QueShotArea getArea(int i) {
        return areas.get(i);
    }

    @Override
    public List<QueShotArea> getAreas() {
        return areas;
    }

    @Override
    public int getAreaCount() {
        return areaCount;
    }

    @Override
    public void setAreaCount(int i) {
        this.areaCount = i;
    }

    /**
     * True once the layout holds as many areas as its area count.
     */
    @Override
    public boolean isFull() {
        return !areas.isEmpty() && areas.size() == areaCount;
    }

    @Override
    public List<QueShotLine> getCutLines() {
        return cutLines;
    }

    @Override
    public List<QueShotLine> getLines() {
        return lines;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public void setLineWidth(float f) {
        this.lineWidth = f;
        for (QueShotArea area : areas) {
            area.setPadding(f);
        }
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    @Override
    public void setBorderWidth(float f) {
        this.borderWidth = f;
        for (QueShotArea area : areas) {
            ((CollageCell) area).setRadius(f);
        }
    }

    @Override
    public boolean isWithoutMasks() {
        return true;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    /**
     * Fields are stored where CollageLayoutParser reads them: the bounds as spacing, bottom, right
     * and ratio (left, top, right, bottom), the area count as layoutType, the line width as top
     * and the border width as left.
     */
    @Override
    public CollageLayoutInfo toLayoutInfo() {
        LayoutData data = new LayoutData();
        data.version = getVersion();
        data.layoutId = getId();
        data.spacing = bounds.left;
        data.bottom = bounds.top;
        data.right = bounds.right;
        data.ratio = bounds.bottom;
        data.layoutType = areaCount;
        data.top = lineWidth;
        data.left = borderWidth;
        data.lineSpecs = new ArrayList<>(lineSpecs);
        data.lines = new ArrayList<>(cutLines);
        data.linePoints = new ArrayList<>();
        for (QueShotLine line : cutLines) {
            data.linePoints.add(new LinePoints(line));
        }
        data.disabledAreas = new ArrayList<>(disableAreas);
        return data;
    }

    /**
     * Notes one cut; kind is the LineSpec areaPosition (0 line, 1 cross, 2 and 3 equal parts, 4
     * area only) and spanCount the number of lines the cut added.
     */
    protected LineSpec record(int kind, int position, int spanCount) {
        LineSpec spec = new LineSpec();
        spec.areaPosition = kind;
        spec.startPosition = position;
        spec.spanCount = spanCount;
        lineSpecs.add(spec);
        return spec;
    }

    /**
     * Cuts the area at position in two with one line. A horizontal line runs from startRatio down
     * the area's left side to endRatio down its right side, a vertical one from startRatio along
     * its top to endRatio along its bottom. The upper or left part takes the area's place and the
     * other part follows it.
     */
    protected void addLine(int position, QueShotLine.Direction direction, float startRatio, float endRatio) {
        CollageCell area = (CollageCell) areas.remove(position);
        CollageLine line = createLine(area, direction, startRatio, endRatio);
        if (direction == QueShotLine.Direction.HORIZONTAL) {
            areas.add(position, newCell(area.left, area.top, area.right, line));
            areas.add(position + 1, newCell(area.left, line, area.right, area.bottom));
        } else {
            areas.add(position, newCell(area.left, area.top, line, area.bottom));
            areas.add(position + 1, newCell(line, area.top, area.right, area.bottom));
        }
    }

    /**
     * Cuts the area at position in four with a horizontal and a vertical line across it. The
     * parts follow in the order top-left, top-right, bottom-left, bottom-right.
     */
    protected void addCross(int position, float horizontalStart, float horizontalEnd, float verticalStart, float verticalEnd) {
        CollageCell area = (CollageCell) areas.remove(position);
        CollageLine horizontal = createLine(area, QueShotLine.Direction.HORIZONTAL, horizontalStart, horizontalEnd);
        CollageLine vertical = createLine(area, QueShotLine.Direction.VERTICAL, verticalStart, verticalEnd);
        areas.add(position, newCell(area.left, area.top, vertical, horizontal));
        areas.add(position + 1, newCell(vertical, area.top, area.right, horizontal));
        areas.add(position + 2, newCell(area.left, horizontal, vertical, area.bottom));
        areas.add(position + 3, newCell(vertical, horizontal, area.right, area.bottom));
    }

    /**
     * Cuts the area at position into rows by columns equal parts, which follow row by row.
     */
    protected void addGrid(int position, int rows, int columns) {
        CollageCell area = (CollageCell) areas.remove(position);
        List<QueShotLine> horizontals = new ArrayList<>();
        List<QueShotLine> verticals = new ArrayList<>();
        horizontals.add(area.top);
        for (int i = 1; i < rows; i++) {
            float ratio = (float) i / rows;
            horizontals.add(createLine(area, QueShotLine.Direction.HORIZONTAL, ratio, ratio));
        }
        horizontals.add(area.bottom);
        verticals.add(area.left);
        for (int i = 1; i < columns; i++) {
            float ratio = (float) i / columns;
            verticals.add(createLine(area, QueShotLine.Direction.VERTICAL, ratio, ratio));
        }
        verticals.add(area.right);
        linkNeighbours(horizontals);
        linkNeighbours(verticals);
        int index = position;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                areas.add(index++, newCell(verticals.get(column), horizontals.get(row), verticals.get(column + 1), horizontals.get(row + 1)));
            }
        }
    }

    private void linkNeighbours(List<QueShotLine> parallel) {
        for (int i = 1; i < parallel.size() - 1; i++) {
            parallel.get(i).setPrevLine(parallel.get(i - 1));
            parallel.get(i).setNextLine(parallel.get(i + 1));
        }
    }

    private CollageLine createLine(CollageCell area, QueShotLine.Direction direction, float startRatio, float endRatio) {
        PointF[] corners = area.lineCorners();
        CollageLine line;
        if (direction == QueShotLine.Direction.HORIZONTAL) {
            line = new CollageLine(between(corners[0], corners[3], startRatio), between(corners[1], corners[2], endRatio), direction);
            line.attach(area.left, area.right, area.top, area.bottom);
        } else {
            line = new CollageLine(between(corners[0], corners[1], startRatio), between(corners[3], corners[2], endRatio), direction);
            line.attach(area.top, area.bottom, area.left, area.right);
        }
        cutLines.add(line);
        return line;
    }

    private CollageCell newCell(QueShotLine left, QueShotLine top, QueShotLine right, QueShotLine bottom) {
        return new CollageCell(left, top, right, bottom, lineWidth, borderWidth);
    }

    private static PointF between(PointF from, PointF to, float ratio) {
        return new PointF(from.x + (to.x - from.x) * ratio, from.y + (to.y - from.y) * ratio);
    }
}
