/*
 * Stateless Callable singleton whose call returns GradientRepository.getImageGradients on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class GradientLoader implements Callable {
    public static final GradientLoader INSTANCE = new GradientLoader();

    private GradientLoader() {
    }

    @Override
    public final Object call() {
        return GradientRepository.getImageGradients();
    }
}
