package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

/**
 * Stateless Callable that returns the list of FilterRepository.getNormalFiltersSingle on the calling thread.
 */
public final class FilterHistoryLoader implements Callable {
    public static final FilterHistoryLoader INSTANCE = new FilterHistoryLoader();

    private FilterHistoryLoader() {
    }

    @Override
    public final Object call() {
        return FilterRepository.INSTANCE.getNormalFiltersSingle().blockingGet();
    }
}
