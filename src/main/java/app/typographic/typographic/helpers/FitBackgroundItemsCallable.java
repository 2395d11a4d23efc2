/*
 * Singleton Callable that runs CommonUIDataHelper.getFitBackgroundItems synchronously, blocking
 * whichever thread invokes call until the value is available, then returning it.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class FitBackgroundItemsCallable implements Callable {
    public static final FitBackgroundItemsCallable INSTANCE = new FitBackgroundItemsCallable();

    private FitBackgroundItemsCallable() {
    }

    @Override
    public final Object call() {
        return CommonUIDataHelper.INSTANCE.getFitBackgroundItems().blockingGet();
    }
}
