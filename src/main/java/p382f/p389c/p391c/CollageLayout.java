/*
 * Contract for a collage layout: it is initialised with a Context, given bounds, and exported as a
 * CollageLayoutInfo snapshot.
 */
package p382f.p389c.p391c;

import android.content.Context;
import android.graphics.RectF;

public interface CollageLayout {
    void init(Context context);

    boolean isWithoutMasks();

    boolean isTouchable();

    void setBounds(RectF rectF);

    CollageLayoutInfo toLayoutInfo();

    String getId();

}
