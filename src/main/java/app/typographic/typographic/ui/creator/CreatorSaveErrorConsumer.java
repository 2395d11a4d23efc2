/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CreatorViewModel.logUndoDiffError; the private constructor keeps the shared INSTANCE as the only
 * object.
 */
package app.typographic.typographic.ui.creator;

import io.reactivex.functions.Consumer;

public final class CreatorSaveErrorConsumer implements Consumer<Throwable> {

    public static final CreatorSaveErrorConsumer INSTANCE = new CreatorSaveErrorConsumer();

    private CreatorSaveErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CreatorViewModel.logUndoDiffError(throwable);
    }
}
