/*
 * Builds a centred celebration card. createRow turns each word group into a masked row with no
 * image, whose equal side insets centre the text and hold its letter height near TEXT_SCALE of the
 * width. lineGenerate takes the rows from the base generator, lays out an ornament row and a
 * closing-lines row, and puts them first and last. generateLayout seeds the ornament choice before
 * the base layout runs.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Paint;
import android.graphics.Rect;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.DrawableFont;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowForm;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMasked;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowSingleImage;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoListRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Centred celebration card: an ornament on top, each word group centred on its own line with the
 * same letter height, and a long and a short line below.
 */
public class TextDesignGeneratorCelebrateSimple extends TextDesignGenerator {

    private static final List<String> defaultFonts =
            CollectionsKt.listOf("font_rasa_regular", "font_handycheera_regular");

    private static final List<ImageSource> ornaments = CollectionsKt.listOf(
            TextDesignRowSingleImage.CELEBRATE_03,
            TextDesignRowSingleImage.CELEBRATE_04,
            TextDesignRowSingleImage.CELEBRATE_05);

    /**
     * Ornament height, letter height and closing lines height, as fractions of the row width.
     */
    private static final float ORNAMENT_SCALE = 0.15f;
    private static final float TEXT_SCALE = 0.16f;
    private static final float LINES_SCALE = 0.05f;

    private final PseudoListRandom<ImageSource> ornamentRandom = new PseudoListRandom<>(ornaments);

    public TextDesignGeneratorCelebrateSimple() {
        this(defaultFonts);
    }

    public TextDesignGeneratorCelebrateSimple(List<String> fonts) {
        super(fonts);
        setLineSpacing(0.03f);
        setPadding(0.05f, 0.05f, 0.05f, 0.05f);
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        // Seeding here ties the ornament to the layout seed, so the same text and seed give the
        // same ornament.
        ornamentRandom.setSeed(seed);
        return super.generateLayout(text, width, seed);
    }

    @Override
    public List<TextDesignRow> lineGenerate(ArrayList<Words> wordsList, float maxWidth) {
        List<TextDesignRow> rows = super.lineGenerate(wordsList, maxWidth);
        // With maxWidth 1000 the ornament row is 150 high and the lines row below it is 50 high;
        // both are laid out here because they are built directly rather than through createRow.
        TextDesignRowSingleImage ornament = new TextDesignRowSingleImage(maxWidth, ORNAMENT_SCALE * maxWidth, ornamentRandom.next(), true);
        ornament.layout();
        TextDesignRowForm lines = new TextDesignRowForm(maxWidth, LINES_SCALE * maxWidth, 0f, TextDesignRowForm.FormStyle.longAndShortLine);
        lines.layout();
        // Index 0 places the ornament above every word row, while add appends the lines after the
        // last one.
        rows.add(0, ornament);
        rows.add(lines);
        return rows;
    }

    /**
     * The line keeps its letters TEXT_SCALE of the row width high and is centred by equal side
     * insets; a line too long for that is shrunk to the full width.
     */
    @Override
    protected TextDesignRow createRow(Words words, int index, float rowWidth, TextDesignRowAttributes attributes) {
        String line = words.splitIntoLines(1).get(0);
        // Only the width-to-height ratio of these bounds is used below, so the measuring size
        // drops out.
        TextDesignRect bounds = new DrawableFont(attributes.getFont())
                .measureText(line, 1000.0f, TextDesignRect.create(), 1.0f, Paint.Align.LEFT);
        // Example: rowWidth 1000 makes the letters 160 high; bounds with ratio 4 give a width of
        // 640 and insets of 180 each, while ratio 8 would give 1280, capped to 1000 with zero
        // insets.
        float textWidth = Math.min(rowWidth, bounds.getWidth() / bounds.getHeight() * TEXT_SCALE * rowWidth);
        float inset = (rowWidth - textWidth) / 2.0f;
        return new TextDesignRowMasked(words, rowWidth, attributes, null,
                TextDesignRect.ofBounds(inset, 0.0f, inset, 0.0f), new Rect(), -1);
    }
}
