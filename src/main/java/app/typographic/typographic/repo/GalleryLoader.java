/*
 * Stateless Callable singleton whose call returns GalleryRepository.loadGalleryImages on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class GalleryLoader implements Callable {
    public static final GalleryLoader INSTANCE = new GalleryLoader();

    private GalleryLoader() {
    }

    @Override
    public final Object call() {
        return GalleryRepository.loadGalleryImages();
    }
}
