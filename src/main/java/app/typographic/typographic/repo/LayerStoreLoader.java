/*
 * Stateless Callable singleton whose call returns LayerStoreRepository.loadLayers on the calling
 * thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class LayerStoreLoader implements Callable {
    public static final LayerStoreLoader INSTANCE = new LayerStoreLoader();

    private LayerStoreLoader() {
    }

    @Override
    public final Object call() {
        return LayerStoreRepository.loadLayers();
    }
}
