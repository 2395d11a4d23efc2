package app.typographic.typographic.ui.creator.p240u1.p268w.p276l;

import io.reactivex.functions.Consumer;

/**
 * Stateless shared instance; each error has its stack trace printed.
 */
public final class LayerErrorConsumer implements Consumer {
    public static final LayerErrorConsumer INSTANCE = new LayerErrorConsumer();

    private LayerErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
