/*
 * Stateless RxJava error callback that passes each Throwable it receives to
 * BackgroundViewModel.logThrowable, so one shared INSTANCE can serve every subscription.
 */
package app.typographic.typographic.ui.background;

import io.reactivex.functions.Consumer;

public final class BackgroundErrorConsumer implements Consumer<Throwable> {

    public static final BackgroundErrorConsumer INSTANCE = new BackgroundErrorConsumer();

    private BackgroundErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        BackgroundViewModel.logThrowable(throwable);
    }
}
