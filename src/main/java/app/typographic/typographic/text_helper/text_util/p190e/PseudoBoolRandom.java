/*
 * Returns weighted booleans from its own PseudoRandom. With weights 3 and 1, draws 0 to 3 are
 * possible and only 3 gives true, so true comes one time in four.
 */
package app.typographic.typographic.text_helper.text_util.p190e;

public final class PseudoBoolRandom {

    private final PseudoRandom random = new PseudoRandom();

    private final int falseWeight;

    private final int trueWeight;

    public PseudoBoolRandom(int falseWeight, int trueWeight) {
        this.falseWeight = falseWeight;
        this.trueWeight = trueWeight;
    }

    public final boolean nextBoolean() {
        return this.random.nextInt(this.falseWeight + this.trueWeight) >= this.falseWeight;
    }

    public void setSeed(long seed) {
        this.random.setSeed(seed);
    }
}
