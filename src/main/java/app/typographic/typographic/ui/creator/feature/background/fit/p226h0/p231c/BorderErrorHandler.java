/*
 * Stateless RxJava error consumer that forwards each Throwable to
 * BorderBackgroundViewModel.onLoadError; the private constructor keeps INSTANCE the sole object.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p231c;

import io.reactivex.functions.Consumer;

public final class BorderErrorHandler implements Consumer<Throwable> {
    public static final BorderErrorHandler INSTANCE = new BorderErrorHandler();

    private BorderErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        BorderBackgroundViewModel.onLoadError(throwable);
    }
}
