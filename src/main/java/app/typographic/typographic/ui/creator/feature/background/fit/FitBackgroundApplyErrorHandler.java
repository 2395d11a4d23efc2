/*
 * Stateless RxJava error consumer that passes each Throwable to
 * FitBackgroundViewModel.logColorError; only the shared INSTANCE exists because the constructor is
 * private.
 */
package app.typographic.typographic.ui.creator.feature.background.fit;

import io.reactivex.functions.Consumer;

public final class FitBackgroundApplyErrorHandler implements Consumer<Throwable> {
    public static final FitBackgroundApplyErrorHandler INSTANCE = new FitBackgroundApplyErrorHandler();

    private FitBackgroundApplyErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FitBackgroundViewModel.logColorError(throwable);
    }
}
