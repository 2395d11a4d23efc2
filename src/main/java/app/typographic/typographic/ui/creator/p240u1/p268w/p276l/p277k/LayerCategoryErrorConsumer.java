package app.typographic.typographic.ui.creator.p240u1.p268w.p276l.p277k;

import io.reactivex.functions.Consumer;

/**
 * Stateless shared instance; prints the stack trace of each error after
 * a Throwable cast.
 */
public final class LayerCategoryErrorConsumer implements Consumer {
    public static final LayerCategoryErrorConsumer INSTANCE = new LayerCategoryErrorConsumer();

    private LayerCategoryErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
