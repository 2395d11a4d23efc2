/*
 * Builds the multiline text design by reusing the masked generator's layout with one default font
 * and upper-casing the formatted text. Each row becomes a white multiline row whose alignment is
 * drawn from the shared align random, with auto colour and the mask image switched off.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Color;
import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMultiline;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class TextDesignGeneratorMultiline extends TextDesignGeneratorMasked {

    /**
     * Fonts for this design.
     */
    private static final List<String>
        defaultFonts6 = CollectionsKt.listOf("font_abril_fatface_regular")
    ;

    public TextDesignGeneratorMultiline() {
        this(defaultFonts6);
    }

    public TextDesignGeneratorMultiline(List<String> fontNames) {
        super(fontNames);
    }

    @Override
    public String formatText(String text) {
        return super.formatText(text).toUpperCase();
    }

    @Override
    protected TextDesignRow createRow(Words words, int wordCount, float rowWidth, TextDesignRowAttributes attributes) {

        // pick by random
        attributes.setAlign((Paint.Align) getAlignRandom().next());

        // build row
        TextDesignRowMultiline row = new TextDesignRowMultiline(words, rowWidth, attributes,
            null, TextDesignRect.create(),
            null,
            Color.WHITE, 0.f, true,
            0.95f, 0.f, false);

        // Both flags are set after the constructor runs, so they override any default the row sets
        // for itself.
        row.setAutoColor(false);
        row.setUseMaskImage(false);
        return row;
    }

    @Override
    protected boolean useMeasuredHeight() {
        return false;
    }
}
