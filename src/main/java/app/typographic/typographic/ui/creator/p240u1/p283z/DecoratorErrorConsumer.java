/*
 * RxJava consumer that casts each received object to Throwable and hands it to
 * DecoratorViewModel.logLoadError, through one shared instance.
 */
package app.typographic.typographic.ui.creator.p240u1.p283z;

import io.reactivex.functions.Consumer;

public final class DecoratorErrorConsumer implements Consumer {
    public static final DecoratorErrorConsumer INSTANCE = new DecoratorErrorConsumer();

    private DecoratorErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        DecoratorViewModel.logLoadError((Throwable) obj);
    }
}
