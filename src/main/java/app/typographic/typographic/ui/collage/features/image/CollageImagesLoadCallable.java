/*
 * Adapts the static CollageImagesFeatureViewModel.createImageFeatures to a Callable, returning its
 * result as a plain Object on every call, through one shared INSTANCE.
 */
package app.typographic.typographic.ui.collage.features.image;

import java.util.concurrent.Callable;

public final class CollageImagesLoadCallable implements Callable<Object> {

    public static final CollageImagesLoadCallable INSTANCE = new CollageImagesLoadCallable();

    private CollageImagesLoadCallable() {
    }

    @Override
    public final Object call() {
        return CollageImagesFeatureViewModel.createImageFeatures();
    }
}
