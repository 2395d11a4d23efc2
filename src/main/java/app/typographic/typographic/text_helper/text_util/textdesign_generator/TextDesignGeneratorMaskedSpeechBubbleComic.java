/*
 * Comic variant of the speech-bubble generator: bubbles are chosen by text length, and the mask
 * flag comes from its own generator. generateLayout reseeds that generator and then the parent
 * chain, and the inherited createRow calls the getAssets and pickFlag overrides here.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoBoolRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [TextDesignGenerator] that mostly masks text with filled shapes and their outlines provided as assets.
 */
public class TextDesignGeneratorMaskedSpeechBubbleComic extends TextDesignGeneratorMaskedSpeechBubble {
    private static final List<String> defaultFonts = CollectionsKt.listOf("font_gagalin_regular");

    /**
     * Used for 15 or more characters, with speechBubble5 left out.
     */
    private static final List<TextDesignGeneratorMasked.MaskAsset> smallAssets = CollectionsKt.listOf(
            TextDesignGeneratorMasked.MaskAsset.speechBubble3,
            TextDesignGeneratorMasked.MaskAsset.speechBubble4);

    /**
     * Used for fewer than 15 characters, and adds speechBubble5.
     */
    private static final List<TextDesignGeneratorMasked.MaskAsset> largeAssets = CollectionsKt.listOf(
            TextDesignGeneratorMasked.MaskAsset.speechBubble3,
            TextDesignGeneratorMasked.MaskAsset.speechBubble4,
            TextDesignGeneratorMasked.MaskAsset.speechBubble5);


    /**
     * Replaces the parent's flag generator through the pickFlag override.
     */
    private final PseudoBoolRandom flagRandom4 =
            new PseudoBoolRandom(3, 3);

    public TextDesignGeneratorMaskedSpeechBubbleComic() {
        this(defaultFonts);
    }

    public TextDesignGeneratorMaskedSpeechBubbleComic(List<String> fonts) {
        super(fonts);
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        flagRandom4.setSeed(seed);
        return super.generateLayout(text, width, seed);
    }

    @Override
    protected boolean pickFlag() {
        return flagRandom4.nextBoolean();
    }

    @Override
    protected List<TextDesignGeneratorMasked.MaskAsset> getAssets(Words words) {
        // The boundary is strict: 14 characters pick from three bubbles, 15 from two.
        return words.getCharCount() < 15 ? largeAssets : smallAssets;
    }
}
