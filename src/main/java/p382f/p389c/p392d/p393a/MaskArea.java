/*
 * Holds one masked region of a layout: its bounds, an optional drawable, a path-data string, the
 * closed Path, and the points the path was built from. MaskLayout.addArea fills these through the
 * setters. getRegion turns the Path into a Region clipped to the bounds, and applyPadding hands
 * the path and points to PathPaddingHelper.
 */
package p382f.p389c.p392d.p393a;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import java.util.List;

import p382f.p389c.p391c.CollageArea;

public class MaskArea implements CollageArea {
    private RectF bounds;
    private Drawable drawable;
    private String pathData;
    private Path path;
    private List<MaskPointF> points;
    private Region region;

    @Override
    public RectF getBounds() {
        return bounds;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getPathData() {
        return pathData;
    }

    public Path getPath() {
        return path;
    }

    public List<MaskPointF> getPoints() {
        return points;
    }

    public Region getRegion() {
        // Returns null when there is no path, so callers must handle a missing region.
        if (this.path == null) {
            return null;
        }
        // The region is built on the first call and cached; a later setPath or setBounds does not
        // rebuild it.
        if (this.region == null) {
            this.region = new Region();
            // Bounds are cast to int, which truncates fractions (left 10.7 becomes 10), and bounds
            // must be non-null once a path is set.
            this.region.setPath(this.path, new Region((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom));
        }
        return this.region;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setPathData(String pathData) {
        this.pathData = pathData;
    }

    public void applyPadding(float f, RectF rectF) {
        // With no path there is nothing to pad, so the call returns without touching the points.
        if (this.path == null) {
            return;
        }
        PathPaddingHelper.applyPadding(this.path, this.points, rectF, f);
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setPoints(List<MaskPointF> list) {
        this.points = list;
    }
}
