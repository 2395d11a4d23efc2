package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

/**
 * Stateless Callable that returns the list of FilterRepository.getGlitchFiltersSingle on the calling thread.
 */
public final class FilterAltLoader implements Callable {
    public static final FilterAltLoader INSTANCE = new FilterAltLoader();

    private FilterAltLoader() {
    }

    @Override
    public final Object call() {
        return FilterRepository.INSTANCE.getGlitchFiltersSingle().blockingGet();
    }
}
