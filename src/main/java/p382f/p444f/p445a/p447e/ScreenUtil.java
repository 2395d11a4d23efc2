/*
 * Converts density-independent pixels to whole pixels and reads the display width, both from the
 * context's current display metrics.
 */
package p382f.p444f.p445a.p447e;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen measures for the selection handles of {@link p382f.p444f.p445a.SelectableTextHelper}.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension multiplies by the display density and the cast truncates, so 1.3 dp at
        // density 2.0 gives 2, not 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
