/*
 * Scales an image's size to fit within the screen width and a given view height while keeping its
 * aspect ratio.
 */
package app.typographic.typographic.utils;

import android.util.Size;

import com.base.utils.ScreenUtils;

public final class BackgroundViewUtils {

    public static final BackgroundViewUtils instance = new BackgroundViewUtils();

    private BackgroundViewUtils() {}

    public final Size computeFittedSize(int originalWidth, int originalHeight, int viewHeight) {
        float bitmapRatio = ((float) originalWidth) / originalHeight;
        // E.g. 2000x1000 (ratio 2), 1080-pixel screen width, view height 800: min(800, 540) = 540,
        // then width = rint(540 * 2) = 1080.
        int fittedHeight = Math.min(viewHeight, (int) (ScreenUtils.getDisplay().widthPixels / bitmapRatio));
        int fittedWidth = ((int) (float) Math.rint(fittedHeight * bitmapRatio));

        return new Size(fittedWidth, fittedHeight);
    }
}
