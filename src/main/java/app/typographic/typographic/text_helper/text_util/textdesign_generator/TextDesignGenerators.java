/*
 * Maps each text design to the type string it is stored under and offers a case-insensitive
 * reverse lookup.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

public enum TextDesignGenerators {
    BLOCKS("type_1"),
    BLOCK_CONDENSED("type_2"),
    BLOCKS_LIGHT("type_3"),
    CELEBRATE_SIMPLE("type_4"),
    EQUAL_WIDTH("type_5"),
    ROTATED("type_6"),
    MASKED("type_7"),
    SUNSHINE("type_8"),
    MASKED_BADGE("type_9"),
    MASKED_SPEED_BUBBLE("type_10"),
    MASKED_SPEED_BUBBLE_COMIC("type_11"),
    BLUE_FRIDAY("type_12"),
    EQUAL_WIDTH_FAT("type_13"),
    MULTILINE("type_14");

    public final String type;

    TextDesignGenerators(String type) {
        this.type = type;
    }

    /**
     * Scans the values in declaration order and returns null when no type matches, including for a
     * null argument.
     */
    public static TextDesignGenerators find(String type) {
        for (TextDesignGenerators generator : values()) {
            if (generator.type.equalsIgnoreCase(type)) return generator;
        }
        return null;
    }
}
