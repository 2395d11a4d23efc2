/*
 * Builds the sunshine text design: it picks a font for each word by its length, changes the case
 * for two fonts, and may swap at most one text row per layout for a row with a pair of decorative
 * images. generateLayout reseeds the three pseudo random pickers and clears the image flag before
 * delegating, and prepareWords records how many words there are for createRow. After the text rows
 * are built, lineGenerate wraps them in a top and a bottom decorative image row whose height comes
 * from the available width.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import app.typographic.typographic.R;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowImage;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowSingle;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowSingleImage;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoBoolRandom;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoListRandom;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoRangeRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public class TextDesignGeneratorSunshine extends TextDesignGenerator {

    private static final List<String>
            sunshineFonts = CollectionsKt.listOf(
            "font_permanent_marker", "font_wolesbro", "font_wolesbro", "font_montserrat_light"
    );

    private static final List<String>
            fourWordFonts = CollectionsKt.listOf(
            "font_montserrat_light"
    );

    private static final List<String>
            shortWordFonts = CollectionsKt.listOf(
            "font_montserrat_light", "font_wolesbro"
    );

    /**
     * Used decorative.
     */
    private final float imageScale;

    // Flag to define if an image exist
    private boolean imageUsed = false;

    /**
     * Supplies the top and bottom image sources in lineGenerate, drawn top first.
     */
    private final PseudoListRandom<ImageSource> imageRandom;

    /**
     * Drawn once for every row in createRow; a true result keeps that row as plain text.
     */
    private final PseudoBoolRandom imageChance;

    /**
     * Chooses which pair of decorative drawables pickImageSources returns.
     */
    private final PseudoRangeRandom decorativeRandom;

    /**
     * Number of words seen by prepareWords; createRow uses it to find the last word.
     */
    private int wordCount;

    private static final List<ImageSource>
            imageSources = CollectionsKt.listOf(
            TextDesignRowSingleImage.DECORATIVE_01,
            TextDesignRowSingleImage.DECORATIVE_02,
            TextDesignRowSingleImage.DECORATIVE_05,
            TextDesignRowSingleImage.DECORATIVE_06
    );

    public TextDesignGeneratorSunshine() {
        this(sunshineFonts);
    }

    public TextDesignGeneratorSunshine(List<String> fontNames) {
        super(fontNames);
        setLineSpacing(.033333334f);
        imageScale = .0625f;

        imageChance = new PseudoBoolRandom(1, 1);

        imageRandom = new PseudoListRandom<>(imageSources);

        decorativeRandom = new PseudoRangeRandom(new IntRange(0, 1));
    }

    @Override
    public FontAsset pickAsset(int wordIndex, Words words) {

        FontAsset[] assets;

        List<FontAsset> filteredAssets = new ArrayList<>();

        // pick asset by word length
        int charCount = words.getCharCount();
        // Words of zero to three characters use only the short-word fonts, and exactly four
        // characters use only the four-word font. Anything longer, or a negative count, uses every
        // loaded font.
        if (charCount >= 0 && charCount <= 3) {
            assets = getFonts();
            for (FontAsset asset : assets) {
                if (shortWordFonts.contains(asset.getName())) {
                    filteredAssets.add(asset);
                }
            }
        } else if (charCount == 4) {
            assets = getFonts();
            for (FontAsset asset : assets) {
                if (fourWordFonts.contains(asset.getName())) {
                    filteredAssets.add(asset);
                }
            }
        } else {
            filteredAssets = ArraysKt.asList(getFonts());
        }

        // Cycles through the filtered fonts by word index; for example, index 5 over two fonts
        // gives the second font. The filtered list must not be empty, since a size of zero makes
        // the modulo throw ArithmeticException.
        return filteredAssets.get(wordIndex % filteredAssets.size());
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float maxWidth, long seed) {

        // set seed to param random generator for deterministic output
        imageChance.setSeed(seed);
        imageRandom.setSeed(seed);
        decorativeRandom.setSeed(seed);

        // Cleared for each layout so a new layout may again place one image row.
        imageUsed = false;

        return super.generateLayout(text, maxWidth, seed);
    }

    @Override
    public List<TextDesignRow> lineGenerate(ArrayList<Words> wordsList, float maxWidth) {
        List<TextDesignRow> rows = super.lineGenerate(wordsList, maxWidth);
        // Always true here, so every layout gets both framing image rows, each 0.0625 of the width
        // tall (20 for a width of 320).
        if (hasImages()) {
            // size
            float desiredHeight = imageScale * maxWidth;
            // rows
            TextDesignRowSingleImage topImage = new TextDesignRowSingleImage(maxWidth, desiredHeight, imageRandom.next(), false);
            // Each image row is laid out before it is inserted; the top row takes the first image
            // draw.
            topImage.layout();
            TextDesignRowSingleImage bottomImage = new TextDesignRowSingleImage(maxWidth, desiredHeight, imageRandom.next(), false);
            bottomImage.layout();
            // add
            rows.add(0, topImage);
            rows.add(bottomImage);
        }
        return rows;
    }

    @Override
    protected ArrayList<Words> prepareWords(ArrayList<Words> words) {
        // Stored for the last-word check in createRow; the words pass through unchanged.
        wordCount = words.size();
        return words;
    }

    @Override
    public String formatText(String text) {
        return super.formatText(text).toUpperCase();
    }

    @Override
    protected TextDesignRow createRow(Words words, int wordCount, float rowWidth, TextDesignRowAttributes attributes) {

        TextDesignRow row;

        /*
         * Transform text
         */

        String fontName = attributes.getFont().getName();
        // formatText upper-cases the whole text, so lowerCased gives the wolesbro font lower-case
        // words, while permanent marker words are upper-cased explicitly.
        if ("font_wolesbro".equals(fontName)) {
            words = words.lowerCased();
        } else if ("font_permanent_marker".equals(fontName)) {
            words = words.upperCased();
        }

        /*
         * Pick a single image or normal row
         */

        final boolean isEdgeWord = usesEdgeImages() && (wordCount == 0 || wordCount == this.wordCount - 1);

        // The random draw comes first, so it is consumed for every row even after an image row
        // exists. The wordCount parameter is used here as a row position, and while usesEdgeImages
        // returns false the first and last rows are not excluded. Once imageUsed is set, every
        // later row stays single, so at most one image row appears per layout.
        if (imageChance.nextBoolean() || imageUsed || isEdgeWord) {
            row = new TextDesignRowSingle(words, rowWidth, attributes);
        } else {
            imageUsed = true;

            ImageSource[] sources = pickImageSources();

            // The two picked drawables become the row's pair of image sources.
            row = new TextDesignRowImage(words, rowWidth, attributes, sources[0], sources[1]);
        }

        return row;
    }

    protected ImageSource[] pickImageSources() {

        // The 0..1 range set in the constructor matches the two cases; any other value reaches
        // default and throws.
        switch (decorativeRandom.next()) {
            case 0:
                return new ImageSource[]{
                        ImageSource.of(R.drawable.text_template_asset_decorative_03),
                        ImageSource.of(R.drawable.text_template_asset_decorative_04)
                };
            case 1:
                return new ImageSource[]{
                        ImageSource.of(R.drawable.text_template_asset_decorative_07),
                        ImageSource.of(R.drawable.text_template_asset_decorative_08)
                };
            default:
                throw new RuntimeException("RandomOutOfRange");
        }
    }

    /**
     * Controls whether lineGenerate adds the framing image rows.
     */
    protected boolean hasImages() {
        return true;
    }

    /**
     * When true, createRow keeps the first and last words as plain rows.
     */
    protected boolean usesEdgeImages() {
        return false;
    }
}
