package app.typographic.typographic.ui.creator.background;

import io.reactivex.functions.Consumer;

/**
 * Stateless shared instance; each error is passed to BackgroundViewModel.logError unchanged.
 */
public final class EffectErrorConsumer implements Consumer {
    public static final EffectErrorConsumer INSTANCE = new EffectErrorConsumer();

    private EffectErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        BackgroundViewModel.logError((Throwable) it);
    }
}
