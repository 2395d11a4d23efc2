/*
 * Seeded integer generator that the other Pseudo classes wrap. The seed is the only state; next
 * advances it in place, so the same seed reproduces the same sequence.
 */
package app.typographic.typographic.text_helper.text_util.p190e;

import java.util.List;

import kotlin.ranges.IntProgression;

public final class PseudoRandom {

    private long seed;

    public long getSeed() {
        return this.seed;
    }

    // Park-Miller minimal standard generator, using Schrage's method to avoid overflow
    public final int next() {
        // Only the low 32 bits of the long seed take part in the calculation.
        int current = (int) getSeed();
        int next = current % 127773 * 16807 - current / 127773 * 2836;
        int result = Integer.MAX_VALUE;
        // Schrage's step can come out as zero or negative, so the modulus is added back to keep
        // the value positive.
        if (next <= 0) {
            next += Integer.MAX_VALUE;
        }
        if (next != -1) {
            result = next;
        }
        // The result becomes the next seed, which is how successive calls advance the sequence.
        setSeed(result);
        return result;
    }

    public final int nextInt(int bound) {
        return next() % bound;
    }

    public PseudoRandom(long seed) {
        this.seed = seed;
    }

    public final int nextInt(int min, int max) {
        // The range is inclusive. For min 2 and max 5, nextInt(4) gives 0 to 3, and adding 2 gives
        // 2 to 5.
        return nextInt(max - min + 1) + min;
    }

    public final int nextInt(IntProgression intProgression) {
        return nextInt(intProgression.getFirst(), intProgression.getLast());
    }

    public final <T> T pick(List<T> list) {
        return list.get(nextInt(list.size()));
    }

    public PseudoRandom() {
        this(System.nanoTime());
    }

    public final <T> T pick(T[] array) {
        return array[nextInt(array.length)];
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }
}
