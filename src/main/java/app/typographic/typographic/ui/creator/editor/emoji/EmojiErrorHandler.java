/*
 * Stateless singleton RxJava consumer that forwards each received Throwable to
 * EmojiViewModel.logError; a non-Throwable value fails the cast.
 */
package app.typographic.typographic.ui.creator.editor.emoji;

import io.reactivex.functions.Consumer;

public final class EmojiErrorHandler implements Consumer {

    public static final EmojiErrorHandler INSTANCE = new EmojiErrorHandler();

    private EmojiErrorHandler() {
    }

    @Override
    public final void accept(Object t) {
        EmojiViewModel.logError((Throwable) t);
    }

}
