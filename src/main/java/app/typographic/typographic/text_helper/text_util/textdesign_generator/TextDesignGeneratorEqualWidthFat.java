/*
 * Reuses the equal-width layout with zero padding and no background, and defaults to the ultra
 * font only.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import app.typographic.typographic.text_helper.text_util.p185d.p186a.TextDesignBackground;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [TextDesignGeneratorEqualWidth] without padding and without a background.
 */
public class TextDesignGeneratorEqualWidthFat extends TextDesignGeneratorEqualWidth {
    private static final List<String> defaultFonts = CollectionsKt.listOf("font_ultra");

    public TextDesignGeneratorEqualWidthFat() {
        this(defaultFonts);
    }

    public TextDesignGeneratorEqualWidthFat(List<String> fonts) {
        super(fonts);
        // Runs after the parent constructor and replaces its padding of 0.1 on all four sides.
        setPadding(0, 0, 0, 0);
    }


    /**
     * Always returns null, so the background chosen in the parent's generateLayout is never
     * returned.
     */
    @Override
    protected TextDesignBackground getBackground() {
        return null;
    }
}
