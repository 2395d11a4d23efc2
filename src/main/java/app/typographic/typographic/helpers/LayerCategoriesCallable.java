/*
 * Singleton Callable that turns CommonUIDataHelper.getLayerCategoriesAsync into a blocking call,
 * returning its value on the thread that invokes call.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class LayerCategoriesCallable implements Callable {
    public static final LayerCategoriesCallable INSTANCE = new LayerCategoriesCallable();

    private LayerCategoriesCallable() {
    }

    @Override
    public final Object call() {
        return CommonUIDataHelper.INSTANCE.getLayerCategoriesAsync().blockingGet();
    }
}
