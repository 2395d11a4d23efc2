/*
 * Builds the rotated text design: upper-cased text is laid out as ordinary single rows with a
 * negative spacing, and the result is framed by two decorative form rows, one inserted before the
 * text and one appended after it. The form styles come from a pseudo random picker that
 * generateLayout reseeds before delegating, so each layout starts its form draws from the given
 * seed. Line spacing and padding are fixed once in the constructor.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowForm;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowSingle;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoArrayRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class TextDesignGeneratorRotated extends TextDesignGenerator {

    private static final List<String>
        rotatedFonts = CollectionsKt.listOf("font_campton_bold")
    ;

    /**
     * Holds four form styles. Each lineGenerate call makes two next() calls, the first for the top
     * form and the second for the bottom.
     */
    private final PseudoArrayRandom<TextDesignRowForm.FormStyle> formRandom;

    public TextDesignGeneratorRotated() {
        this(rotatedFonts);
    }

    public TextDesignGeneratorRotated(List<String> fontNames) {
        super(fontNames);
        setLineSpacing(.02f);
        setPadding(0f, 0.1f, 0f, 0f);

        formRandom = new PseudoArrayRandom<>(new TextDesignRowForm.FormStyle[]{
            TextDesignRowForm.FormStyle.rect,
            TextDesignRowForm.FormStyle.doubleRect,
            TextDesignRowForm.FormStyle.doubleRectFirstPunctuated,
            TextDesignRowForm.FormStyle.doubleRectSecondPunctuated
        });
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float maxWidth, long seed) {
        // Reseeded before super runs so the form draws begin from this seed, not from where the
        // previous layout left off.
        formRandom.setSeed(seed);
        return super.generateLayout(text, maxWidth, seed);
    }

    @Override
    public List<TextDesignRow> lineGenerate(ArrayList<Words> wordsList, float maxWidth) {

        // add forms
        float desiredHeight = 30f;
        float desiredSpacing = -0.1f;
        // Both forms are created before the text rows, so the top form always takes the first draw
        // and the bottom the second.
        TextDesignRowForm topForm = new TextDesignRowForm(maxWidth, desiredHeight, desiredSpacing, formRandom.next());
        topForm.layout();
        TextDesignRowForm formBottom = new TextDesignRowForm(maxWidth, desiredHeight, desiredSpacing, formRandom.next());
        formBottom.layout();

        // made lines normally
        List<TextDesignRow> rows = super.lineGenerate(wordsList, maxWidth);
        // Index 0 puts the top form before every text row; add appends the bottom form after the
        // last one.
        rows.add(0, topForm);
        rows.add(formBottom);
        return rows;
    }

    @Override
    public String formatText(String text) {
        return super.formatText(text).toUpperCase();
    }

    @Override
    protected TextDesignRow createRow(Words words, int wordCount, float availableWidthDp, TextDesignRowAttributes attributes) {
        TextDesignRowSingle row = new TextDesignRowSingle(words, availableWidthDp, attributes);
        // Uses the same -0.1 spacing as the form rows.
        row.setSpacing(-.1f);
        return row;
    }
}
