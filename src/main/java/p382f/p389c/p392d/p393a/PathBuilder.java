/*
 * Turns a list of points, given as fractions of a rectangle, into a closed Android Path in that
 * rectangle's coordinates. The constructor copies the rectangle and its size, and setPoints
 * replaces the point list. build then creates the path, after which getPath and getBounds return
 * the result, so build must run after setPoints.
 */
package p382f.p389c.p392d.p393a;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    RectF bounds = new RectF();
    RectF originBounds;
    float height;
    Path path = new Path();
    List<MaskPointF> points = new ArrayList<>();
    float width;

    public PathBuilder(RectF rectF) {
        // Copying the rectangle means later changes to the caller's RectF do not move the path.
        this.originBounds = new RectF();
        this.originBounds.set(rectF);
        this.width = rectF.width();
        this.height = rectF.height();
    }

    private void buildPath() {
        this.path.reset();
        MaskPointF maskPointF = this.points.get(0);
        // Each point is scaled and then offset: with an origin of (10,20,110,220), the point
        // (0.5,0.25) maps to (60,70).
        PointF mapPoint = mapPoint(maskPointF.x * this.width, maskPointF.y * this.height);
        this.path.moveTo(mapPoint.x, mapPoint.y);
        for (int i = 1; i < this.points.size(); i++) {
            MaskPointF maskPointF2 = this.points.get(i);
            mapPoint = mapPoint(maskPointF2.x * this.width, maskPointF2.y * this.height);
            this.path.lineTo(mapPoint.x, mapPoint.y);
        }
        this.path.close();
        this.path.computeBounds(this.bounds, true);
    }

    private PointF mapPoint(float f, float f2) {
        return new PointF(this.originBounds.left + f, this.originBounds.top + f2);
    }

    public PathBuilder build() {
        // An empty list leaves the path and bounds as they were, and it keeps buildPath from
        // failing on get(0).
        if (this.points.isEmpty()) {
            return this;
        }
        buildPath();
        return this;
    }

    public Path getPath() {
        return this.path;
    }

    public List<MaskPointF> getPoints() {
        return this.points;
    }

    public RectF getBounds() {
        return this.bounds;
    }

    public PathBuilder setPoints(List<MaskPointF> list) {
        // Elements are copied into this builder's own list, so later changes to the caller's list
        // do not affect it.
        this.points.clear();
        this.points.addAll(list);
        return this;
    }
}
