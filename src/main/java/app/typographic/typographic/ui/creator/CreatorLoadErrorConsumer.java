/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CreatorViewModel.logCloneError; the private constructor keeps the shared INSTANCE as the only
 * object.
 */
package app.typographic.typographic.ui.creator;

import io.reactivex.functions.Consumer;

public final class CreatorLoadErrorConsumer implements Consumer<Throwable> {

    public static final CreatorLoadErrorConsumer INSTANCE = new CreatorLoadErrorConsumer();

    private CreatorLoadErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CreatorViewModel.logCloneError(throwable);
    }
}
