package com.elvalia.aspectratiorecyclerviewlib.aspectratio.model;

/**
 * The ratios the aspect ratio list offers, in list order. ASPECT_FREE has no fixed proportions
 * (its ratios are -1).
 */
public enum AspectRatio {
    ASPECT_FREE(-1f, -1f),
    ASPECT_INS_1_1(1f, 1f),
    ASPECT_INS_4_5(4f, 5f),
    ASPECT_INS_STORY(9f, 16f),
    ASPECT_3_4(3f, 4f),
    ASPECT_4_3(4f, 3f),
    ASPECT_16_9(16f, 9f);

    private final float widthRatio;
    private final float heightRatio;

    AspectRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }
}
