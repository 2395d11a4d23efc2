package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Rect;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMasked;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowSingle;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowTriple;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoArrayRandom;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoBoolRandom;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignBanderole;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Upper-cased words stacked in justified blocks: every row is as wide as the design. A row of
 * three or more words may set two stacked lines beside one large line, and when there are two
 * rows or more, one of them is cut out of a solid block.
 */
public class TextDesignGeneratorBlocks extends TextDesignGenerator {

    private static final List<String> defaultFonts =
            CollectionsKt.listOf("font_campton_bold", "font_galano_grotesque_bold");

    private final PseudoBoolRandom tripleRandom = new PseudoBoolRandom(1, 1);

    private final PseudoArrayRandom<TextDesignRowTriple.Side> sideRandom =
            new PseudoArrayRandom<>(TextDesignRowTriple.Side.values());

    private final PseudoRandom blockRandom = new PseudoRandom();

    /**
     * Index of the word group drawn on the block, -1 for none; set in prepareWords.
     */
    private int blockIndex = -1;

    public TextDesignGeneratorBlocks() {
        this(defaultFonts);
    }

    public TextDesignGeneratorBlocks(List<String> fonts) {
        super(fonts);
        setLineSpacing(0.02f);
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        tripleRandom.setSeed(seed);
        sideRandom.setSeed(seed);
        blockRandom.setSeed(seed);
        return super.generateLayout(text, width, seed);
    }

    @Override
    public String transformText(String text) {
        return super.transformText(text).toUpperCase();
    }

    @Override
    protected ArrayList<Words> prepareWords(ArrayList<Words> words) {
        blockIndex = words.size() < 2 ? -1 : blockRandom.nextInt(words.size());
        return words;
    }

    @Override
    protected TextDesignRow createRow(Words words, int index, float rowWidth, TextDesignRowAttributes attributes) {
        if (index == blockIndex) {
            TextDesignBanderole block = TextDesignBanderole.blackBackground;
            return new TextDesignRowMasked(words, rowWidth, attributes, block.getImage(),
                    block.scaledRect(rowWidth), new Rect(), -1);
        }
        // splitIntoLines(3) needs three words to fill both stacked lines and the large one.
        if (words.size() >= 3 && tripleRandom.nextBoolean()) {
            return new TextDesignRowTriple(words, rowWidth, attributes, sideRandom.next());
        }
        return new TextDesignRowSingle(words, rowWidth, attributes);
    }
}
