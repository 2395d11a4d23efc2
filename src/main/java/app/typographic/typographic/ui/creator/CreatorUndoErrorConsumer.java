/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CreatorViewModel.logUndoStepError; the private constructor keeps the shared INSTANCE as the only
 * object.
 */
package app.typographic.typographic.ui.creator;

import io.reactivex.functions.Consumer;

public final class CreatorUndoErrorConsumer implements Consumer<Throwable> {

    public static final CreatorUndoErrorConsumer INSTANCE = new CreatorUndoErrorConsumer();

    private CreatorUndoErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CreatorViewModel.logUndoStepError(throwable);
    }
}
