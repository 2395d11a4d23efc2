/*
 * Stateless Callable singleton whose call returns BrushImageRepository.loadBrushAltImages on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class BrushImageAltLoader implements Callable {
    public static final BrushImageAltLoader INSTANCE = new BrushImageAltLoader();

    private BrushImageAltLoader() {
    }

    @Override
    public final Object call() {
        return BrushImageRepository.loadBrushAltImages();
    }
}
