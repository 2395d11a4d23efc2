/*
 * Variant of the masked generator that frames the joined text in one of four badge images, centred
 * and square. generateLayout reseeds its badge and flag generators and then the parent's. Each
 * createRow call then draws its badge and mask flag from the layout seed.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMultiline;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoBoolRandom;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoListRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [TextDesignGenerator] that mostly masks text with filled shapes and their outlines provided as assets.
 */
public class TextDesignGeneratorMaskedBadge extends TextDesignGeneratorMasked {
    private static final List<String> defaultFonts = CollectionsKt.listOf("font_campton_bold");
    /**
     * Badge choices read from MaskAsset's static fields. Reading those fields initializes
     * MaskAsset first, so its static block has filled them by then.
     */
    private static final List<TextDesignGeneratorMasked.MaskAsset> badgeAssets = CollectionsKt.listOf(
            TextDesignGeneratorMasked.MaskAsset.badge1,
            TextDesignGeneratorMasked.MaskAsset.badge2,
            TextDesignGeneratorMasked.MaskAsset.badge3,
            TextDesignGeneratorMasked.MaskAsset.badge4
    );

    /**
     * Draws the badge for each row; generateLayout reseeds it.
     */
    private final PseudoListRandom<TextDesignGeneratorMasked.MaskAsset> badgeRandom =
            new PseudoListRandom<>(badgeAssets);
    /**
     * Used instead of the parent's flag generator for the mask-image choice in this class's rows.
     */
    private final PseudoBoolRandom flagRandom2 =
            new PseudoBoolRandom(4, 4);

    public TextDesignGeneratorMaskedBadge() {
        this(defaultFonts);
    }

    public TextDesignGeneratorMaskedBadge(List<String> fonts) {
        super(fonts);
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        badgeRandom.setSeed(seed);
        flagRandom2.setSeed(seed);
        return super.generateLayout(text, width, seed);
    }

    @Override
    protected TextDesignRow createRow(Words words, int size, float rowWidth, TextDesignRowAttributes attributes) {
        // Badges always centre the text; pickAlign is not consulted.
        attributes.setAlign(Paint.Align.CENTER);
        TextDesignGeneratorMasked.MaskAsset asset = badgeRandom.next();

        TextDesignRowMultiline row = new TextDesignRowMultiline(
                words, rowWidth, attributes, asset.getImage(), asset.createTextRect(rowWidth),
                asset.getBounds(), -1, 0, false,
                0.9f, 0, false);

        // Square row: the height equals the width, whatever the text measured.
        row.setHeight(row.getWidth());
        row.setUseMaskImage(flagRandom2.nextBoolean());

        return row;
    }
}
