/*
 * Stateless singleton RxJava function that maps each File to whatever
 * EmojiViewModel.createStickerProvider returns, for use as a map step.
 */
package app.typographic.typographic.ui.creator.editor.emoji;

import io.reactivex.functions.Function;

import java.io.File;

public final class EmojiFileMapper implements Function {

    public static final EmojiFileMapper INSTANCE = new EmojiFileMapper();

    private EmojiFileMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return EmojiViewModel.createStickerProvider((File) t);
    }

}
