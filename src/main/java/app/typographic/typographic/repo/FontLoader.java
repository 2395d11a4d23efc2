/*
 * Stateless Callable singleton whose call returns FontRepository.loadAssetFonts on the calling
 * thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class FontLoader implements Callable {
    public static final FontLoader INSTANCE = new FontLoader();

    private FontLoader() {
    }

    @Override
    public final Object call() {
        return FontRepository.loadAssetFonts();
    }
}
