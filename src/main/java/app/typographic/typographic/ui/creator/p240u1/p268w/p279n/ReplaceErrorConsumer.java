/*
 * RxJava consumer that prints the stack trace of each Throwable it receives, reused through a
 * single stateless instance.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p279n;

import io.reactivex.functions.Consumer;

public final class ReplaceErrorConsumer implements Consumer {
    public static final ReplaceErrorConsumer INSTANCE = new ReplaceErrorConsumer();

    private ReplaceErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
