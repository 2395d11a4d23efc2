/*
 * Stateless RxJava error consumer that passes each Throwable to FitBackgroundViewModel.logError;
 * only the shared INSTANCE exists because the constructor is private.
 */
package app.typographic.typographic.ui.creator.feature.background.fit;

import io.reactivex.functions.Consumer;

public final class FitBackgroundSaveErrorHandler implements Consumer<Throwable> {
    public static final FitBackgroundSaveErrorHandler INSTANCE = new FitBackgroundSaveErrorHandler();

    private FitBackgroundSaveErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FitBackgroundViewModel.logError(throwable);
    }
}
