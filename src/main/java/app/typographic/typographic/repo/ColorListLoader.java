/*
 * Stateless Callable singleton whose call returns ColorRepository.getRecommendedColors on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class ColorListLoader implements Callable {
    public static final ColorListLoader INSTANCE = new ColorListLoader();

    private ColorListLoader() {
    }

    @Override
    public final Object call() {
        return ColorRepository.getRecommendedColors();
    }
}
