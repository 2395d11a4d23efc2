/*
 * Singleton Callable that calls the static BackgroundStoreRepository.loadBackgrounds on whatever
 * thread invokes call and returns its result unchanged.
 */
package app.typographic.typographic.helpers.p161l1;

import java.util.concurrent.Callable;

public final class BackgroundStoreCallable implements Callable {
    public static final BackgroundStoreCallable INSTANCE = new BackgroundStoreCallable();

    private BackgroundStoreCallable() {
    }

    @Override
    public final Object call() {
        return BackgroundStoreRepository.loadBackgrounds();
    }
}
