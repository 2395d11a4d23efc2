/*
 * Stateless Callable singleton whose call returns ColorRepository.getOtherColorsOld on the calling
 * thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class ColorLoader implements Callable {
    public static final ColorLoader INSTANCE = new ColorLoader();

    private ColorLoader() {
    }

    @Override
    public final Object call() {
        return ColorRepository.getOtherColorsOld();
    }
}
