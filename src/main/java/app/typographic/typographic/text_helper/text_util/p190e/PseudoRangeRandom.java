/*
 * Draws integers from an IntRange, including both its first and last values, using its own
 * reseedable PseudoRandom.
 */
package app.typographic.typographic.text_helper.text_util.p190e;

import kotlin.ranges.IntRange;

public final class PseudoRangeRandom {

    private final PseudoRandom random = new PseudoRandom();

    private IntRange range;

    public PseudoRangeRandom(IntRange range) {
        this.range = range;
    }

    public final int next() {
        return this.random.nextInt(this.range);
    }

    public void setSeed(long seed) {
        this.random.setSeed(seed);
    }
}
