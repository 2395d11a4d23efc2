/*
 * Stateless Callable singleton whose call returns ShapeCutOutRepository.listShapeCutOuts on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class ShapeCutOutLoader implements Callable {
    public static final ShapeCutOutLoader INSTANCE = new ShapeCutOutLoader();

    private ShapeCutOutLoader() {
    }

    @Override
    public final Object call() {
        return ShapeCutOutRepository.listShapeCutOuts();
    }
}
