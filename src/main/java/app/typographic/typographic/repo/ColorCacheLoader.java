/*
 * Stateless Callable singleton whose call returns ColorRepository.getOtherColors on the calling
 * thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class ColorCacheLoader implements Callable {
    public static final ColorCacheLoader INSTANCE = new ColorCacheLoader();

    private ColorCacheLoader() {
    }

    @Override
    public final Object call() {
        return ColorRepository.getOtherColors();
    }
}
