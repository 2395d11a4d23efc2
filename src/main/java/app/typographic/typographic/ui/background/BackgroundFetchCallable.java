/*
 * Adapts the static BackgroundViewModel.duplicateSuccessResult to a Callable, returning whatever
 * it produces each time call runs, via the single shared INSTANCE.
 */
package app.typographic.typographic.ui.background;

import java.util.concurrent.Callable;

public final class BackgroundFetchCallable implements Callable<Object> {

    public static final BackgroundFetchCallable INSTANCE = new BackgroundFetchCallable();

    private BackgroundFetchCallable() {
    }

    @Override
    public final Object call() {
        return BackgroundViewModel.duplicateSuccessResult();
    }
}
