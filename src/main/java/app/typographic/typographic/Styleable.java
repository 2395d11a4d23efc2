package app.typographic.typographic;

/**
 * Each array holds attribute ids. A TypedArray read with one is indexed by position, so reordering
 * entries changes which attribute each index returns.
 */
public final class Styleable {
    public static final int[] FitItemView;
    public static final int[] ItemBrushView;
    public static final int[] ItemNavigation;
    public static final int[] ItemSetting;
    public static final int[] ItemView;
    public static final int[] RoundedImageView;

    static {
        ItemNavigation = new int[]{2130969227, 2130969228};
        ItemSetting = new int[]{2130969245, 2130969246, 2130969247, 2130969248, 2130969249};
        ItemBrushView = new int[]{2130969208};
        ItemView = new int[]{16842901, 16842904, 16843033, 16843087, 2130969200, 2130969201, 2130969202,
                2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969946};
        RoundedImageView = new int[]{2130968954, 2130969693, 2130969700};
        FitItemView = new int[]{2130969110, 2130969111};
    }
}
