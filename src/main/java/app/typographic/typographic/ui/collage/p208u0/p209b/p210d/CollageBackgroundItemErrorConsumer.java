/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CollageBackgroundItemViewModel.logError; because the constructor is private, the shared INSTANCE
 * is the only object ever created.
 */
package app.typographic.typographic.ui.collage.p208u0.p209b.p210d;

import io.reactivex.functions.Consumer;

public final class CollageBackgroundItemErrorConsumer implements Consumer<Throwable> {

    public static final CollageBackgroundItemErrorConsumer INSTANCE = new CollageBackgroundItemErrorConsumer();

    private CollageBackgroundItemErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CollageBackgroundItemViewModel.logError(throwable);
    }
}
