/*
 * Stateless Callable singleton whose call returns BrushImageRepository.loadBrushImages on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class BrushImageLoader implements Callable {
    public static final BrushImageLoader INSTANCE = new BrushImageLoader();

    private BrushImageLoader() {
    }

    @Override
    public final Object call() {
        return BrushImageRepository.loadBrushImages();
    }
}
