/*
 * Lays out a row of three text lines: a stacked pair beside one single line, with Side choosing
 * which way round. createElements splits the words into three lines, measures each at a fixed
 * size, sizes the pair and the single through TextDesignRowUtils, and rescales the pair to the
 * width it is given. It then places three rects with a gap of 2% of the row width, sets the row
 * height, and wraps each line and rect into a TextDesignRowElement.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import android.graphics.Paint;

import app.typographic.typographic.text_helper.text_util.drawandrow.TextDesignRowUtils;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.DrawableFont;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Two stacked lines next to one large line; {@link Side} selects where the stacked pair goes.
 */
public final class TextDesignRowTriple extends TextDesignRow {

    /**
     * Read through SideMap, not through the ordinal directly: left maps to 1 and right to 2.
     */
    private final Side side;

    public enum Side {
        right,
        left
    }

    public TextDesignRowTriple(Words words, float width, TextDesignRowAttributes textDesignRowAttributes, Side side) {
        super(words, width, textDesignRowAttributes);
        this.side = side;
    }

    @Override
    protected List<TextDesignRowElement> createElements() {
        String[] parts;
        // A row with no words yields an empty element list and leaves the height unchanged.
        if (getWords().size() <= 0) {
            return new ArrayList();
        }
        List<String> splitIntoLines = getWords().splitIntoLines(3);
        int i = SideMap.ordinalMap[this.side.ordinal()];
        if (i == 1) {
            parts = new String[]{splitIntoLines.get(0), splitIntoLines.get(1), splitIntoLines.get(2)};
        } else if (i == 2) {
            parts = new String[]{splitIntoLines.get(1), splitIntoLines.get(2), splitIntoLines.get(0)};
        } else {
            throw new RuntimeException("");
        }
        DrawableFont drawableFont = new DrawableFont(getFontAsset());
        int i2 = 0;
        TextDesignRect[] measuredRects = new TextDesignRect[parts.length];
        for (int i3 = 0; i3 < parts.length; i3++) {
            String str = parts[i3];
            TextDesignRect rect = TextDesignRect.create();
            // Each part is measured at size 1000 with scale 1 and left alignment, so the three
            // measurements can be compared on one scale.
            drawableFont.measureText(str, 1000.0f, rect, 1.0f, Paint.Align.LEFT);
            measuredRects[i3] = rect;
        }
        // The pair's two measured sizes are combined here. The results are later used as first
        // width, first height, second width, second height.
        float[] computeRowFractions = TextDesignRowUtils.computeRowFractions(950.0f, measuredRects[0].getWidth(), measuredRects[0].getHeight(), measuredRects[1].getWidth(), measuredRects[1].getHeight());
        // The space for the pair and the single is the row width less the 2% gap. Index 0 of this
        // result is used as the pair's width, indices 2 and 3 as the single's width and height,
        // and index 1 as the overall height.
        float[] computeRowFractionsAlt = TextDesignRowUtils.computeRowFractionsAlt(getWidth() - (getWidth() * 0.02f), computeRowFractions[0], 1000.0f, measuredRects[2].getWidth(), measuredRects[2].getHeight());
        // Scaling every pair value by alt[0] / frac[0] makes frac[0] equal alt[0] and keeps the
        // pair's proportions.
        float scaleFactor = computeRowFractionsAlt[0] / computeRowFractions[0];
        for (int i4 = 0; i4 < computeRowFractions.length; i4++) {
            computeRowFractions[i4] = computeRowFractions[i4] * scaleFactor;
        }
        // The pair and the single line are separated by 2% of the row width
        int sideIndex = SideMap.ordinalMap[this.side.ordinal()];
        float pairLeft = 0.0f;
        float singleLeft = 0.0f;
        if (sideIndex == 1) {
            // With left, the pair sits at x = 0 and the single starts after the pair's width plus
            // the gap.
            singleLeft = computeRowFractionsAlt[0] + (getWidth() * 0.02f);
        } else if (sideIndex == 2) {
            // With right, the single sits at x = 0 and the pair starts after the single's width
            // plus the gap.
            pairLeft = computeRowFractionsAlt[2] + (getWidth() * 0.02f);
        } else {
            throw new RuntimeException("");
        }
        TextDesignRect firstRect = TextDesignRect.create();
        firstRect.setLeft(pairLeft);
        firstRect.setTop(0.0f);
        firstRect.setRight(firstRect.getLeft() + computeRowFractions[0]);
        firstRect.setBottom(firstRect.getTop() + computeRowFractions[1]);
        TextDesignRect secondRect = TextDesignRect.create();
        secondRect.setLeft(pairLeft);
        // The second line of the pair starts below the first, after a gap of 5% of the overall
        // height.
        secondRect.setTop(computeRowFractions[1] + (computeRowFractionsAlt[1] * 0.05f));
        secondRect.setRight(secondRect.getLeft() + computeRowFractions[2]);
        secondRect.setBottom(secondRect.getTop() + computeRowFractions[3]);
        TextDesignRect thirdRect = TextDesignRect.create();
        thirdRect.setLeft(singleLeft);
        thirdRect.setTop(0.0f);
        thirdRect.setRight(thirdRect.getLeft() + computeRowFractionsAlt[2]);
        thirdRect.setBottom(thirdRect.getTop() + computeRowFractionsAlt[3]);
        TextDesignRect[] placedRects = {firstRect, secondRect, thirdRect};
        // The row height is the overall height plus that same 5%.
        setHeight(computeRowFractionsAlt[1] + (computeRowFractionsAlt[1] * 0.05f));
        ArrayList arrayList = new ArrayList(3);
        while (i2 < 3) {
            // parts and placedRects share indices, so each text lands in the rect computed for it.
            // Every element is created enabled and gets its own text paint.
            arrayList.add(new TextDesignRowElement(parts[i2], placedRects[i2], getFontAsset(), true, createTextPaint(getFontAsset())));
            i2++;
        }
        return arrayList;
    }

    /**
     * Maps Side ordinals to fixed codes, so the switches above do not depend on the order of the
     * enum constants.
     */
    static class SideMap {

        static final int[] ordinalMap = new int[Side.values().length];

        static {
            try {
                ordinalMap[Side.left.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                ordinalMap[Side.right.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
        }
    }
}
