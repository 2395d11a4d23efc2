/*
 * Stateless Callable singleton whose call returns BGStoreRepository.loadBackgrounds on the calling
 * thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class BgStoreLoader implements Callable {
    public static final BgStoreLoader INSTANCE = new BgStoreLoader();

    private BgStoreLoader() {
    }

    @Override
    public final Object call() {
        return BGStoreRepository.loadBackgrounds();
    }
}
