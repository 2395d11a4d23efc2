/*
 * Picks array elements through its own PseudoRandom, seeded from System.nanoTime until setSeed
 * makes the picks repeatable.
 */
package app.typographic.typographic.text_helper.text_util.p190e;

public final class PseudoArrayRandom<T> {

    private final PseudoRandom random = new PseudoRandom();

    private T[] values;

    public PseudoArrayRandom(T[] values) {
        this.values = values;
    }

    public final T next() {
        return this.random.pick(this.values);
    }

    public void setSeed(long seed) {
        this.random.setSeed(seed);
    }
}
