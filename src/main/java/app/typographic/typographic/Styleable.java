/*
 * Holds six int arrays of attribute resource ids, one per custom view name, built once in the
 * static block when the class first loads.
 */
package app.typographic.typographic;

/**
 * All fields are final and assigned only in the static block, so the array references cannot be
 * replaced, though their elements remain writable.
 */
public final class Styleable {
    public static final int[] FitItemView;
    public static final int[] ItemBrushView;
    public static final int[] ItemNavigation;
    public static final int[] ItemSetting;
    public static final int[] ItemView;
    public static final int[] RoundedImageView;

    static {
        ItemNavigation = new int[]{2130772619, 2130772620};
        ItemSetting = new int[]{2130772637, 2130772638, 2130772639, 2130772640, 2130772641};
        ItemBrushView = new int[]{2130772600};
        ItemView = new int[]{16842901, 16842904, 16843033, 16843087, 2130772592, 2130772593, 2130772594,
                2130772595, 2130772596, 2130772597, 2130772598, 2130772599, 2130773338};
        RoundedImageView = new int[]{2130772346, 2130773085, 2130773092};
        FitItemView = new int[]{2130772502, 2130772503};
    }
}
