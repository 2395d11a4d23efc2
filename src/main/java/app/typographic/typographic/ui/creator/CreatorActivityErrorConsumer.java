/*
 * Stateless RxJava error callback that forwards each Throwable to CreatorActivity.ignoreError, so
 * one shared INSTANCE can serve every subscription that needs it.
 */
package app.typographic.typographic.ui.creator;

import io.reactivex.functions.Consumer;

public final class CreatorActivityErrorConsumer implements Consumer<Throwable> {

    public static final CreatorActivityErrorConsumer INSTANCE = new CreatorActivityErrorConsumer();

    private CreatorActivityErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CreatorActivity.ignoreError(throwable);
    }
}
