package app.typographic.typographic.ui.creator.background;

import io.reactivex.functions.Consumer;

/**
 * Stateless shared instance; each error has its stack trace printed.
 */
public final class EffectErrorConsumer implements Consumer {
    public static final EffectErrorConsumer INSTANCE = new EffectErrorConsumer();

    private EffectErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
