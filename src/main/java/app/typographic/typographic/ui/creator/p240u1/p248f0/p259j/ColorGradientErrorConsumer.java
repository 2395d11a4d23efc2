/*
 * Sends each error to TextColorGradientViewModel.logError through one shared stateless Consumer
 * instance, letting subscriptions reuse it instead of a new lambda.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p259j;

import io.reactivex.functions.Consumer;

public final class ColorGradientErrorConsumer implements Consumer {
    public static final ColorGradientErrorConsumer INSTANCE = new ColorGradientErrorConsumer();

    private ColorGradientErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        TextColorGradientViewModel.logError((Throwable) it);
    }
}
