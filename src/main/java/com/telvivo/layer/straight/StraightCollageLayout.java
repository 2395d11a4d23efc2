package com.telvivo.layer.straight;

import com.telvivo.grid.QueShotLine;
import com.telvivo.layer.LineCollageLayout;

/**
 * A layout cut by lines that run straight across or down their area.
 */
public abstract class StraightCollageLayout extends LineCollageLayout {

    @Override
    protected int getVersion() {
        return 0;
    }

    /**
     * Cuts the area at position in two, ratio of the way across it (down it for a horizontal line).
     */
    public void addStraightLine(int position, QueShotLine.Direction direction, float ratio) {
        addLine(position, direction, ratio, ratio);
        record(0, position, 1).direction = direction.ordinal();
    }

    /**
     * Cuts the area at position in four: the horizontal line horizontalRatio of the way down, the
     * vertical one verticalRatio of the way across.
     */
    public void addCrossLine(int position, float horizontalRatio, float verticalRatio) {
        addCross(position, horizontalRatio, horizontalRatio, verticalRatio, verticalRatio);
        LineSpec spec = record(1, position, 2);
        spec.weight = horizontalRatio;
        spec.offset = verticalRatio;
    }

    /**
     * Cuts the area at position into rows by columns equal parts.
     */
    public void addEqualPartLine(int position, int rows, int columns) {
        addGrid(position, rows, columns);
        LineSpec spec = record(2, position, rows - 1 + columns - 1);
        spec.index = rows;
        spec.extra = columns;
    }

    /**
     * Cuts the area at position into parts equal parts, divided by lines of the given direction.
     */
    public void addEqualPartDirectionLine(int position, int parts, QueShotLine.Direction direction) {
        boolean horizontal = direction == QueShotLine.Direction.HORIZONTAL;
        addGrid(position, horizontal ? parts : 1, horizontal ? 1 : parts);
        LineSpec spec = record(3, position, parts - 1);
        spec.endPosition = parts;
        spec.direction = direction.ordinal();
    }

    /**
     * Keeps the area at position whole; only the step is noted.
     */
    public void addAreaOnly(int position) {
        record(4, position, 0);
    }
}
