/*
 * Stateless RxJava error consumer that passes each Throwable to
 * FitBackgroundViewModel.logBlurError; only the shared INSTANCE exists because the constructor is
 * private.
 */
package app.typographic.typographic.ui.creator.feature.background.fit;

import io.reactivex.functions.Consumer;

public final class FitBackgroundUpdateErrorHandler implements Consumer<Throwable> {
    public static final FitBackgroundUpdateErrorHandler INSTANCE = new FitBackgroundUpdateErrorHandler();

    private FitBackgroundUpdateErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FitBackgroundViewModel.logBlurError(throwable);
    }
}
