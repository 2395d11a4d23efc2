/*
 * Stateless Callable singleton whose call returns FrameStoreRepository.loadFramePacks on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class FrameStoreLoader implements Callable {
    public static final FrameStoreLoader INSTANCE = new FrameStoreLoader();

    private FrameStoreLoader() {
    }

    @Override
    public final Object call() {
        return FrameStoreRepository.loadFramePacks();
    }
}
