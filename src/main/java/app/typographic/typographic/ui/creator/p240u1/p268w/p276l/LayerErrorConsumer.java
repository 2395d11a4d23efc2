package app.typographic.typographic.ui.creator.p240u1.p268w.p276l;

import io.reactivex.functions.Consumer;

/**
 * Stateless shared instance; each error is passed to LayerViewModel.logError unchanged.
 */
public final class LayerErrorConsumer implements Consumer {
    public static final LayerErrorConsumer INSTANCE = new LayerErrorConsumer();

    private LayerErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        LayerViewModel.logError((Throwable) it);
    }
}
