/*
 * Lays out text as a stack of single-line rows, each built as a TextDesignRowSingle, under one of
 * four image backgrounds. generateLayout seeds the background picker from the layout seed, stores
 * the chosen background for getBackground, clears the per-layout font flag and then hands off to
 * the base generator. transformText upper-cases the text, and createRow lower-cases it again for
 * rows set in the script font. pickFontAsset and generateLayout share petitFormalShown, so the
 * script font is allowed once per layout and later picks of it fall back to the inline font.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import app.typographic.typographic.R;
import app.typographic.typographic.text_helper.text_util.p184c.TextDesignAssetConfigMapper;
import app.typographic.typographic.text_helper.text_util.p185d.p186a.TextDesignBackground;
import app.typographic.typographic.text_helper.text_util.p185d.p186a.TextDesignEqualWidthBackground;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowSingle;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoArrayRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [TextDesignGenerator] backed by single-line rows [TextDesignRowSingle]. Rows have equal widths,
 * thus text looks like a paragraph of aligned text.
 */
public class TextDesignGeneratorEqualWidth extends TextDesignGenerator {
    /**
     * Font names used by the no-argument constructor. pickFontAsset and createRow compare against
     * the last name as a literal, so renaming it here alone would stop both the once-per-layout
     * rule and the lower-casing from applying.
     */
    private static final List<String> defaultFonts =
            CollectionsKt.listOf("font_ultra", "font_bungee_inline", "font_petit_formal_script");

    /**
     * Pool of the four backgrounds built in the constructor. generateLayout reseeds it and then
     * draws from it once per call.
     */
    private final PseudoArrayRandom<TextDesignBackground> backgrounds;
    /**
     * Background picked by the latest generateLayout call. It is null until the first call, and
     * getBackground returns it as is.
     */
    private TextDesignBackground currentBackground;
    /**
     * Becomes true once the script font has been handed out during the current layout.
     * generateLayout clears it.
     */
    private boolean petitFormalShown;

    public TextDesignGeneratorEqualWidth() {
        this(defaultFonts);
    }

    public TextDesignGeneratorEqualWidth(List<String> fonts) {
        super(fonts);
        setLineSpacing(0.025f);
        setPadding(0.1f, 0.1f, 0.1f, 0.1f);
        // Each background takes four image slots, some of them null, and four float values, all
        // passed straight to the TextDesignEqualWidthBackground constructor.
        backgrounds = new PseudoArrayRandom<>(new TextDesignEqualWidthBackground[]{
                new TextDesignEqualWidthBackground(
                        ImageSource.of(R.drawable.text_template_equal_width_background1_1),
                        ImageSource.of(R.drawable.text_template_equal_width_background1_2),
                        ImageSource.of(R.drawable.text_template_equal_width_background1_2),
                        ImageSource.of(R.drawable.text_template_equal_width_background1_3),
                        0.8f, 0.6f, 0.6f, 0.8f),
                new TextDesignEqualWidthBackground(
                        null,
                        ImageSource.of(R.drawable.text_template_equal_width_background2_1),
                        ImageSource.of(R.drawable.text_template_equal_width_background2_1),
                        ImageSource.of(R.drawable.text_template_equal_width_background2_2),
                        1f, 0.6f, 0.6f, 0.6f),
                new TextDesignEqualWidthBackground(
                        ImageSource.of(R.drawable.text_template_equal_width_background3_1),
                        null,
                        null,
                        ImageSource.of(R.drawable.text_template_equal_width_background3_2),
                        0.6f, 1f, 1f, 0.6f),
                new TextDesignEqualWidthBackground(
                        ImageSource.of(R.drawable.text_template_equal_width_background4_1),
                        ImageSource.of(R.drawable.text_template_equal_width_background4_3),
                        ImageSource.of(R.drawable.text_template_equal_width_background4_3),
                        ImageSource.of(R.drawable.text_template_equal_width_background4_2),
                        0.1f, 0.6f, 0.6f, 0.6f)
        });
    }

    @Override
    public FontAsset pickFontAsset(int position, Words words) {
        // Starts from the base class pick; only the script font is changed here.
        FontAsset font = super.pickFontAsset(position, words);

        if ("font_petit_formal_script".equals(font.getName())) {
            // A second or later script-font pick in one layout is swapped for the inline font,
            // looked up by name; the first pick is kept and recorded. For example, base picks of
            // script, ultra, script give rows in script, ultra, inline.
            if (petitFormalShown) {
                return TextDesignAssetConfigMapper.findFontAsset("font_bungee_inline");
            } else {
                petitFormalShown = true;
            }
        }

        return font;
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        // The picker is reseeded before next(), so the background choice follows the seed given
        // for this layout.
        backgrounds.setSeed(seed);
        currentBackground = backgrounds.next();
        // The flag is cleared before delegating, so the once-per-layout script font rule restarts
        // for every layout.
        petitFormalShown = false;
        return super.generateLayout(text, width, seed);
    }

    @Override
    protected TextDesignBackground getBackground() {
        return currentBackground;
    }

    @Override
    public String transformText(String text) {
        // Applies the base transform first, then upper-cases the result.
        return super.transformText(text).toUpperCase();
    }

    @Override
    protected TextDesignRow createRow(Words wordSequence, int size, float rowWidth, TextDesignRowAttributes attributes) {
        // Rows in the script font get lower-cased words, which undoes the upper-casing from
        // transformText. Every other font keeps the words as passed.
        Words words = "font_petit_formal_script".equals(attributes.getFont().getName())
                ? wordSequence.lowerCased()
                : wordSequence;

        return new TextDesignRowSingle(words, rowWidth, attributes);
    }
}
