/*
 * Exposes the rectangular bounds of one area within a collage layout.
 */
package p382f.p389c.p391c;

import android.graphics.RectF;

public interface CollageArea {
    RectF getBounds();
}
