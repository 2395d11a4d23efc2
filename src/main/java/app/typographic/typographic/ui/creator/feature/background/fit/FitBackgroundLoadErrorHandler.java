/*
 * Stateless RxJava error consumer that passes each Throwable to
 * FitBackgroundViewModel.logRatioError; only the shared INSTANCE exists because the constructor is
 * private.
 */
package app.typographic.typographic.ui.creator.feature.background.fit;

import io.reactivex.functions.Consumer;

public final class FitBackgroundLoadErrorHandler implements Consumer<Throwable> {
    public static final FitBackgroundLoadErrorHandler INSTANCE = new FitBackgroundLoadErrorHandler();

    private FitBackgroundLoadErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FitBackgroundViewModel.logRatioError(throwable);
    }
}
