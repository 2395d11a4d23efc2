/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CreatorViewModel.logHandDrawError; the private constructor keeps the shared INSTANCE as the only
 * object.
 */
package app.typographic.typographic.ui.creator;

import io.reactivex.functions.Consumer;

public final class CreatorHistoryErrorConsumer implements Consumer<Throwable> {

    public static final CreatorHistoryErrorConsumer INSTANCE = new CreatorHistoryErrorConsumer();

    private CreatorHistoryErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CreatorViewModel.logHandDrawError(throwable);
    }
}
