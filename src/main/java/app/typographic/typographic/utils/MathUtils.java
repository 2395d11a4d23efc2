/*
 * Converts between a percentage and a value on a linear min-to-max range; the two methods invert
 * each other.
 */
package app.typographic.typographic.utils;

@SuppressWarnings("WeakerAccess")
public final class MathUtils {

    public static final float percentToValue(float percent, float min, float max) {
        float delta = max - min;
        // E.g. 25 percent of 10..50 gives 25 * 40 / 100 + 10 = 20.
        return (percent * delta) / 100f + min;
    }

    public static final float valueToPercent(float value, float min, float max) {
        return ((value - min) * 100f) / (max - min);
    }

}
