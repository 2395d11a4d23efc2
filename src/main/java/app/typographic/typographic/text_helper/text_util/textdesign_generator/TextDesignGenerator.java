package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.p184c.TextDesignAssetConfigMapper;
import app.typographic.typographic.text_helper.text_util.p185d.p186a.TextDesignBackground;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.SizeValue;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays text out as a stack of rows, one design per subclass. The text is split into word groups
 * (one row each), every group gets a font and a row from createRow, and the rows are stacked top
 * to bottom inside the padding. Paddings and spacings are fractions of the layout width. All
 * choices come from random sources reseeded with the layout seed, so a seed repeats its layout.
 */
public abstract class TextDesignGenerator {

    /**
     * A row takes no more words once it holds this many characters.
     */
    private static final int MAX_ROW_CHARS = 12;

    private final FontAsset[] fonts;

    /**
     * Splits words into rows and picks fonts; reseeded on every layout.
     */
    private final PseudoRandom random = new PseudoRandom();

    /**
     * Left, top, right and bottom insets, each a fraction of the layout width.
     */
    private final TextDesignRect padding = TextDesignRect.create();

    /**
     * Vertical gap between rows, a fraction of the layout width.
     */
    private float lineSpacing;

    /**
     * The user's line spacing, added to the design's own lineSpacing.
     */
    private float layoutCoef;

    public TextDesignGenerator(List<String> fontNames) {
        fonts = new FontAsset[fontNames.size()];
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = TextDesignAssetConfigMapper.findFontAsset(fontNames.get(i));
        }
    }

    protected FontAsset[] getFonts() {
        return fonts;
    }

    public final void setPadding(float left, float top, float right, float bottom) {
        padding.set(left, top, right, bottom);
    }

    public final void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public final void setLayoutCoef(float layoutCoef) {
        this.layoutCoef = layoutCoef;
    }

    /**
     * Lays text out at the given width.
     */
    public final TextDesignLayoutData generate(String text, float width, long seed) {
        return generateLayout(text, width, seed);
    }

    /**
     * Subclasses reseed their own random sources here and then call super.
     */
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        random.setSeed(seed);
        ArrayList<Words> wordsList = buildJoinedWords(prepareWords(splitIntoRows(transformText(formatText(text)))));

        float rowWidth = width * (1.0f - padding.left - padding.right);
        List<TextDesignRow> rows = lineGenerate(wordsList, rowWidth);

        float gap = width * (lineSpacing + layoutCoef);
        float rowsHeight = 0.0f;
        for (TextDesignRow row : rows) {
            rowsHeight += row.getHeight();
        }
        if (rows.size() > 1) {
            rowsHeight += gap * (rows.size() - 1);
        }

        float left = padding.left * width;
        float top = padding.top * width;
        TextDesignRect rect = TextDesignRect.ofBounds(left, top, left + rowWidth, top + rowsHeight);
        SizeValue size = new SizeValue(width, rowsHeight + (padding.top + padding.bottom) * width);

        TextDesignBackground background = getBackground();
        if (background != null) {
            background.layout(size, padding, seed);
        }
        return new TextDesignLayoutData(rect, gap, rows, background, size);
    }

    /**
     * Cleans the typed text before the design's own transformText.
     */
    public String formatText(String text) {
        return text.trim();
    }

    public String transformText(String text) {
        return text;
    }

    /**
     * Each typed line is split on its own, so a line break always starts a new row. A row takes
     * one to three words, fewer when they pass MAX_ROW_CHARS characters.
     */
    private ArrayList<Words> splitIntoRows(String text) {
        ArrayList<Words> rows = new ArrayList<>();
        for (String line : text.split("\n")) {
            Words words = new Words();
            words.addWords(line);
            Words row = new Words();
            int maxWords = random.nextInt(1, 3);
            for (String word : words) {
                if (!row.isEmpty() && (row.size() >= maxWords || row.getCharCount() + word.length() > MAX_ROW_CHARS)) {
                    rows.add(row);
                    row = new Words();
                    maxWords = random.nextInt(1, 3);
                }
                row.add(word);
            }
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    protected ArrayList<Words> prepareWords(ArrayList<Words> words) {
        return words;
    }

    /**
     * Hook for designs that draw several word groups in one row.
     */
    protected ArrayList<Words> buildJoinedWords(ArrayList<Words> wordList) {
        return wordList;
    }

    /**
     * One row per word group, each laid out at maxWidth. The list may be added to.
     */
    public List<TextDesignRow> lineGenerate(ArrayList<Words> wordsList, float maxWidth) {
        List<TextDesignRow> rows = new ArrayList<>();
        for (int i = 0; i < wordsList.size(); i++) {
            Words words = wordsList.get(i);
            TextDesignRowAttributes attributes = new TextDesignRowAttributes(pickFontAsset(i, words), Paint.Align.CENTER);
            TextDesignRow row = createRow(words, i, maxWidth, attributes);
            row.layout();
            rows.add(row);
        }
        return rows;
    }

    public FontAsset pickFontAsset(int position, Words words) {
        return pickAsset(position, words);
    }

    /**
     * A seeded pick among the design's fonts.
     */
    public FontAsset pickAsset(int wordIndex, Words words) {
        return random.pick(fonts);
    }

    protected TextDesignBackground getBackground() {
        return null;
    }

    /**
     * Builds the row for the word group at index, rowWidth wide.
     */
    protected abstract TextDesignRow createRow(Words words, int index, float rowWidth, TextDesignRowAttributes attributes);
}
