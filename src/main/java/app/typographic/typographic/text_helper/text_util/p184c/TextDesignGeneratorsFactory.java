/*
 * Maps each text design enum value to a freshly built generator. Every call constructs a new
 * instance, so callers never share generator state through this factory, and constants without a
 * case fall to the default branch and yield null.
 */
package app.typographic.typographic.text_helper.text_util.p184c;

import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerator;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorBlocks;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorBlocksCondensed;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorBlocksLight;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorCelebrate;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorCelebrateSimple;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorEqualWidth;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorEqualWidthFat;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorMasked;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorMaskedBadge;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorMaskedSpeechBubble;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorMaskedSpeechBubbleComic;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorMultiline;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorRotated;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGeneratorSunshine;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators;

public class TextDesignGeneratorsFactory {

    public static int version = 1;

    /*
    Returns a new generator for the given text design, or null if there is none.
     */

    public static TextDesignGenerator textTemplates(TextDesignGenerators textDesignGenerators){
        // Switching on a null enum reference throws NullPointerException before any case is tried,
        // so callers must pass a non-null value.
        switch (textDesignGenerators){
            case BLOCKS:
                return new TextDesignGeneratorBlocks();
            case EQUAL_WIDTH:
                return new TextDesignGeneratorEqualWidth();
            // MASKED, MASKED_BADGE and the two speech-bubble constants select four separate masked
            // generators.
            case MASKED:
                return new TextDesignGeneratorMasked();
            case CELEBRATE_SIMPLE:
                return new TextDesignGeneratorCelebrateSimple();
            // BLUE_FRIDAY maps to the full Celebrate generator, while CELEBRATE_SIMPLE above maps
            // to its simpler variant.
            case BLUE_FRIDAY:
                return new TextDesignGeneratorCelebrate();
            case EQUAL_WIDTH_FAT:
                return new TextDesignGeneratorEqualWidthFat();
            case ROTATED:
                return new TextDesignGeneratorRotated();
            // The three block styles each get their own generator: BLOCKS, BLOCK_CONDENSED and
            // BLOCKS_LIGHT.
            case BLOCK_CONDENSED:
                return new TextDesignGeneratorBlocksCondensed();
            case MASKED_BADGE:
                return new TextDesignGeneratorMaskedBadge();
            case BLOCKS_LIGHT:
                return new TextDesignGeneratorBlocksLight();
            case MULTILINE:
                return new TextDesignGeneratorMultiline();
            // The enum constants are spelled SPEED while the generators they select are the
            // SpeechBubble classes; MASKED_SPEED_BUBBLE_COMIC selects the comic variant.
            case MASKED_SPEED_BUBBLE:
                return new TextDesignGeneratorMaskedSpeechBubble();
            case MASKED_SPEED_BUBBLE_COMIC:
                return new TextDesignGeneratorMaskedSpeechBubbleComic();
            case SUNSHINE:
                return new TextDesignGeneratorSunshine();
            // Reached for any constant not listed above; callers must check for null before using
            // the result.
            default:
                return null;
        }
    }
}
