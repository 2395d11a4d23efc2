/*
 * Stateless RxJava error consumer that forwards each Throwable to
 * ShapeBackgroundViewModel.logError; the private constructor keeps INSTANCE the sole object.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p233e;

import io.reactivex.functions.Consumer;

public final class ShapeErrorHandler implements Consumer<Throwable> {
    public static final ShapeErrorHandler INSTANCE = new ShapeErrorHandler();

    private ShapeErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        ShapeBackgroundViewModel.logError(throwable);
    }
}
