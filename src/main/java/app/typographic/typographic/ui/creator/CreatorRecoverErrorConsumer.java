/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CreatorViewModel.logBrushError; the private constructor keeps the shared INSTANCE as the only
 * object.
 */
package app.typographic.typographic.ui.creator;

import io.reactivex.functions.Consumer;

public final class CreatorRecoverErrorConsumer implements Consumer<Throwable> {

    public static final CreatorRecoverErrorConsumer INSTANCE = new CreatorRecoverErrorConsumer();

    private CreatorRecoverErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CreatorViewModel.logBrushError(throwable);
    }
}
