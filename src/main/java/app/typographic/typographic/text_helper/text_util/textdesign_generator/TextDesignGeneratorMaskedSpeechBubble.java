/*
 * Frames text in a left-aligned speech-bubble mask. For each row, the bubble is picked from the
 * list that getAssets returns and the mask flag comes from pickFlag; both are hooks the comic
 * subclass overrides. generateLayout reseeds this class's flag and asset generators, then the
 * parent's, before the base layout builds the rows. Unlike the parent, createRow sets no height,
 * so the row keeps the height it computes, and the asset's opacity is passed as an offset equal to
 * opacity times row width.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMultiline;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoBoolRandom;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [TextDesignGenerator] that mostly masks text with filled shapes and their outlines provided as assets.
 */
public class TextDesignGeneratorMaskedSpeechBubble extends TextDesignGeneratorMasked {
    private static final List<String> defaultFonts = CollectionsKt.listOf("" +
                    "font_panton_black_caps",
            "font_panton_light_caps",
            "font_panton_black_italic_caps",
            "font_panton_light_italic_caps");

    /**
     * Default bubble pool, which getAssets returns for any words.
     */
    private static final List<TextDesignGeneratorMasked.MaskAsset> assets = CollectionsKt.listOf(
            TextDesignGeneratorMasked.MaskAsset.speechBubbleSmall2,
            TextDesignGeneratorMasked.MaskAsset.speechBubbleSmall
    );


    private final PseudoBoolRandom flagRandom3 =
            new PseudoBoolRandom(2, 2);
    /**
     * Picks from whichever list getAssets returns, so the candidate list can change from row to
     * row.
     */
    private final PseudoRandom assetRandom = new PseudoRandom();

    public TextDesignGeneratorMaskedSpeechBubble() {
        this(defaultFonts);
    }

    public TextDesignGeneratorMaskedSpeechBubble(List<String> fonts) {
        super(fonts);
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        flagRandom3.setSeed(seed);
        assetRandom.setSeed(seed);
        return super.generateLayout(text, width, seed);
    }

    @Override
    protected Paint.Align pickAlign() {
        // Fixed left alignment; the parent's alignment generator is not drawn from here.
        return Paint.Align.LEFT;
    }

    @Override
    protected boolean useMeasuredHeight() {
        // Read only by the parent's createRow, which this class overrides.
        return false;
    }

    @Override
    protected TextDesignRow createRow(Words words, int size, float rowWidth, TextDesignRowAttributes attributes) {
        attributes.setAlign(pickAlign());
        MaskAsset asset = assetRandom.pick(getAssets(words));

        // The offset is opacity times row width: speechBubbleSmall, with 0.7, gives 280 at width
        // 400, and speechBubbleSmall2, with 0, gives 0. The asset's flag is passed through as
        // well.
        TextDesignRowMultiline row = new TextDesignRowMultiline(
                words, rowWidth, attributes, asset.getImage(), asset.createTextRect(rowWidth),
                asset.getBounds(), -1, 0, asset.isFlagged(),
                1f, (asset.getOpacity()) * rowWidth, true);
        // Goes through pickFlag so a subclass can substitute its own generator.
        row.setUseMaskImage(pickFlag());

        return row;
    }

    protected boolean pickFlag() {
        return flagRandom3.nextBoolean();
    }

    /**
     * Hook that receives the row's words so a subclass can choose by length; this version ignores
     * them.
     */
    protected List<TextDesignGeneratorMasked.MaskAsset> getAssets(Words words) {
        return assets;
    }
}
