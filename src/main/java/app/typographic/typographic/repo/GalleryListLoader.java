/*
 * Stateless Callable singleton whose call returns GalleryRepository.loadMediaUris on the calling
 * thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class GalleryListLoader implements Callable {
    public static final GalleryListLoader INSTANCE = new GalleryListLoader();

    private GalleryListLoader() {
    }

    @Override
    public final Object call() {
        return GalleryRepository.loadMediaUris();
    }
}
