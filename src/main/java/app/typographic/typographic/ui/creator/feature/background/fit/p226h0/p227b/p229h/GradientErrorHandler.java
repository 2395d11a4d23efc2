/*
 * Stateless RxJava error consumer that forwards each Throwable to GradientViewModel.logError; the
 * private constructor keeps INSTANCE the sole shared object.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p229h;

import io.reactivex.functions.Consumer;

public final class GradientErrorHandler implements Consumer<Throwable> {
    public static final GradientErrorHandler INSTANCE = new GradientErrorHandler();

    private GradientErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        GradientViewModel.logError(throwable);
    }
}
