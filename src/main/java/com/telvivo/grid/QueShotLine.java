/*
 * Describes a line in a layout: its endpoints, direction, position and length, links to other
 * lines, hit tests and moves.
 */
package com.telvivo.grid;

import android.graphics.PointF;

public interface QueShotLine {
    boolean contains(float f, float f2);

    float getLength();

    float getMinX();

    float getMinY();

    QueShotLine getNeighbor();

    QueShotLine getNextLine();

    QueShotLine getPrevLine();

    float getPosition();

    float getRatio();

    boolean isCrossing(float f, float f2, float f3);

    void moveTo(float f, float f2);

    void reset();

    /**
     * The line info classes parcel these ordinals, 0 and 1, so reordering the constants changes
     * how stored data reads back.
     */
    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }

    Direction getDirection();
    PointF getStartPoint();
    PointF getEndPoint();
    void setNextLine(QueShotLine queShotLine);
    float getOffset();
    void setPrevLine(QueShotLine queShotLine);
    QueShotLine getParentLine();
}
