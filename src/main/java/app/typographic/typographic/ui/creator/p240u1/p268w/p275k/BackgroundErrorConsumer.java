package app.typographic.typographic.ui.creator.p240u1.p268w.p275k;

import io.reactivex.functions.Consumer;

/**
 * Stateless shared instance; prints the stack trace of each error after a
 * Throwable cast.
 */
public final class BackgroundErrorConsumer implements Consumer {
    public static final BackgroundErrorConsumer INSTANCE = new BackgroundErrorConsumer();

    private BackgroundErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
