/*
 * Read-only view of one collage piece, covering its area, drawable and source path, its transform
 * Matrix, and its geometry.
 */
package p382f.p389c.p391c;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public interface CollagePiece {
    CollageArea getArea();

    Drawable getDrawable();

    int getHeight();

    Matrix getMatrix();

    String getPath();

    float[] getPoints();

    RectF getRect();

    float getRotation();

    int getWidth();
}
