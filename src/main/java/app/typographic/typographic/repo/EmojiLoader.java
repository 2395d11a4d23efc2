/*
 * Stateless Callable singleton whose call returns EmojiRepository.getEmojiCategories on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class EmojiLoader implements Callable {
    public static final EmojiLoader INSTANCE = new EmojiLoader();

    private EmojiLoader() {
    }

    @Override
    public final Object call() {
        return EmojiRepository.getEmojiCategories();
    }
}
