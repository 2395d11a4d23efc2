/*
 * Stateless RxJava error callback that forwards each Throwable to
 * CollageViewModel.logBackgroundError; the private constructor leaves the shared INSTANCE as the
 * only object.
 */
package app.typographic.typographic.ui.collage;

import io.reactivex.functions.Consumer;

public final class CollageJoinErrorConsumer implements Consumer<Throwable> {

    public static final CollageJoinErrorConsumer INSTANCE = new CollageJoinErrorConsumer();

    private CollageJoinErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CollageViewModel.logBackgroundError(throwable);
    }
}
