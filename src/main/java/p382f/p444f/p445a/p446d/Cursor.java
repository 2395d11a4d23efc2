package p382f.p444f.p445a.p446d;

import android.graphics.PointF;

/**
 * One end of a selection in {@link SelectionInfo}: its 1-based text offset, the layout line it
 * sits on and its position in the text view's layout.
 */
public class Cursor {

    public int offset;

    public int line;

    public PointF position = new PointF();

    void clear() {
        offset = 0;
        line = 0;
        position.set(0f, 0f);
    }

    void copyFrom(Cursor other) {
        offset = other.offset;
        line = other.line;
        position.set(other.position);
    }
}
