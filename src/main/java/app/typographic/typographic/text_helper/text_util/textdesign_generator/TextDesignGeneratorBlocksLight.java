/*
 * Variant of the blocks generator that changes only the font list, passing three light font names
 * to the parent constructor; rows, spacing and randomness come from the parent.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [TextDesignGeneratorBlocks] set in light fonts.
 */
public class TextDesignGeneratorBlocksLight extends TextDesignGeneratorBlocks {

    private static final List<String> defaultFonts = CollectionsKt.listOf(
            "font_montserrat_light", "font_amberlight", "font_summer_font_light");

    public TextDesignGeneratorBlocksLight() {
        super(defaultFonts);
    }
}
