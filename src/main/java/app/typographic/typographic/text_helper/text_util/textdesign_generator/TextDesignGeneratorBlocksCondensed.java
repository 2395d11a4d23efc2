/*
 * Variant of the blocks generator that changes only the font list: its constructor hands three
 * ostrich sans font names to the parent, whose layout and row choices stay the same.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [TextDesignGeneratorBlocks] set in condensed fonts.
 */
public class TextDesignGeneratorBlocksCondensed extends TextDesignGeneratorBlocks {

    private static final List<String> defaultFonts = CollectionsKt.listOf(
            "font_ostrich_sans_heavy", "font_ostrich_sans_bold", "font_ostrich_sans_black");

    public TextDesignGeneratorBlocksCondensed() {
        super(defaultFonts);
    }
}
