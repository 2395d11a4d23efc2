/*
 * Picks list elements through its own PseudoRandom. After setSeed, the same seed and list repeat
 * the same picks.
 */
package app.typographic.typographic.text_helper.text_util.p190e;

import java.util.List;

public final class PseudoListRandom<T> {

    private final PseudoRandom random = new PseudoRandom();

    private List<T> values;

    public PseudoListRandom(List<T> values) {
        this.values = values;
    }

    public final T next() {
        return this.random.pick(this.values);
    }

    public void setSeed(long seed) {
        this.random.setSeed(seed);
    }
}
