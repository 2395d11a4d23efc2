/*
 * Singleton Callable whose call blocks the calling thread on CommonUIDataHelper.getFeatureItems
 * until a value arrives, then returns that value.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class FeatureItemsCallable implements Callable {
    public static final FeatureItemsCallable INSTANCE = new FeatureItemsCallable();

    private FeatureItemsCallable() {
    }

    @Override
    public final Object call() {
        return CommonUIDataHelper.INSTANCE.getFeatureItems().blockingGet();
    }
}
