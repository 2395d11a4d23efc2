package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

/**
 * Stateless Callable that returns the list of FilterRepository.getAdjustFiltersSingle on the calling thread.
 */
public final class FilterLoader implements Callable {
    public static final FilterLoader INSTANCE = new FilterLoader();

    private FilterLoader() {
    }

    @Override
    public final Object call() {
        return FilterRepository.INSTANCE.getAdjustFiltersSingle().blockingGet();
    }
}
