/*
 * RxJava consumer that casts whatever it receives to Throwable and prints its stack trace, through
 * one shared stateless instance.
 */
package app.typographic.typographic.ui.creator.border;

import io.reactivex.functions.Consumer;

public final class BorderBitmapErrorConsumer implements Consumer {
    public static final BorderBitmapErrorConsumer INSTANCE = new BorderBitmapErrorConsumer();

    private BorderBitmapErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
