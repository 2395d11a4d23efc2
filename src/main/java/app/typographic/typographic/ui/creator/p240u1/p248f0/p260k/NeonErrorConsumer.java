/*
 * Passes each error to NeonColorViewModel.logError via one shared stateless Consumer; a
 * non-Throwable argument throws ClassCastException at the cast.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p260k;

import io.reactivex.functions.Consumer;

public final class NeonErrorConsumer implements Consumer {
    public static final NeonErrorConsumer INSTANCE = new NeonErrorConsumer();

    private NeonErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        NeonColorViewModel.logError((Throwable) it);
    }
}
