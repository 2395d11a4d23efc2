/*
 * Celebration layout whose first word row is drawn through one of two banner images, chosen from
 * the layout seed, with that row's font replaced by the banner's font. Every later row comes from
 * the parent's centred createRow, and the parent's lineGenerate still adds the ornament above and
 * the closing lines below.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Rect;

import app.typographic.typographic.text_helper.text_util.p184c.TextDesignAssetConfigMapper;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMasked;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoArrayRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignBanderole;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

/**
 * [TextDesignGeneratorCelebrateSimple] whose first word group is cut out of a banner, in the
 * banner's own font.
 */
public class TextDesignGeneratorCelebrate extends TextDesignGeneratorCelebrateSimple {

    private final PseudoArrayRandom<TextDesignBanderole> bannerRandom = new PseudoArrayRandom<>(
            new TextDesignBanderole[]{TextDesignBanderole.celebrate01, TextDesignBanderole.celebrate02});

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        // Seeded before the parent runs, so a repeated seed gives the same banner.
        bannerRandom.setSeed(seed);
        return super.generateLayout(text, width, seed);
    }

    @Override
    protected TextDesignRow createRow(Words words, int index, float rowWidth, TextDesignRowAttributes attributes) {
        if (index != 0) {
            return super.createRow(words, index, rowWidth, attributes);
        }
        TextDesignBanderole banner = bannerRandom.next();
        // The font is set on the attributes before the row is built from them, so the banner's
        // text uses the banner's font.
        attributes.setFontAsset(TextDesignAssetConfigMapper.findFontAsset(banner.getFontName()));
        return new TextDesignRowMasked(words, rowWidth, attributes, banner.getImage(),
                banner.scaledRect(rowWidth), new Rect(), -1);
    }
}
