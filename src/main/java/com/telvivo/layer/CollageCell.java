/*
 * Keeps one collage cell's padded, corner-rounded shape in step with its four lines. update()
 * intersects the lines into raw corners, shifts each side inward by the padding, and intersects
 * neighbouring shifted sides into padded corners. From those corners it derives the box, its
 * center and the rounded path. The geometry getters read these cached results, so they reflect the
 * lines as of the last update(); setPadding and setRadius run it, the constructor does not. The
 * returned path, bounds, center and corner points are the objects update() overwrites in place.
 */
package com.telvivo.layer;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.telvivo.grid.QueShotArea;
import com.telvivo.grid.QueShotLine;

import java.util.Arrays;
import java.util.List;

/**
 * A cell of a collage layout: the four-sided shape between a left, top, right and bottom line,
 * moved in from every line by the padding and rounded at the corners by the radius.
 */
public class CollageCell implements QueShotArea {
    final QueShotLine left;
    final QueShotLine top;
    final QueShotLine right;
    final QueShotLine bottom;
    /**
     * Padded corners in the order top-left, top-right, bottom-right, bottom-left.
     */
    private final PointF[] corners = {new PointF(), new PointF(), new PointF(), new PointF()};
    private final RectF bounds = new RectF();
    private final PointF center = new PointF();
    private final Path path = new Path();
    private float padding;
    private float radius;
    private boolean closed;

    /**
     * Only stores the lines and settings; corners, bounds and path stay at zero and empty until
     * update() runs.
     */
    CollageCell(QueShotLine left, QueShotLine top, QueShotLine right, QueShotLine bottom, float padding, float radius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.padding = padding;
        this.radius = radius;
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
        update();
    }

    void setRadius(float radius) {
        this.radius = radius;
        update();
    }

    void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * The corners where the four lines meet, before padding.
     */
    PointF[] lineCorners() {
        return new PointF[]{
                CollageLine.intersect(left, top),
                CollageLine.intersect(top, right),
                CollageLine.intersect(right, bottom),
                CollageLine.intersect(bottom, left)
        };
    }

    /**
     * Works out corners, bounds and path again from the lines' current places.
     */
    void update() {
        PointF[] raw = lineCorners();
        // Average of the raw corners, used only to tell which way is inward; for (0,0), (10,0),
        // (10,10), (0,10) it is (5,5).
        float cx = (raw[0].x + raw[1].x + raw[2].x + raw[3].x) / 4;
        float cy = (raw[0].y + raw[1].y + raw[2].y + raw[3].y) / 4;
        // Each side (top, right, bottom, left) moved inwards by the padding, as a pair of points.
        PointF[][] sides = new PointF[4][];
        for (int i = 0; i < 4; i++) {
            PointF a = raw[i];
            PointF b = raw[(i + 1) % 4];
            // (-dy, dx) is perpendicular to side a to b; for the top side from (0,0) to (10,0) it
            // is (0,10), scaled to (0,1), so padding 2 moves that side to y = 2.
            float nx = -(b.y - a.y);
            float ny = b.x - a.x;
            float length = (float) Math.hypot(nx, ny);
            // A side whose two raw corners coincide keeps a zero normal and is not moved.
            if (length > 0) {
                nx /= length;
                ny /= length;
            }
            // Flips the normal to point toward the average corner, so the shift goes inward
            // whichever way the corners wind.
            if (nx * (cx - a.x) + ny * (cy - a.y) < 0) {
                nx = -nx;
                ny = -ny;
            }
            sides[i] = new PointF[]{new PointF(a.x + nx * padding, a.y + ny * padding), new PointF(b.x + nx * padding, b.y + ny * padding)};
        }
        for (int i = 0; i < 4; i++) {
            // Corner i joins the side ending at it, sides[(i + 3) % 4], and the side starting at
            // it; in the square above with padding 2, corner 0 is where the shifted left and top
            // sides meet, at (2,2).
            PointF[] before = sides[(i + 3) % 4];
            PointF[] after = sides[i];
            corners[i].set(CollageLine.intersect(before[0], before[1], after[0], after[1]));
        }
        // Seeded from corner 0 rather than zero, so the min/max loop yields exactly the box around
        // the padded corners.
        bounds.set(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        for (PointF corner : corners) {
            bounds.left = Math.min(bounds.left, corner.x);
            bounds.top = Math.min(bounds.top, corner.y);
            bounds.right = Math.max(bounds.right, corner.x);
            bounds.bottom = Math.max(bounds.bottom, corner.y);
        }
        center.set(bounds.centerX(), bounds.centerY());
        buildPath();
    }

    private void buildPath() {
        path.reset();
        for (int i = 0; i < 4; i++) {
            PointF corner = corners[i];
            PointF prev = corners[(i + 3) % 4];
            PointF next = corners[(i + 1) % 4];
            // Caps the rounding at half the shorter adjacent side, so the two curves on one side
            // cannot cross; sides 6 and 20 with radius 5 give r = 3.
            float r = Math.min(radius, Math.min(distance(corner, prev), distance(corner, next)) / 2);
            // a and b lie r along the sides toward the previous and next corners; the quadratic
            // curve uses the corner as its control point, so radius 0 leaves a sharp corner.
            PointF a = toward(corner, prev, r);
            PointF b = toward(corner, next, r);
            if (i == 0) {
                path.moveTo(a.x, a.y);
            } else {
                path.lineTo(a.x, a.y);
            }
            path.quadTo(corner.x, corner.y, b.x, b.y);
        }
        // Adds the last straight piece, from corner 3's curve back to where corner 0's curve
        // starts.
        path.close();
    }

    @Override
    public Path getPath() {
        return path;
    }

    /**
     * Whether the point lies inside the padded four-sided shape.
     */
    @Override
    public boolean contains(float x, float y) {
        // A point is inside when it lies on the same side of all four edges, whichever way the
        // corners wind; a zero cross product, on an edge, counts toward neither side. The sharp
        // padded corners are tested, not the rounding.
        boolean positive = false;
        boolean negative = false;
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i];
            PointF b = corners[(i + 1) % 4];
            float cross = (b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x);
            if (cross > 0) {
                positive = true;
            } else if (cross < 0) {
                negative = true;
            }
        }
        return !(positive && negative);
    }

    @Override
    public float getLeft() {
        return bounds.left;
    }

    @Override
    public float getTop() {
        return bounds.top;
    }

    @Override
    public float getRight() {
        return bounds.right;
    }

    @Override
    public float getBottom() {
        return bounds.bottom;
    }

    @Override
    public float getCenterX() {
        return center.x;
    }

    @Override
    public float getCenterY() {
        return center.y;
    }

    @Override
    public PointF getCenter() {
        return center;
    }

    @Override
    public List<QueShotLine> getLines() {
        return Arrays.asList(left, top, right, bottom);
    }

    @Override
    public boolean containsLine(QueShotLine line) {
        // Compares identity, since cells share the very line objects the layout creates.
        return line == left || line == top || line == right || line == bottom;
    }

    /**
     * The two padded corners at the ends of this cell's side on the given line, or null when the
     * line is not one of its sides.
     */
    @Override
    public PointF[] getLinePoints(QueShotLine line) {
        if (line == top) {
            return new PointF[]{corners[0], corners[1]};
        } else if (line == right) {
            return new PointF[]{corners[1], corners[2]};
        } else if (line == bottom) {
            return new PointF[]{corners[2], corners[3]};
        } else if (line == left) {
            return new PointF[]{corners[3], corners[0]};
        }
        return null;
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    private static PointF toward(PointF from, PointF to, float length) {
        float d = distance(from, to);
        // Coinciding points give a copy of from, avoiding a division by zero.
        if (d == 0) {
            return new PointF(from.x, from.y);
        }
        return new PointF(from.x + (to.x - from.x) * length / d, from.y + (to.y - from.y) * length / d);
    }
}
