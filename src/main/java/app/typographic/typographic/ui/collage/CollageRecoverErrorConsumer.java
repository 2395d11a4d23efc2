/*
 * Stateless RxJava error callback that forwards each Throwable to CollageViewModel.logFilterError;
 * the private constructor leaves the shared INSTANCE as the only object.
 */
package app.typographic.typographic.ui.collage;

import io.reactivex.functions.Consumer;

public final class CollageRecoverErrorConsumer implements Consumer<Throwable> {

    public static final CollageRecoverErrorConsumer INSTANCE = new CollageRecoverErrorConsumer();

    private CollageRecoverErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CollageViewModel.logFilterError(throwable);
    }
}
