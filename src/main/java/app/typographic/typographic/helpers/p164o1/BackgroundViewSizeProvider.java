/*
 * Computes view heights in pixels as the display height minus the toolbar height minus one of two
 * navigator heights, with both heights read from dimension resources.
 */
package app.typographic.typographic.helpers.p164o1;

import app.typographic.typographic.R;

import com.base.utils.ResourceUtils;
import com.base.utils.ScreenUtils;

public final class BackgroundViewSizeProvider {
    public static final BackgroundViewSizeProvider INSTANCE = new BackgroundViewSizeProvider();

    private BackgroundViewSizeProvider() {
    }

    /**
     * For a 1920-pixel display, a 168-pixel toolbar and a 300-pixel navigator, this gives 1920 -
     * 168 - 300 = 1452; nothing clamps the result, so it goes negative if the dimensions exceed
     * the display.
     */
    public static int getHandDrawViewHeight() {
        return (ScreenUtils.getDisplay().heightPixels - ResourceUtils.getDimenPixelOffsetResource(R.dimen.toolbar_height)) - ResourceUtils.getDimenPixelOffsetResource(R.dimen.navigatorHandDrawHeight);
    }

    public static int getMinViewHeight() {
        return (ScreenUtils.getDisplay().heightPixels - ResourceUtils.getDimenPixelOffsetResource(R.dimen.toolbar_height)) - ResourceUtils.getDimenPixelOffsetResource(R.dimen.navigatorMinHeight);
    }
}
