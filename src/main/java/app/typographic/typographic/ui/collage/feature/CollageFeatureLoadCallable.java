/*
 * Adapts the static CollageFeatureViewModel.createMainFeatures to a Callable, returning its result
 * as a plain Object each time call runs, via one shared INSTANCE.
 */
package app.typographic.typographic.ui.collage.feature;

import java.util.concurrent.Callable;

public final class CollageFeatureLoadCallable implements Callable<Object> {

    public static final CollageFeatureLoadCallable INSTANCE = new CollageFeatureLoadCallable();

    private CollageFeatureLoadCallable() {
    }

    @Override
    public final Object call() {
        return CollageFeatureViewModel.createMainFeatures();
    }
}
