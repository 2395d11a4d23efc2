/*
 * Singleton Callable that blocks the invoking thread on
 * CommonUIDataHelper.getRecommendedAndOtherColors and returns the value it produces, so the lookup
 * can be handed to anything that accepts a Callable.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class RecommendedColorsCallable implements Callable {
    public static final RecommendedColorsCallable INSTANCE = new RecommendedColorsCallable();

    private RecommendedColorsCallable() {
    }

    @Override
    public final Object call() {
        return CommonUIDataHelper.INSTANCE.getRecommendedAndOtherColors().blockingGet();
    }
}
