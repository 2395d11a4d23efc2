/*
 * Stateless Callable singleton whose call returns ColorRepository.getRecommendedColorsOld on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class ColorPaletteLoader implements Callable {
    public static final ColorPaletteLoader INSTANCE = new ColorPaletteLoader();

    private ColorPaletteLoader() {
    }

    @Override
    public final Object call() {
        return ColorRepository.getRecommendedColorsOld();
    }
}
