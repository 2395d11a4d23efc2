/*
 * Singleton text effect that adds nothing to its StateTextEffect parent.
 */
package app.typographic.typographic.state.entities;

public final class NoneEffect extends StateTextEffect {

    public static final NoneEffect INSTANCE = new NoneEffect();

    private NoneEffect() {
        super();
    }
}
