package com.telvivo.layer.slant;

import com.telvivo.grid.QueShotLine;
import com.telvivo.layer.LineCollageLayout;

/**
 * A layout whose lines may run at a slant: each line meets the two opposite sides of its area
 * at its own ratio.
 */
public abstract class SlantCollageLayout extends LineCollageLayout {

    @Override
    protected int getVersion() {
        return 1;
    }

    /**
     * Cuts the area at position in two. A horizontal line runs from startRatio down the left side
     * to endRatio down the right side, a vertical one from startRatio along the top to endRatio
     * along the bottom.
     */
    public void addSlantLine(int position, QueShotLine.Direction direction, float startRatio, float endRatio) {
        addLine(position, direction, startRatio, endRatio);
        record(0, position, 1).direction = direction.ordinal();
    }

    public void addStraightLine(int position, QueShotLine.Direction direction, float ratio) {
        addSlantLine(position, direction, ratio, ratio);
    }

    /**
     * Cuts the area at position in four: the horizontal line meets the left side at leftRatio and
     * the right side at rightRatio, the vertical line meets the top at topRatio and the bottom at
     * bottomRatio.
     */
    public void addCrossLine(int position, float leftRatio, float topRatio, float rightRatio, float bottomRatio) {
        addCross(position, leftRatio, rightRatio, topRatio, bottomRatio);
        record(1, position, 2);
    }

    /**
     * Cuts the area at position into rows by columns equal parts.
     */
    public void addCutArea(int position, int rows, int columns) {
        addGrid(position, rows, columns);
        LineSpec spec = record(2, position, rows - 1 + columns - 1);
        spec.index = rows;
        spec.extra = columns;
    }
}
