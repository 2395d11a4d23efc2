/*
 * Splits a target aspect ratio into four row fractions for effects with several rows, using two
 * closed-form variants that share one weighted denominator; both are pure functions with no shared
 * state.
 */
package app.typographic.typographic.text_helper.text_util.drawandrow;

/*
   Util which provides some calculations for effects that contain multiple rows.
 */
public final class TextDesignRowUtils {

    /*
       Returns four row fractions; the last one is targetAspectRatio minus the second.
     */
    public static float[] computeRowFractions(final float targetAspectRatio, final float charStep,
                                              final float contentRatio, final float shiftFractionRowHeight, final float spaceStartAtCenter) {
        // Weights the character step by centre spacing and the content ratio by row height shift;
        // when both products are zero the float divisions below yield NaN or infinity rather than
        // throwing.
        final float denominator = spaceStartAtCenter * charStep + contentRatio * shiftFractionRowHeight;
        final float shiftFractionFirstRowWidth = charStep * shiftFractionRowHeight
                * targetAspectRatio / denominator;
        final float shiftFractionSecondRowWidth = contentRatio * shiftFractionRowHeight * targetAspectRatio
                / denominator;
        // Example: target 3, charStep 2, contentRatio 1, shift 1, spacing 1 gives denominator 3,
        // first 2, second 1, so the result is {2, 1, 2, 2}.
        final float[] fractions = {shiftFractionFirstRowWidth, shiftFractionSecondRowWidth,
                shiftFractionFirstRowWidth, targetAspectRatio - shiftFractionSecondRowWidth};
        return fractions;
    }

    /*
       Returns four row fractions; the third one is targetAspectRatio minus the first.
     */
    public static float[] computeRowFractionsAlt(final float targetAspectRatio, final float charStep,
                                                 final float contentRatio, final float shiftFractionRowHeight, final float spaceStartAtCenter) {
        final float denominator = shiftFractionRowHeight * contentRatio
                + charStep * spaceStartAtCenter;
        // The numerators use centre spacing where the other variant uses row height shift; when
        // shift equals spacing and the denominator is nonzero, first plus second equals the
        // target, so the third entry equals the second.
        final float shiftFractionFirstRowWidth = charStep * spaceStartAtCenter
                * targetAspectRatio / denominator;
        final float shiftFractionSecondRowWidth = contentRatio * spaceStartAtCenter * targetAspectRatio
                / denominator;
        final float[] fractions = {shiftFractionFirstRowWidth, shiftFractionSecondRowWidth,
                targetAspectRatio - shiftFractionFirstRowWidth, shiftFractionSecondRowWidth};
        return fractions;
    }
}
