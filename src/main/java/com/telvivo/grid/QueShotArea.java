/*
 * Shape contract for one collage cell: a path and hit test, edge coordinates and centre, padding,
 * the lines bordering it with their end points, bounds and a closed flag. QueShotGrid clips its
 * drawing to getPath and compares its image box against the four edge getters to keep the cell
 * covered.
 */
package com.telvivo.grid;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import p382f.p389c.p391c.CollageArea;

public interface QueShotArea extends CollageArea {

    void setPadding(float padding);

    Path getPath();

    boolean contains(float x, float y);

    // left
    float getLeft();

    // top
    float getTop();

    //right
    float getRight();

    //bottom
    float getBottom();

    float getCenterX();

    float getCenterY();

    PointF getCenter();

    List<QueShotLine> getLines();

    boolean containsLine(QueShotLine horizontalQueShotLine);

    PointF[] getLinePoints(QueShotLine horizontalQueShotLine);

    @Override
    RectF getBounds();

    boolean isClosed();
}
