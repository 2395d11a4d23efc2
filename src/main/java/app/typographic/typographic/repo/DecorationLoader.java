/*
 * Stateless Callable singleton whose call returns DecorationRepository.getCategoryTypes on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class DecorationLoader implements Callable {
    public static final DecorationLoader INSTANCE = new DecorationLoader();

    private DecorationLoader() {
    }

    @Override
    public final Object call() {
        return DecorationRepository.getCategoryTypes();
    }
}
