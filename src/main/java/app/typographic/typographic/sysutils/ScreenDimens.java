/*
 * Screen-size values computed once, when the class is first loaded, from ScreenUtils.
 */
package app.typographic.typographic.sysutils;

import com.base.utils.ScreenUtils;

public final class ScreenDimens {

    /**
     * Each getter reads a static field at call time, so declaring the field further down does not
     * matter.
     */
    public static final int getHalfScreenWidthSecond() {
        return halfScreenWidthSecond;
    }


    /**
     * Integer division drops the remainder, so a width of 1081 gives 540.
     */
    public static final int halfScreenWidth = ScreenUtils.screenWidth() / 2;

    public static final int getHalfScreenWidth() {
        return halfScreenWidth;
    }

    public static final float getThreeQuarterScreenHeight() {
        return threeQuarterScreenHeight;
    }

    public static final float getThreeQuarterScreenWidth() {
        return threeQuarterScreenWidth;
    }

    public static final int halfScreenWidthSecond = ScreenUtils.screenWidth() / 2;
    /**
     * Float arithmetic keeps the fraction, so a width of 1080 gives 810.0 and a width of 1081
     * gives 810.75.
     */
    private static final float threeQuarterScreenWidth = (float) 3.0 * (float) ScreenUtils.screenWidth() / (float) 4.0;
    private static final float threeQuarterScreenHeight = (float) 3.0 * (float) ScreenUtils.screenHeight() / (float) 4.0;
}
