/*
 * Stateless Callable singleton whose call returns GradientRepository.getColorGradients on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class GradientAltLoader implements Callable {
    public static final GradientAltLoader INSTANCE = new GradientAltLoader();

    private GradientAltLoader() {
    }

    @Override
    public final Object call() {
        return GradientRepository.getColorGradients();
    }
}
