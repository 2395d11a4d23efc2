/*
 * Stateless Callable singleton whose call returns QuotesRepository.loadQuoteCategories on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class QuotesLoader implements Callable {
    public static final QuotesLoader INSTANCE = new QuotesLoader();

    private QuotesLoader() {
    }

    @Override
    public final Object call() {
        return QuotesRepository.loadQuoteCategories();
    }
}
