/*
 * Stateless singleton RxJava function that maps a File to the result of
 * StickerViewModel.createStickerProvider; a non-File input fails the cast with ClassCastException.
 */
package app.typographic.typographic.ui.creator.editor.sticker;

import io.reactivex.functions.Function;

import java.io.File;

public final class StickerFileMapper implements Function {

    public static final StickerFileMapper INSTANCE = new StickerFileMapper();

    private StickerFileMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return StickerViewModel.createStickerProvider((File) t);
    }

}
