/*
 * Wraps a string into rows no wider than a pixel width, measures the resulting block and draws it
 * top-down on a Canvas. setText stores the text and, if given, a new paint. It then splits the
 * text at newlines into lineRanges, can set the width to the widest line plus one, and wraps the
 * lines into wrappedRanges. Both range tables are reused between calls and end at the first row
 * whose start is -1, not at the array length. setLineWidth and shrinkToRatio re-wrap at once,
 * while limitWidth, clearWidthLimit and the flag setters act only on the next wrap.
 */
package app.typographic.typographic.text_helper.text_util.p184c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;

public class TextInBoundsDrawer {
    private TextPaint paint;
    private String text = "";
    private int lineWidth = 0;
    private int lineCount = 0;
    /**
     * Rows past the -1 terminator are leftovers from earlier texts and must not be read.
     */
    private int[][] lineRanges = new int[100][2];
    private int[][] wrappedRanges = new int[100][2];
    private Paint.FontMetrics fontMetrics;
    /**
     * Largest distance, in pixels, that any wrapped row's glyphs reach left of x = 0.
     */
    private int leftOverhang = 0;
    /**
     * When false, a word wider than lineWidth is not cut but runs on to the next space.
     */
    private boolean wrapWords = true;
    private boolean keepWidth = false;

    public TextInBoundsDrawer() {
        this(null);
    }

    /**
     * A null paint is replaced by one with flag 1 (Paint.ANTI_ALIAS_FLAG), left alignment, the
     * default typeface and text size 1000; lineWidth stays 0 until a width is set.
     */
    public TextInBoundsDrawer(TextPaint textPaint) {
        if (textPaint == null) {
            textPaint = new TextPaint(1);
            textPaint.setTextSize(1000.0f);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setAntiAlias(true);
            textPaint.setSubpixelText(true);
            textPaint.setHinting(0);
        }
        this.paint = textPaint;
        this.lineWidth = 0;
    }

    public void setText(String newText, boolean autoLimitWidth, TextPaint newPaint) {
        this.text = newText;
        if (newPaint != null) {
            // Cleared so getFontMetrics reads the new paint instead of returning the old cached
            // metrics.
            this.fontMetrics = null;
            this.paint = newPaint;
        }
        relayout(autoLimitWidth);
    }

    private void relayout(boolean autoLimitWidth) {
        splitLines();
        if (autoLimitWidth) {
            this.lineWidth = measureMaxWidth();
        }
        wrapLines();
    }

    public void setKeepWidth(boolean threeColTypeText) {
        this.keepWidth = threeColTypeText;
    }

    // Splits the text at '\n' into [start, end) ranges; the list ends with a start of -1.
    private void splitLines() {
        int lastIndex = 0;
        int resStart = 0;
        for (int i = 0; i < this.text.length(); i++) {
            if (this.text.charAt(i) == '\n') {
                if (resStart >= this.lineRanges.length) {
                    this.lineRanges = growRanges(this.lineRanges);
                }
                int[] range = this.lineRanges[resStart];
                range[0] = lastIndex;
                range[1] = i;
                lastIndex = i + 1;
                resStart++;
            }
        }
        // A trailing newline adds no empty range: "a\n\nb" gives [0,1), [2,2), [3,4), "a\n" gives
        // only [0,1), and empty text gives just the terminator.
        if (lastIndex < this.text.length()) {
            if (resStart >= this.lineRanges.length) {
                this.lineRanges = growRanges(this.lineRanges);
            }
            int[] iArr = this.lineRanges[resStart];
            iArr[0] = lastIndex;
            iArr[1] = this.text.length();
            resStart++;
        }
        // The terminator needs its own row, so the table may grow even when every real range fit.
        if (resStart >= this.lineRanges.length) {
            this.lineRanges = growRanges(this.lineRanges);
        }
        this.lineRanges[resStart][0] = -1;
    }

    // Returns a copy of the ranges with room for 100 more entries.
    protected static int[][] growRanges(int[][] oldRanges) {
        int[][] newRanges = new int[(oldRanges.length + 100)][2];
        System.arraycopy(oldRanges, 0, newRanges, 0, oldRanges.length);
        return newRanges;
    }

    // Binary-searches how many characters from startIndex fit into lineWidth,
    // then moves the break back to the last whitespace if there is one.
    protected int findLineBreak(String text, int startIndex, int endIndex) {
        // The range is doubled so the first midpoint is the whole line: for a range of 11
        // characters, loopLimit is 22 and mid is 11, so a line that fits returns endIndex after
        // one measurement.
        int fitLength = endIndex - startIndex;
        int loopLimit = fitLength << 1;
        int loopStart = 0;
        while (loopStart <= loopLimit) {
            int mid = ((loopLimit - loopStart) >> 1) + loopStart;
            int candidateEnd = startIndex + mid;
            int width = measureTextWidth(text, startIndex, candidateEnd);
            // A too-wide probe lowers the upper bound, so when the loop ends fitLength is the
            // longest prefix not found too wide.
            if (this.lineWidth < width) {
                fitLength = mid - 1;
                loopLimit = fitLength;
            } else if (this.lineWidth == width) {
                fitLength = mid;
                break;
            } else {
                if (candidateEnd >= endIndex) {
                    return endIndex;
                }
                loopStart = mid + 1;
            }
        }
        // Forces at least one character per row so wrapLines still advances when a single glyph is
        // wider than lineWidth.
        if (fitLength < 1) {
            return startIndex + 1;
        }
        int breakIndex = fitLength + startIndex;
        if (breakIndex > text.length()) {
            return text.length();
        }
        // Breaks just past the last whitespace after startIndex, so the space ends the current
        // row; draw later hides it.
        for (int i = breakIndex - 1; i > startIndex; i--) {
            if ((String.valueOf(text.charAt(i)) + "").trim().isEmpty()) {
                return i + 1;
            }
        }
        if (this.wrapWords) {
            return breakIndex;
        }
        // Without wrapWords the row runs past the fit point to just after the next space, or to
        // the line end, and may exceed lineWidth.
        while (breakIndex < endIndex) {
            if (text.charAt(breakIndex) == ' ') {
                return breakIndex + 1;
            }
            breakIndex++;
        }
        return endIndex;
    }

    protected int measureTextWidth(String chunk, int start, int end) {
        Rect measureRect = new Rect();
        this.paint.getTextBounds(chunk, start, end, measureRect);
        // The right edge of the glyph bounds is the ink extent, not the pen advance.
        return measureRect.right;
    }

    protected int measureMaxWidth() {
        int max = 0;
        int length = this.lineRanges.length;
        for (int i = 0; i < length && this.lineRanges[i][0] != -1; i++) {
            max = Math.max(max, measureTextWidth(this.text, this.lineRanges[i][0], this.lineRanges[i][1]));
        }
        // Returns 1 for empty text, because max starts at 0.
        return max + 1;
    }

    // Breaks every line into ranges that fit lineWidth and updates the measured bounds.
    protected void wrapLines() {
        int rIndex = 0;
        this.lineCount = 0;
        int length = this.lineRanges.length;
        for (int i = 0; i < length && this.lineRanges[i][0] != -1; i++) {
            int end = this.lineRanges[i][1];
            int start = this.lineRanges[i][0];
            // An empty line still gets a zero-length row, so blank lines keep their height in draw
            // and getTotalHeight.
            if (start == end) {
                int r = end;
                if (rIndex >= this.wrappedRanges.length) {
                    this.wrappedRanges = growRanges(this.wrappedRanges);
                }
                int[] range = this.wrappedRanges[rIndex];
                range[0] = start;
                range[1] = r;
                rIndex++;
            } else {
                while (true) {
                    if (start >= end) {
                        break;
                    }
                    int intervalEnd = findLineBreak(this.text, start, end);
                    if (rIndex >= this.wrappedRanges.length) {
                        this.wrappedRanges = growRanges(this.wrappedRanges);
                    }
                    int[] range = this.wrappedRanges[rIndex];
                    range[0] = start;
                    range[1] = intervalEnd;
                    rIndex++;
                    // findLineBreak always returns more than start, so this loop ends.
                    start = intervalEnd;
                }
            }
        }
        this.lineCount = rIndex;
        if (rIndex >= this.wrappedRanges.length) {
            this.wrappedRanges = growRanges(this.wrappedRanges);
        }
        this.wrappedRanges[rIndex][0] = -1;
        int maxR = 0;
        int minL = 0;
        Rect textBounds = new Rect();
        length = this.wrappedRanges.length;
        // maxR collects the widest right edge; minL collects the largest leftward overhang, taken
        // from negative left bounds.
        for (int i2 = 0; i2 < length && this.wrappedRanges[i2][0] != -1; i2++) {
            this.paint.getTextBounds(this.text, this.wrappedRanges[i2][0], this.wrappedRanges[i2][1], textBounds);
            maxR = Math.max(maxR, textBounds.right);
            minL = Math.max(minL, -textBounds.left);
        }
        // keepWidth wins; with wrapWords the width stays as set, otherwise it grows to cover words
        // that ran past it.
        if (this.keepWidth) {
            this.lineWidth = maxR;
        } else if (this.wrapWords) {
            this.lineWidth = this.lineWidth;
        } else {
            this.lineWidth = Math.max(maxR, this.lineWidth);
        }
        this.leftOverhang = Math.max(0, minL);
    }

    public void draw(Canvas canvas) {
        float lineY = 0.0f;
        float x;
        // drawText anchors x by the paint's alignment: at the left edge, at the middle (integer
        // halving, so 201 gives 100) or at the right edge of lineWidth.
        switch (this.paint.getTextAlign()) {
            case LEFT:
                x = 0.0f;
                break;
            case CENTER:
                x = (float) (getLineWidth() / 2);
                break;
            case RIGHT:
                x = (float) getLineWidth();
                break;
            default:
                throw new RuntimeException("Paint has not Align align");
        }
        float lineHeight = getLineHeight();
        int length = this.wrappedRanges.length;
        for (int i = 0; i < length && this.wrappedRanges[i][0] != -1; i++) {
            int end = Math.min(this.wrappedRanges[i][1], this.text.length());
            // Drops one trailing character with code 32 or below, such as the space findLineBreak
            // leaves at a row end.
            if (end > 1 && ((double) this.text.charAt(end - 1)) <= 32.0d) {
                end--;
            }
            if (i == 0) {
                // The first baseline sits at -top, which is positive, so the tallest glyphs start
                // at y = 0.
                lineY -= getFontMetrics().top;
            }
            if (end > this.wrappedRanges[i][0]) {
                canvas.drawText(this.text, this.wrappedRanges[i][0], end, x, lineY, this.paint);
            }
            lineY += lineHeight;
        }
    }

    public Paint.FontMetrics getFontMetrics() {
        if (this.fontMetrics == null) {
            this.fontMetrics = this.paint.getFontMetrics();
        }
        return this.fontMetrics;
    }

    public float getTotalHeight() {
        // Blank rows count too: with top -60 and bottom 15 each row is 75 pixels, so 3 rows give
        // 225.
        return ((float) this.lineCount) * getLineHeight();
    }

    public float getLineHeight() {
        Paint.FontMetrics fm = getFontMetrics();
        return fm.bottom - fm.top;
    }

    public synchronized TextDesignRect fillBounds(TextDesignRect outRegionRect) {
        // The left edge is -leftOverhang so glyphs drawn left of x = 0 fall inside the bounds.
        outRegionRect.set(-this.leftOverhang, 0.0f, (float) this.lineWidth, getTotalHeight());
        return outRegionRect;
    }

    public int getLineWidth() {
        return this.lineWidth;
    }

    public void clearWidthLimit() {
        limitWidth(Integer.MAX_VALUE);
    }

    public void limitWidth(int width) {
        // Stores the capped width without re-wrapping, so the rows change only on the next
        // wrapLines call.
        this.lineWidth = Math.min(measureMaxWidth(), width);
    }

    // Binary-searches the line width whose width-to-height ratio matches aspectRatio.
    public void shrinkToRatio(float aspectRatio) {
        // Without word wrapping and with no interior space nothing can narrow the text, so the
        // width resets without re-wrapping.
        if (!this.wrapWords && !this.text.trim().contains(" ")) {
            clearWidthLimit();
            return;
        }
        String currentText = this.text;
        // Candidates run from 0 to the full width minus one; for a 300-pixel text, upper is 299,
        // loopLimit is 598 and the first probe is 299.
        int resultWidth = measureTextWidth(currentText, 0, currentText.length());
        int upper = resultWidth - 1;
        int loopLimit = upper << 1;
        int loopStart = 0;
        while (true) {
            if (loopStart > loopLimit) {
                resultWidth = upper;
                break;
            }
            int candidate = ((loopLimit - loopStart) >> 1) + loopStart;
            setLineWidth(candidate);
            float width = candidate;
            int second;
            // A ratio above width over height means the block is too tall, so the search moves
            // toward wider candidates; the candidate itself is compared, not lineWidth after
            // wrapping.
            if (aspectRatio > width / getTotalHeight()) {
                second = 1;
            } else if (aspectRatio == width / getTotalHeight()) {
                second = 0;
            } else {
                second = -1;
            }
            if (second < 0) {
                upper = candidate - 1;
                loopLimit = upper;
                continue;
            }
            if (second == 0) {
                // Stores candidate minus one so the final +1 lands back on the candidate.
                resultWidth = candidate - 1;
                break;
            }
            loopStart = candidate + 1;
            if (loopStart >= resultWidth) {
                break;
            }
        }
        // Re-wraps at the chosen width, since the last probe may have used another candidate.
        setLineWidth(resultWidth + 1);
    }

    public void setWrapWords(boolean multiLineEllipsisText) {
        this.wrapWords = multiLineEllipsisText;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        wrapLines();
    }
}
