/*
 * Stateless RxJava error consumer that passes each Throwable to
 * FitBackgroundViewModel.logImageError; only the shared INSTANCE exists because the constructor is
 * private.
 */
package app.typographic.typographic.ui.creator.feature.background.fit;

import io.reactivex.functions.Consumer;

public final class FitBackgroundResetErrorHandler implements Consumer<Throwable> {
    public static final FitBackgroundResetErrorHandler INSTANCE = new FitBackgroundResetErrorHandler();

    private FitBackgroundResetErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FitBackgroundViewModel.logImageError(throwable);
    }
}
