/*
 * Stateless Callable singleton whose call returns StickerStoreRepository.loadStickerPacks on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class StickerStoreLoader implements Callable {
    public static final StickerStoreLoader INSTANCE = new StickerStoreLoader();

    private StickerStoreLoader() {
    }

    @Override
    public final Object call() {
        return StickerStoreRepository.loadStickerPacks();
    }
}
